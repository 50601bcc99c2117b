/*
 * Shows course detail groups in a pinned-header expandable list, where the user picks a video
 * quality and queues lessons for download. onCreate takes the quality from the course detail
 * activity when the app manager holds one, reads the MyClassInfo passed as the "data" extra and
 * starts task 1. onResume fills the adapter from that item's details and wires the cache and
 * confirm buttons. syncDownloadStates marks matching download items, removes finished lessons from
 * the offline table, starts DownloadService and posts a delayed message to DownloadHandler.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.NetSchoolDatabase;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.model.MyClassInfo;
import com.example.examda.module.review.newActivity.VideoDefinition;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.List;

/**
 * 课程详情列表
 * 
 * 
 */
public class R18_DlgTriggerEditActivity extends BaseActivity {

	PinnedHeaderExpandableListView expandableListView;
	ReviewExpandableAdapter adapter;

	VideoDefinition videoQuality;

	LoadingDialog progressDialog;

	MyClassInfo item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903415);
		showTitleById(2131165652, 2131296319, 2131296318);
		showBackIcon(2130837612);

		// Falls back to SDTV when no course detail activity is registered with the app manager.
		if (appManager.getCourseDetailActivity() != null) {
			videoQuality = appManager.getCourseDetailActivity().getDefinition();
		} else {
			videoQuality = VideoDefinition.SDTV;
		}
		updateQualityButtons();

		expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.p18_expandablelistview);
		View groupHeader = getLayoutInflater().inflate(
				2130903416, expandableListView, false);
		expandableListView.setHeaderView(groupHeader);
		expandableListView.setGroupIndicator(null);
		adapter = new ReviewExpandableAdapter(this, activity);
		expandableListView.setAdapter(adapter);

		// item has to be set here, because onResume runs after onCreate and reads
		// item.getDetails().
		item = (MyClassInfo) getIntent().getSerializableExtra("data");
		loader.execute(1, new TriggerEditTaskCallback(this));

		findViewById(R.id.uhd_btn).setOnClickListener(
				new UhdQualityClickListener(this));
		findViewById(R.id.sdtv_btn).setOnClickListener(
				new SdtvQualityClickListener(this));
		findViewById(R.id.fluency_btn).setOnClickListener(
				new FluencyQualityClickListener(this));
	}

	/**
	 * Highlights exactly one of the three buttons to match videoQuality and gives the other two
	 * the plain colour and background; any other value leaves the buttons unchanged.
	 */
	final void updateQualityButtons() {
		Button uhdButton = (Button) findViewById(R.id.uhd_btn);
		Button sdtvButton = (Button) findViewById(R.id.sdtv_btn);
		Button fluencyButton = (Button) findViewById(R.id.fluency_btn);
		switch (videoQuality) {
		case UHD:
			uhdButton.setTextColor(getResources().getColor(2131296294));
			sdtvButton.setTextColor(getResources().getColor(2131296308));
			fluencyButton.setTextColor(getResources().getColor(2131296308));

			uhdButton.setBackgroundResource(2130838526);
			sdtvButton.setBackgroundResource(2130838525);
			fluencyButton.setBackgroundResource(2130838525);
			break;
		case SDTV:
			uhdButton.setTextColor(getResources().getColor(2131296308));
			sdtvButton.setTextColor(getResources().getColor(2131296294));
			fluencyButton.setTextColor(getResources().getColor(2131296308));

			uhdButton.setBackgroundResource(2130838525);
			sdtvButton.setBackgroundResource(2130838526);
			fluencyButton.setBackgroundResource(2130838525);
			break;
		case FLUENCY:
			uhdButton.setTextColor(getResources().getColor(2131296308));
			sdtvButton.setTextColor(getResources().getColor(2131296308));
			fluencyButton.setTextColor(getResources().getColor(2131296294));

			uhdButton.setBackgroundResource(2130838525);
			sdtvButton.setBackgroundResource(2130838525);
			fluencyButton.setBackgroundResource(2130838526);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupButtons();
	}

	private void setupButtons() {
		// This runs on every resume, so the adapter groups and the two click listeners are rebuilt
		// each time the screen comes back to the foreground.
		adapter.setGroups(item.getDetails());

		Button cacheButton = (Button) findViewById(R.id.p20_open_cache_btn);
		Button ensureButton = (Button) findViewById(R.id.p20_download_confirm_btn);

		cacheButton.setText(2131165662);
		ensureButton.setText(2131165661);

		findViewById(R.id.p20_open_cache_btn).setOnClickListener(
				new OpenCacheClickListener(this));
		findViewById(R.id.p20_download_confirm_btn).setOnClickListener(
				new DownloadConfirmClickListener(this));
	}

	final void syncDownloadStates(final boolean startDownload) {
		progressDialog = new LoadingDialog(activity, 2131165216, false);

		if (startDownload) {
			List<DownloadMovieItem> list = null;
			// Uses the in-memory queue when it has entries. Otherwise it starts the service with
			// type 10 and reads the saved movies from the database instead.
			if (DownloadManager.getInstance().getQueue() != null
					&& DownloadManager.getInstance().getQueue().size() > 0) {
				list = DownloadManager.getInstance().getQueue();
			} else {
				Intent intent = new Intent(activity, DownloadService.class);
				intent.putExtra("servicetype", 10);
				startService(intent);
				list = NetSchoolDatabase.getInstance(activity)
						.getDownloadMovies();
			}

			List<MyClassInfo> groups = adapter.getGroups();
			for (MyClassInfo group : groups) {
				List<MyClassInfo> details = group.getDetails();
				for (MyClassInfo detail : details) {
					// Locked lessons are matched by a key made of the class id, teacher id, the
					// group's record id and the course id, followed by "new233". For example, ids
					// 1, 2, 3 and 4 give "1234new233". Every download item with that key is marked
					// selected.
					if (detail.isLocked()) {
						for (DownloadMovieItem item : list) {
							if (item.buildCacheKey().equals(
									detail.getMyClassId() + ""
											+ detail.getTeacherId() + ""
											+ group.getRecordId() + ""
											+ detail.getDCourseId() + "new233")) {
								item.setSelected(true);
							}
						}
					}
					// Finished lessons have their offline record removed, using the same four ids.
					if (detail.isFinished()) {
						NetSchoolDatabase.getInstance(activity)
								.removeOfflineDetail(detail.getMyClassId(),
										detail.getTeacherId(),
										group.getRecordId(),
										detail.getDCourseId());
					}
				}
			}

			// The type 8 service start is sent only after both loops have finished marking items
			// and removing records.
			Intent intent = new Intent(activity, DownloadService.class);
			intent.putExtra("servicetype", 8);
			startService(intent);
		}

		// Runs whether or not startDownload is set: DownloadHandler gets message 1 after 1000 ms,
		// together with the flag.
		final DownloadHandler handler = new DownloadHandler(this, startDownload);
		handler.sendEmptyMessageDelayed(1, 1000);
	}
}
