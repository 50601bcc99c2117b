/*
 * Shows the battle challenges of one class in a pinned-header expandable list. The class ID and
 * name come from the fragment arguments, which ClassPagerAdapter.getItem sets. The challenge list
 * is loaded through dataLoader with ClassListHandler, which fills classList and the adapter field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.activity.BaseFragment;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.List;

public class ClassListFragment2 extends BaseFragment {

	String classId;
	String className;

	View rootView;
	List classList;
	PinnedHeaderExpandableListView expandableListView;
	ClassListAdapter adapter;
	NetworkRequest dataLoader;
	RequestCallback handler = new ClassListHandler(this);

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.nq35_battle_record_list,
				container, false);
		expandableListView = (PinnedHeaderExpandableListView) rootView
				.findViewById(R.id.fragment_class_list_view);
		// Removing the default group indicator leaves the arrow drawn by the group layout as the
		// only expand marker.
		expandableListView.setGroupIndicator(null);
		dataLoader = new NetworkRequest();
		loadArguments();
		return rootView;
	}

	private void loadArguments() {
		classId = getArguments().getString("classId");
		className = getArguments().getString("className");
		dataLoader.execute(1, handler);
	}

	@Override
	public void onResume() {
		super.onResume();
		// refreshBattle is a shared flag; clearing it after one reload makes each request for a
		// refresh reload the list only once.
		if (SessionManager.getInstance().refreshBattle) {
			dataLoader.execute(1, handler);
			SessionManager.getInstance().refreshBattle = false;
		}
	}

	@Override
	protected void loadData() {
	}
}
