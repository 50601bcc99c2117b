/*
 * Lets the user browse directories starting at the saved video download path and store a folder as
 * the new download location. currentPath is the shared state. refreshFiles lists the entries
 * accepted by DirectoryFileFilter into fileNames for the adapter, the back button moves to the
 * parent, and the test-folder button checks writability before saving the path with setVideoRoad.
 * onCreate calls refreshFiles before initViews, so the first listing fills fileNames before the
 * adapter is built around it.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.account.AppPreferences;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.ShareDialog2;

import java.io.File;
import java.util.ArrayList;

public class O08_DownloadWaypointActivity extends BaseActivity implements View.OnClickListener {

	/** 当前目录 */
	String currentPath;
	/** 上方当前目录显示 */
	TextView titleView;
	/** 选择目录确定对话框 */
	ShareDialog2 shareDialog = new ShareDialog2();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_path_picker);

		// 标题栏
		showTitleById(R.string.o08_activity_name, R.color.top_bar,
				R.color.white);
		showBackIcon(R.drawable.top_bar_icon_back);
		// 初始化
		currentPath = AppPreferences.getInstance(activity).getVideoRoad();
		// The adapter is still null here, so refreshFiles only fills fileNames.
		refreshFiles();
		
		initViews();
	}

	/** 按钮 */
	private Button backButton, shareButton, createTestButton;

	/** 目录文件列表 */
	private ListView listView;

	private DirectoryListAdapter directoryAdapter;

	private ArrayList fileNames = new ArrayList();

	/**
	 * 设置View
	 */
	private void initViews() {

		// 实例化控件
		titleView = (TextView) findViewById(R.id.o08_activity_title);
		backButton = (Button) findViewById(R.id.o08_activity_back_button);
		listView = (ListView) findViewById(R.id.o08_activity_listview);
		shareButton = (Button) findViewById(R.id.o08_activity_share_button);
		createTestButton = (Button) findViewById(R.id.o08_activity_testfolder);

		// 按钮监听
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		createTestButton.setOnClickListener(this);

		// 标题显示
		titleView.setText("  " + getString(R.string.o08_current_directory)
				+ currentPath);

		// 目录文件列表适配器
		directoryAdapter = new DirectoryListAdapter(this, this, fileNames);
		listView.setAdapter(directoryAdapter);
		directoryAdapter.notifyDataSetChanged();

	}

	/** 选中目录后点击确定时的Listener */
	private View.OnClickListener directoryPickListener = new DirectoryPickClickListener(this);

	/**
	 * 刷新当前目录的文件
	 */
	final void refreshFiles() {

		// 取到所有目录下的文件
		File dir = new File(currentPath);

		// listFiles returns null when currentPath is not a readable directory, and the list is
		// then left empty.
		File[] files = dir.listFiles(new DirectoryFileFilter(this));
		if (directoryAdapter != null) {
			// Once the adapter exists, its item list is reused, cleared, refilled and handed back
			// through setItems before the redraw.
			fileNames = directoryAdapter.getItems();
		}
		fileNames.clear();
		if (files != null) {
			for (File file : files) {
				fileNames.add(file.getName());
			}
		}
		if (directoryAdapter != null) {
			directoryAdapter.setItems(fileNames);
			directoryAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        // 返回上级目录，在根目录时，不再返回
		case R.id.o08_activity_back_button:
			File dir = new File(currentPath);
			// At the root, where there is no parent, currentPath becomes "" and neither the title
			// nor the list is refreshed.
			if (dir.getParentFile() == null) {
				currentPath = "";
			} else {
				currentPath = dir.getParentFile() + "";
				titleView.setText("  " + getString(R.string.o08_current_directory)
						+ currentPath);
				refreshFiles();
			}
			break;
         // 确认当前目录
		case R.id.o08_activity_share_button:
			ShareDialog2.show(this, directoryPickListener);
			break;
         // 设置为当前文件夹以保存视频文件
		case R.id.o08_activity_testfolder:
			// Writability is probed by creating a "demo" subfolder. Example: "/sdcard/video"
			// probes "/sdcard/video/demo", while "/sdcard/" probes "/sdcard/demo". With an empty
			// currentPath the probe path stays "" and mkdir fails.
			String currentFolder = "";
			File currentDir = new File(currentPath);
			if (!currentDir.exists()) {
				currentDir.mkdirs();
			}
			if (currentPath.length() >= 1) {
				String substring = currentPath.substring(currentPath.length() -1);
				if (substring.equals("/")) {
					currentFolder = currentPath + "demo";
				} else {
					currentFolder = currentPath + "/" + "demo";
				}
			}
			File dir2 = new File(currentFolder);
			// mkdir succeeds only when demo did not exist and the folder is writable. A
			// pre-existing demo folder therefore also leads to the failure dialog.
			if (dir2.mkdir()) {
				dir2.delete();
				AppPreferences.getInstance(activity).setVideoRoad(currentPath);
				ConfirmDialog2.show(activity, R.string.h02_dialog_title,
						getString(R.string.o08_already_set_downloadfolder),
						R.string.h02_dialog_confirm_button, null);
			} else {
				ConfirmDialog2.show(activity, R.string.h02_dialog_title,
						getString(R.string.o08_save_video_failed),
						R.string.h02_dialog_confirm_button, null);
				// On failure the browser returns to the saved download path and relists it.
				currentPath = AppPreferences.getInstance(activity).getVideoRoad();
				titleView.setText("  " + getString(R.string.o08_current_directory)
						+ currentPath);
				refreshFiles();
			}

			break;
		}
	}
}
