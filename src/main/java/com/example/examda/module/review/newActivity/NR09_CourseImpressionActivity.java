/*
 * Shows course impressions as two flows of labels, each followed by its digg count in brackets,
 * filled from loader task 1 through a callback object. When free is 0 each flow ends with an add
 * slot. Label and add-image taps go to listener objects that are given a flag naming the flow.
 * After the entry screen returns a text, a label type is chosen from the selected list and loader
 * task 3 is run with the same callback.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Discussion;
import com.example.examda.module.consult.utils.FlowLayout;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class NR09_CourseImpressionActivity extends BaseActivity {

    FlowLayout firstFlowLayout, secondFlowLayout;
    List firstItems, secondItems;
    /**
     * Read from the launching intent, defaulting to 0, which turns on the add slot in each flow.
     */
    private int free;
    String editTextResult;
    int unusedCountA, selectedListIndex, unusedCountB;
    String selectedName;
    RequestCallback dataListener = new CourseImpressionCallback(this);

    /**
     * Starting state: selectedListIndex 0 sends a later result to the second-list branch unless it
     * is changed to 1, selectedName is empty, and the two counters start at 1 and 0.
     */
    public NR09_CourseImpressionActivity() {
        selectedListIndex = 0;
        selectedName = "";
        unusedCountA = 1;
        unusedCountB = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903432);
        showTitleById(2131165673, 2131296319, 2131296318);
        showBackIcon(2130837612);
        initView();
    }

    private void initView() {
        free = getIntent().getIntExtra("free", 0);
        firstFlowLayout = (FlowLayout) findViewById(R.id.courseimpression_flowlayout_first);
        secondFlowLayout = (FlowLayout) findViewById(R.id.courseimpression_flowlayout_second);
        firstItems = new ArrayList();
        secondItems = new ArrayList();
        loader.execute(1, dataListener);
    }

    /**
     * Rebuilds flowLayout from list: one freshly inflated child per item, plus a trailing add slot
     * when free is 0; flag is passed to each child's listeners.
     */
    void fillFlowLayout(List list, FlowLayout flowLayout, int flag) {
        LayoutInflater inflater = getLayoutInflater();
        flowLayout.removeAllViews();
        int L = list.size();
        // An extra "add" slot is appended when free is 0
        if (free == 0)
            L++;
        for (int i = 0; i < L; i++) {
            View childLayout = inflater.inflate(2130903431, null);
            TextView textView = (TextView) childLayout.findViewById(R.id.courseimpression_text);
            ImageView addImage = (ImageView) childLayout.findViewById(R.id.courseimpression_addbtnimage);
            // Index list.size() exists only when L was raised, so it is the add slot: for example,
            // 3 items with free 0 give L = 4, and i = 3 shows only the image.
            if (i == list.size()) {
                textView.setVisibility(View.GONE);
                addImage.setVisibility(View.VISIBLE);
            } else {
                // The label reads name(count); a label with 12 diggs shows as its name followed by
                // (12).
                textView.setText((new StringBuilder())
                        .append(((Discussion) list.get(i)).getLabelName())
                        .append("(")
                        .append(((Discussion) list.get(i)).getDiggCount())
                        .append(")")
                        .toString());
                // Agreed labels get the highlighted background and text colour, and others keep
                // the layout defaults because each child is newly inflated.
                if (((Discussion) list.get(i)).isAgree()) {
                    textView.setBackgroundResource(2130838244);
                    textView.setTextColor(getResources().getColor(2131296387));
                }
                textView.setOnClickListener(new ImpressionItemClickListener(this, list, i, flag));
            }
            // Set on every child, but the image is visible only in the add slot.
            addImage.setOnClickListener(new ImpressionTypeClickListener(this, flag));
            flowLayout.addView(childLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result leaves the fields unchanged and runs no task.
        if (resultCode == -1) {
            editTextResult = data.getExtras().getString("edittext");
            // The label type comes from the first item of the chosen list; an empty list takes its
            // table's type: 2 for the course labels (first list), 1 for the teacher labels.
            if (selectedListIndex == 1) {
                selectedName = "2";
                if (!firstItems.isEmpty())
                    selectedName = (new StringBuilder())
                            .append(((Discussion) firstItems.get(0))
                                    .getTypes()).toString();
            } else {
                selectedName = "1";
                if (!secondItems.isEmpty())
                    selectedName = (new StringBuilder()).append(((Discussion) secondItems.get(0)).getTypes()).toString();
            }
            // Runs only after editTextResult and selectedName are set, so both hold the new values
            // when task 3 starts.
            loader.execute(3, dataListener);
        }
    }

}
