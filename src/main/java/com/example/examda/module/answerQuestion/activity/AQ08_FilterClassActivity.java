/*
 * Filter screen for choosing class, subject and time. onCreate reads the starting selections from
 * the extras, then starts request 1, whose outcome arrives in FilterClassCallback. The screen then
 * switches between the content, empty and error panels. The subject and time choices are built by
 * hand into LinearLayouts, two cells per row for subjects and three for times. The selected index
 * is drawn in a highlight colour and the rest in a plain colour. Each cell's click listener gets
 * the row index, not the item index.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entity.CourseClassItem;
import com.example.examda.module.answerQuestion.entity.ExamdaClassItem;
import com.example.examda.module.answerQuestion.model.SubjectItem;
import com.example.examda.module.answerQuestion.model.TimeItem;
import com.example.examda.view.owmDefile.ScrollListview;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

public class AQ08_FilterClassActivity extends BaseActivity {

	ClassListAdapter classAdapter;
	ChapterListAdapter chapterAdapter;

	List<ExamdaClassItem> classItems;
	List<SubjectItem> subjectItems;
	List<CourseClassItem> typeItems;
	List<TimeItem> timeItems;

	ScrollListview scrollListView;
	private LinearLayout subjectLayout;
	private LinearLayout timeLayout;
	
	/**
	 * Selection indexes are item positions: a subject cell's index is row*2+column, and a time
	 * cell's is row*3+column.
	 */
	int selectedClass;
	int selectedSubject;
	int selectedTime;

	int classId;
	int myClassId;
	int bzNum;

	ListView listView;

	RequestCallback callback = new FilterClassCallback(this);
	
	/**
	 * Exactly one of the three panels is shown. An exception partway through is ignored and leaves
	 * the panels as they were at that point.
	 */
	final void showContent() {
		try{
			findViewById(R.id.content_panel).setVisibility(View.VISIBLE);
			findViewById(R.id.empty_panel).setVisibility(View.GONE);
			findViewById(R.id.error_panel).setVisibility(View.GONE);
		} catch(Exception ex){
			
		}
	}

	final void showEmpty() {
		try{
			findViewById(R.id.content_panel).setVisibility(View.GONE);
			findViewById(R.id.empty_panel).setVisibility(View.VISIBLE);
			findViewById(R.id.error_panel).setVisibility(View.GONE);
		} catch(Exception ex){
			
		}
	}

	private LoadingDialog loadingDialog;

	/** 加载中的对话框, over the filters already shown */
	final void showLoadingDialog() {
		// Each call makes a new dialog and overwrites the field, so dismissLoadingDialog closes
		// only the most recent one.
		loadingDialog = new LoadingDialog(activity, R.string.loading, true);
	}

	final void dismissLoadingDialog() {
		if (loadingDialog != null)
			loadingDialog.close();
	}

	final void showError(Integer iconResId, String errorMessage,
			final RequestCallback callback, boolean showRefresh) {
		try{		
			// The pending request 1 is cancelled before the error panel replaces the content.
			loader.cancel(1);
			findViewById(R.id.content_panel).setVisibility(View.GONE);
			findViewById(R.id.empty_panel).setVisibility(View.GONE);
			findViewById(R.id.error_panel).setVisibility(View.VISIBLE);
	
			// A null icon or message keeps whatever the panel already shows.
			if (iconResId != null)
				((ImageView) findViewById(R.id.error_image))
						.setImageResource(iconResId);
	
			if (errorMessage != null)
				((TextView) findViewById(R.id.error_text))
						.setText(errorMessage);
	
			// Tapping the panel retries only when a refresh is wanted and a callback is given.
			// Otherwise the click is cleared, so a retry from an earlier error does not linger.
			if (showRefresh && callback != null)
				findViewById(R.id.error_panel).setOnClickListener(
						new RetryListener(this, callback));
			else
				findViewById(R.id.error_panel).setOnClickListener(null);
		} catch(Exception ex){}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aq_08_filter_classlist);
		showTitleById(R.string.filter_class, R.drawable.scores_icon, R.drawable.filter_title_bg);
		showBackIcon(R.drawable.back_icon);
		setRightTextButtonById(new OnSecretClickListener(this), R.string.reset, R.drawable.bg_complete_btn);
		initViews();
		// Extras are optional. Missing keys read as 0, so every id is 0 and the first time item is
		// selected.
		if(getIntent().getExtras() != null){
			classId = getIntent().getExtras().getInt("classid");
			bzNum = getIntent().getExtras().getInt("bznum");
			selectedTime = getIntent().getExtras().getInt("time");
			myClassId = getIntent().getExtras().getInt("myclassid");
		}

		// Filter data always loads, with or without extras.
		loader.request(1,callback);
	}

	private void initViews() {

		listView = (ListView) findViewById(R.id.class_list);
		subjectLayout = (LinearLayout) findViewById(R.id.subject_layout);
		timeLayout = (LinearLayout) findViewById(R.id.time_filter_layout);
		scrollListView = (ScrollListview) findViewById(R.id.type_grid);
	}

	final void fillSubjectItems() {
		subjectLayout.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();

		// The loop runs count/2+1 times, and the last pass handles the leftover. For count 5, rows
		// 0 and 1 hold items 0–3 and row 2 holds item 4 alone. For count 4, or for 0, the last
		// pass adds nothing.
		int count = subjectItems.size();

		for (int size = 0; size < (count/2+1); size++) {
			// An odd count ends with a one-cell row whose right half is invisible but keeps its
			// space.
			if(size==count/2){
				switch (count%2) {
				case 1:
					View cornerView = inflater.inflate(R.layout.item_subject_layout, null);

					// Only the first row keeps its horizontal divider.
					if(size>0){
						cornerView.findViewById(R.id.subject_horizontal_spliter).setVisibility(View.GONE);
					}

					cornerView.findViewById(R.id.subject_right).setVisibility(View.INVISIBLE);

					TextView nameView1 = (TextView) cornerView.findViewById(R.id.subject_left_text);
					nameView1.setText(((SubjectItem) subjectItems.get(size*2)).getName());
					if (size*2 == selectedClass) {
						nameView1.setTextColor(Color.parseColor("#e13b29"));
					} else {
						nameView1.setTextColor(Color.parseColor("#333333"));
					}

					cornerView.findViewById(R.id.subject_left).setOnClickListener(new SelectPrimaryCategoryListener(this, size));
					subjectLayout.addView(cornerView);
					break;

				default:
					break;
				}
			} else{
				View view = inflater.inflate(R.layout.item_subject_layout, null);

				// Full rows hide the vertical divider; the one-cell last row does not.
				view.findViewById(R.id.subject_vertical_spliter).setVisibility(View.GONE);

				TextView nameView1 = (TextView) view.findViewById(R.id.subject_left_text);
				TextView nameView2 = (TextView) view.findViewById(R.id.subject_right_text);

				nameView1.setText(((SubjectItem) subjectItems.get(size*2)).getName());
				nameView2.setText(((SubjectItem) subjectItems.get(size*2+1)).getName());

				if(size>0){
					view.findViewById(R.id.subject_horizontal_spliter).setVisibility(View.GONE);
					view.findViewById(R.id.item_subject_vertical_spliter).setVisibility(View.GONE);
				}

				// The left cell is item size*2 and the right is size*2+1; the one matching
				// selectedClass is highlighted.
				if (size*2 == selectedClass) {
					nameView1.setTextColor(Color.parseColor("#e13b29"));
				} else {
					nameView1.setTextColor(Color.parseColor("#333333"));
				}

				if (size*2+1 == selectedClass) {
					nameView2.setTextColor(Color.parseColor("#e13b29"));
				} else {
					nameView2.setTextColor(Color.parseColor("#333333"));
				}


				// The left and right cells use different listener classes, both given the row
				// index.
				view.findViewById(R.id.subject_left).setOnClickListener(new SelectPrimaryCategoryAltListener(this, size));
				view.findViewById(R.id.subject_right).setOnClickListener(new SelectSecondaryCategoryListener(this, size));

				subjectLayout.addView(view);
			}
		}
	}

	final void fillTimeItems() {
		timeLayout.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();

		// Same scheme in threes, over count/3+1 passes. For count 7, rows 0 and 1 hold items 0–5
		// and row 2 holds item 6. For count 8, row 2 holds items 6 and 7. For count 6, the last
		// pass adds nothing.
		int count = timeItems.size();

		for (int size = 0; size < (count/3+1); size++) {
			if(size==count/3){
				switch (count%3) {
				// Remainder 1 gives a row with only the left cell; the middle and right cells stay
				// invisible but keep their width.
				case 1:
					View cornerView = inflater.inflate(R.layout.item_time_filter, null);

					if(size>0){
						cornerView.findViewById(R.id.time_horizontal_spliter).setVisibility(View.GONE);
					}

					cornerView.findViewById(R.id.time_middle).setVisibility(View.INVISIBLE);
					cornerView.findViewById(R.id.time_right).setVisibility(View.INVISIBLE);

					TextView nameView1 = (TextView) cornerView.findViewById(R.id.time_left_text);
					nameView1.setText(((TimeItem) timeItems.get(size*3)).getName());
					if (size*3 == selectedTime) {
						nameView1.setTextColor(Color.parseColor("#e13b29"));
					} else {
						nameView1.setTextColor(Color.parseColor("#333333"));
					}

					cornerView.findViewById(R.id.time_left).setOnClickListener(new SelectFirstItemListener(this, size));

					timeLayout.addView(cornerView);
					break;

				// Remainder 2 gives left and middle cells, with the right cell invisible and the
				// second vertical divider hidden.
				case 2:
					View cornerView2 = inflater.inflate(R.layout.item_time_filter, null);

					// For rows after the first, the top and middle dividers are hidden, as in full
					// rows.
					if(size>0){
						cornerView2.findViewById(R.id.time_horizontal_spliter).setVisibility(View.GONE);
						cornerView2.findViewById(R.id.time_middle_spliter).setVisibility(View.GONE);
					}

					cornerView2.findViewById(R.id.time_vertical_spliter_2).setVisibility(View.GONE);
					cornerView2.findViewById(R.id.time_right).setVisibility(View.INVISIBLE);

					TextView nameView2 = (TextView) cornerView2.findViewById(R.id.time_left_text);
					TextView nameView3 = (TextView) cornerView2.findViewById(R.id.time_middle_text);

					nameView2.setText(((TimeItem) timeItems.get(size*3)).getName());
					nameView3.setText(((TimeItem) timeItems.get(size*3+1)).getName());

					if (size*3 == selectedTime) {
						nameView2.setTextColor(Color.parseColor("#e13b29"));
					} else {
						nameView2.setTextColor(Color.parseColor("#333333"));
					}

					if (size*3+1 == selectedTime) {
						nameView3.setTextColor(Color.parseColor("#e13b29"));
					} else {
						nameView3.setTextColor(Color.parseColor("#333333"));
					}

					cornerView2.findViewById(R.id.time_left).setOnClickListener(new SelectFirstItemAltListener(this, size));
					cornerView2.findViewById(R.id.time_middle).setOnClickListener(new SelectSecondItemAltListener(this, size));

					timeLayout.addView(cornerView2);
					break;

				default:
					break;
				}
			} else{
				View view = inflater.inflate(R.layout.item_time_filter, null);

				// Full rows hide the second and third vertical dividers.
				view.findViewById(R.id.time_vertical_spliter_2).setVisibility(View.GONE);
				view.findViewById(R.id.time_vertical_spliter_3).setVisibility(View.GONE);

				TextView nameView1 = (TextView) view.findViewById(R.id.time_left_text);
				TextView nameView2 = (TextView) view.findViewById(R.id.time_middle_text);
				TextView nameView3 = (TextView) view.findViewById(R.id.time_right_text);

				if(size>0){
					view.findViewById(R.id.time_horizontal_spliter).setVisibility(View.GONE);
					view.findViewById(R.id.time_middle_spliter).setVisibility(View.GONE);
					view.findViewById(R.id.time_right_spliter).setVisibility(View.GONE);
				}

				// Items size*3, size*3+1 and size*3+2 fill the left, middle and right cells.
				nameView1.setText(((TimeItem) timeItems.get(size*3)).getName());
				nameView2.setText(((TimeItem) timeItems.get(size*3+1)).getName());
				nameView3.setText(((TimeItem) timeItems.get(size*3+2)).getName());

				if (size*3 == selectedTime) {
					nameView1.setTextColor(Color.parseColor("#e13b29"));
				} else {
					nameView1.setTextColor(Color.parseColor("#333333"));
				}

				if (size*3+1 == selectedTime) {
					nameView2.setTextColor(Color.parseColor("#e13b29"));
				} else {
					nameView2.setTextColor(Color.parseColor("#333333"));
				}

				if (size*3+2 == selectedTime) {
					nameView3.setTextColor(Color.parseColor("#e13b29"));
				} else {
					nameView3.setTextColor(Color.parseColor("#333333"));
				}

				// Each of the three cells gets its own listener class, all given the same row
				// index.
				view.findViewById(R.id.time_left).setOnClickListener(new SelectThirdItemAltListener(this, size));
				view.findViewById(R.id.time_middle).setOnClickListener(new SelectSecondItemListener(this, size));
				view.findViewById(R.id.time_right).setOnClickListener(new SelectThirdItemListener(this, size));

				timeLayout.addView(view);
			}
		}
	}
}
