/*
 * Shows a list of daily exercises, loaded with request code 1 through a NetworkRequest and
 * QuesBankListCallback. The list is set up only once the view exists and the fragment is visible
 * to the user. Clearing viewCreated there makes setup run once per created view. needReload, set
 * when a row starts an exercise, makes onResume fetch again, and onDestroy cancels any pending
 * request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;

public class QuesBankListFragment extends BaseFragment {

    DailyExerciseAdapter adapter;
    /**
     * Created with the fragment, so requests and retry pages share this one callback instance.
     */
    RequestCallback callback = new QuesBankListCallback(this);
    private ListView listView;
    boolean needReload = false;
    protected NetworkRequest taskHelper = new NetworkRequest();
    View rootView = null;
    private boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.n10_daily_exercise, container, false);
        this.viewCreated = true;
        loadData();
        return rootView;
    }

    @Override  // com.example.examda.activity.BaseFragment
    protected void loadData() {
        // When the fragment is not yet visible nothing loads here, and viewCreated stays true so a
        // later loadData call can still set up the list.
        if (this.userVisible && this.viewCreated) {
            this.viewCreated = false;
            setupList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needReload) {
            // Cleared before fetching so another resume does not refetch unless a new exercise was
            // started.
            this.needReload = false;
            this.taskHelper.execute(1, this.callback);
        }
    }

    private void setupList() {
        this.listView = (ListView) rootView.findViewById(R.id.list_view);
        // The adapter starts empty; the callback fills it on success.
        this.adapter = new DailyExerciseAdapter(this, getActivity(), R.layout.n10_daily_exercise_item, new ArrayList<>());
        this.listView.setAdapter(this.adapter);
        this.taskHelper.execute(1, this.callback);
    }

    @Override
    public void onDestroy() {
        this.taskHelper.cancel();
        super.onDestroy();
    }
}
