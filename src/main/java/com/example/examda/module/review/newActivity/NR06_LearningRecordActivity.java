/*
 * Hosts a child list activity inside a container view and switches it with a checkbox. The checked
 * state becomes an integer extra for the child, and the child is started under an id built from
 * that boolean. The two static flags are read by the child on resume to decide whether to refresh.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

public class NR06_LearningRecordActivity extends BaseActivityGroup {

    /**
     * Read by NR06_ListViewActivity on resume: type0 goes with the unchecked list (paramBoolean
     * 0), type1 with the checked one (paramBoolean 1).
     */
    static boolean needRefreshType0;
    static boolean needRefreshType1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903311);
        this.showTitleById(2131165986, 2131296319, 2131296318);
        showBackIcon(2130837612);

        CheckBox oxTypeCB = (CheckBox) findViewById(R.id.learning_record_oxtype_CB_id);
        oxTypeCB.setOnCheckedChangeListener(new LearningRecordCheckListener(this));

        showList(oxTypeCB.isChecked());
    }

    /**
     * 显示ListView
     */
    final void showList(boolean isOXType) {
        ViewGroup replaceLayout = (ViewGroup) findViewById(R.id.replaceview);
        Intent intent = new Intent(activity, NR06_ListViewActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtra("type", getIntent().getExtras().getInt("type"));
        }
        // Always put, so the child can read paramBoolean without a missing-key case: checked gives
        // 1, unchecked gives 0.
        intent.putExtra("paramBoolean", isOXType ? 1 : 0);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            replaceLayout.removeAllViews();
            // The local activity id is "true" or "false", so there are at most two child ids, one
            // per checkbox state; the container is emptied first so only one child view is shown.
            replaceLayout.addView(getLocalActivityManager().startActivity(
                    isOXType + "",
                    intent).getDecorView());
        } catch (RuntimeException ex) {
            // On a runtime failure the child under that id is destroyed and the same state is
            // shown again from scratch.
            getLocalActivityManager().destroyActivity(isOXType + "", true);
            showList(isOXType);
        }
    }
}
