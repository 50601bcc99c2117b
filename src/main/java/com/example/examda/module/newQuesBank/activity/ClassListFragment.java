/*
 * Fragment listing the stored exam papers of one class, named by its "classId" argument, with an
 * empty view when there are none. The host activity must implement AnswerVisibilityListener:
 * onAttach takes it, and onCreateView and loadData push the fragment's flag to it. onResume
 * reloads the papers from the local database and fills each paper's question count from its stored
 * detail JSON. refreshList then builds or updates the adapter. The two header rows open the mock
 * exam activity, one with flag 1 and one with flag 0.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.model.ExamPaperItem;
import com.example.examda.model.Pair;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassListFragment extends BaseFragment implements AnswerVisibilityListener {
    private List classes;
    private PaperListAdapter2 adapter;
    private ListView listView;
    private View emptyView;
    /**
     * Holds the value last passed to setAnswerVisible; the adapter receives it as its delete mode.
     */
    private boolean showAnswers = false;
    private AnswerVisibilityListener listener;
    private View rootView = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        this.rootView = inflater.inflate(R.layout.nq_03_activity, viewGroup, false);
        // Pushes the current flag to the host before any views exist; the adapter is still null at
        // this point, so only the host sees it.
        this.listener.setAnswerVisible(this.showAnswers);
        this.initViews();
        this.loadData();
        return this.rootView;
    }

    private void initViews() {
        this.emptyView = this.rootView.findViewById(R.id.nq_03_empty_layout);
        this.listView = (ListView) this.rootView.findViewById(R.id.nq_03_list_view);
        this.rootView.findViewById(R.id.nq_03_online_layout).setOnClickListener(new OfflineMockClickListener(this));
        this.rootView.findViewById(R.id.nq_03_download_layout).setOnClickListener(new DownloadMockClickListener(this));
    }

    @Override
    protected void loadData() {
        // userVisible comes from BaseFragment, so the flag reaches the host only while this
        // fragment is the one shown.
        if (this.userVisible) {
            this.listener.setAnswerVisible(this.showAnswers);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so papers added or removed while the user was away appear when
        // they return.
        this.classes = NetSchoolDatabaseHelper.getInstance(this.getActivity()).getPaperList(this.getArguments().getString("classId"));
        // The paper table keeps no question count: each row's count is its stored detail's ("list" questionNum).
        for (Object paper : this.classes) {
            List down = NetSchoolDatabaseHelper.getInstance(this.getActivity()).getDetailsDown(((ExamPaperItem) paper).getPaperId());
            try {
                // Only the first stored detail is read; for example, a value whose "list" holds
                // questionNum 20 gives a count of 20. A parse failure leaves the count unchanged.
                if (down.size() > 0) ((ExamPaperItem) paper).setQuestionCount(new JSONObject(((Pair) down.get(0)).getValue()).optJSONObject("list").optInt("questionNum"));
            } catch (JSONException e) {
            }
        }
        this.refreshList();
    }

    final void refreshList() {
        if (this.classes.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            // The adapter is created once and then reused; later refreshes only swap in the new
            // paper list.
            if (this.adapter == null) {
                this.adapter = new PaperListAdapter2(this, this.getActivity(), this.classes);
                this.listView.setAdapter(this.adapter);
            }
            else {
                this.adapter.setPapers(this.classes);
            }
        }
        else {
            // The list view keeps any earlier adapter when the list becomes empty; its papers are
            // emptied too.
            this.emptyView.setVisibility(View.VISIBLE);
            if (this.adapter != null) {
                this.adapter.setPapers(this.classes);
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        try {
            // If the host does not implement the interface, the cast failure is swallowed and
            // listener stays null.
            this.listener = (AnswerVisibilityListener) activity;
        }
        catch (Exception ex) {
        }
        super.onAttach(activity);
    }

    @Override
    public void setAnswerVisible(final boolean showAnswers) {
        this.showAnswers = showAnswers;
        // The adapter exists only after the first non-empty refresh; before that, only the field
        // records the flag.
        if (this.adapter != null) {
            this.adapter.setDeleteMode(showAnswers);
        }
    }
}
