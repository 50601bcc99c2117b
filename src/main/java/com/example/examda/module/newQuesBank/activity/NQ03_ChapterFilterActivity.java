/*
 * Lets the user choose a chapter and a question count, in one of three themes picked from a stored
 * option. The constructor prepares the two button maps, the load callback and the confirm
 * listener. initViews starts load task 1 and wires the back button, the confirm button, the two
 * mode radios and the filter checkbox. buildChapterButtons and buildCountButtons turn lists into
 * rows of three radio buttons, keyed by index in chapterButtons and countButtons with the first
 * one preselected, and selectButton later checks and colours one button in either map.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.QuestionStats;
import com.ruking.library.core.task.RequestCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NQ03_ChapterFilterActivity extends BaseActivity {
	
	
	/**
	 * The count shown on the chosen count button; buildCountButtons sets it to the first count.
	 */
	int selectedValue;
	/**
	 * buildChapterButtons sets this to -1 when it preselects the first chapter button.
	 */
	int selectedIndex;
	/**
	 * Chapter radio buttons keyed by Integer index; selectButton uses this map for group 0.
	 */
	private Map chapterButtons;
	/**
	 * Count radio buttons keyed by Integer index; selectButton uses this map for group 2.
	 */
	private Map countButtons;
	String selectedName;
	int checkedIndex;
	int lastChecked;
	/**
	 * 1 or 2 picks which mode radio resetButtons checks; it starts at 1.
	 */
	int filterMode;
	boolean checked;
	/** 1 leaves out questions already done (the filter box unchecked), 0 keeps them. */
	int filterFlag = 1;
	String chapterId;
	RequestCallback loadCallback;
	private View.OnClickListener confirmClickListener;
	/**
	 * Option 2 gives daytheme, option 1 darktheme, and any other value defaulttheme.
	 */
	private int themeOption;
	
	public NQ03_ChapterFilterActivity() {
		this.chapterButtons = new HashMap();
		this.countButtons = new HashMap();
		this.lastChecked = -1;
		this.checkedIndex = 0;
		this.filterMode = 1;
		this.checked = false;
		this.themeOption = 0;
		this.loadCallback = new ChapterListHandler(this);
		this.confirmClickListener = new LoginClickListener2(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView, so the inflated layout and the later
		// resolveAttribute colour lookups use it.
		this.themeOption = appManager.getFontSizeValue(activity);
		if (this.themeOption == 2) {
			this.setTheme(R.style.daytheme);
		} else if (this.themeOption == 1) {
			this.setTheme(R.style.darktheme);
		} else {
			this.setTheme(R.style.defaulttheme);
		}
		this.setContentView(R.layout.aty_q_select_range);
		this.initViews();
	}

	private void initViews() {
		this.findViewById(R.id.top_bar_left_btn).setOnClickListener(new BackClickListener2(this));
		TextView headerTitle = (TextView) this.findViewById(R.id.top_bar_title);
		if (headerTitle != null) {
			headerTitle.setText(this.getString(R.string.olm_cc_kgchp_title));
		}
		loader.execute(1, this.loadCallback);
		Button confirmButton = (Button) this.findViewById(R.id.btn_confirmselect);
		if (confirmButton != null) {
			confirmButton.setOnClickListener(confirmClickListener);
		}
		RadioButton radio1 = (RadioButton) this.findViewById(R.id.rb_selectonly);
		RadioButton radio2 = (RadioButton) this.findViewById(R.id.rb_AllBath);
		if (radio1 != null) {
			// resetButtons runs only when radio1 exists, and it checks and colours the radio that
			// matches filterMode.
			this.resetButtons(radio1, radio2);
			radio1.setOnClickListener(new FirstModeClickListener(this, radio1, radio2));
		}
		if (radio2 != null) {
			radio2.setOnClickListener(new SecondModeClickListener(this, radio1, radio2));
		}
		CheckBox checkBox = (CheckBox) this.findViewById(R.id.cb_filter);
		checkBox.setOnCheckedChangeListener(new CheckedFilterListener(this));
	}

	/**
	 * Both buttons are unchecked and given the primary colour, then the one matching filterMode is
	 * checked and recoloured; any other filterMode leaves both unchecked. Colours are resolved
	 * from theme attributes on each call.
	 */
	void resetButtons(RadioButton button1, RadioButton button2) {
		button1.setChecked(false);
		button2.setChecked(false);
		TypedValue primaryColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_chapter_textcolor_primary, primaryColor, true);
		TypedValue selectedColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_filter_select_textcolor, selectedColor, true);
		button1.setTextColor(primaryColor.data);
		button2.setTextColor(primaryColor.data);
		if (this.filterMode == 1) {
			button1.setTextColor(selectedColor.data);
			button1.setChecked(true);
		} else if (this.filterMode == 2) {
			button2.setTextColor(selectedColor.data);
			button2.setChecked(true);
		}
	}

	/**
	 * Group 0 selects chapterButtons and group 2 countButtons, each only when it is non-empty.
	 * Every button in that map is unchecked and given the primary colour, then the one whose key
	 * equals position is checked and recoloured; a position with no key leaves all of them
	 * unchecked.
	 */
	public void selectButton(int position, int group) {
		Map buttonMap = null;
		if (group == 0 && this.chapterButtons != null && this.chapterButtons.size() > 0) {
			buttonMap = this.chapterButtons;
		} else if (group == 2 && this.countButtons != null && this.countButtons.size() > 0) {
			buttonMap = this.countButtons;
		}
		TypedValue primaryColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_chapter_textcolor_primary, primaryColor, true);
		TypedValue selectedColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_filter_select_textcolor, selectedColor, true);
		Iterator buttonIterator = buttonMap.entrySet().iterator();
		while (buttonIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) buttonIterator.next();
			int buttonIndex = ((Integer) entry.getKey()).intValue();
			RadioButton button = (RadioButton) entry.getValue();
			if (button != null) {
				button.setTextColor(primaryColor.data);
				button.setChecked(false);
				if (buttonIndex == position) {
					button.setTextColor(selectedColor.data);
					button.setChecked(true);
				}
			}
		}

	}

	/**
	 * A null or empty list builds no buttons, but chapterButtons is still cleared.
	 */
	void buildChapterButtons(@SuppressWarnings("rawtypes") List data, ViewGroup.LayoutParams layoutParams, QuestionStats stats) {
		int dataSize = 0;
		if (data != null && data.size() > 0) {
			dataSize = data.size();
		}
		this.chapterButtons.clear();
		TypedValue primaryColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_chapter_textcolor_primary, primaryColor, true);
		TypedValue selectedColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_filter_select_textcolor, selectedColor, true);
		LinearLayout buttonContainer = (LinearLayout) this.findViewById(R.id.chapter_btns);
		LinearLayout currentRow = new LinearLayout(this.activity);
		// Buttons are laid out three per row
		for (int buttonIndex = 0; buttonIndex < dataSize; buttonIndex++) {
			View buttonContainerView = View.inflate(this.activity, R.layout.btn_select_chapter, null);
			RadioButton button = (RadioButton) buttonContainerView.findViewById(R.id.qb_rb_licai);
			// The map was cleared above, so every index is new here and each button is stored
			// under its index.
			if (!this.chapterButtons.containsKey(buttonIndex)) {
				this.chapterButtons.put(buttonIndex, button);
			}
			// Items are cast to String. Each button's listener carries its index, the stats and
			// its text.
			String buttonText = (String) data.get(buttonIndex);
			if (buttonIndex == 0) {
				button.setTextColor(selectedColor.data);
				button.setChecked(true);
				this.selectedIndex = -1;
			} else {
				button.setTextColor(primaryColor.data);
				button.setChecked(false);
			}
			button.setText(buttonText);
			button.setOnClickListener(new ChapterItemClickListener(this, buttonIndex, stats, buttonText));
			buttonContainerView.setLayoutParams(layoutParams);
			// Orientation 0 is horizontal.
			currentRow.setOrientation(0);
			// For 7 items, indexes 0 to 2 fill the first row. Index 3 finds three children, so
			// that row is added and a new one starts. Index 6 is the last, so its row of one
			// button is added, giving rows of 3, 3 and 1.
			if (currentRow.getChildCount() < 3) {
				currentRow.addView(buttonContainerView);
			} else if (currentRow.getChildCount() == 3) {
				buttonContainer.addView(currentRow);
				currentRow = new LinearLayout(this.activity);
				currentRow.addView(buttonContainerView);
			}
			if (buttonIndex == dataSize - 1) {
				buttonContainer.addView(currentRow);
			}
		}
	}

	/**
	 * Uses the same three-per-row layout as buildChapterButtons, in question_number_btns. Items
	 * are Integers shown as text, the first count becomes selectedValue, and each button's
	 * listener carries its index and count.
	 */
	void buildCountButtons(@SuppressWarnings("rawtypes") List data, ViewGroup.LayoutParams layoutParams) {
		int dataSize = 0;
		if (data != null && data.size() > 0) {
			dataSize = data.size();
		}
		this.countButtons.clear();
		LinearLayout buttonContainer = (LinearLayout) this.findViewById(R.id.question_number_btns);
		LinearLayout currentRow = new LinearLayout(this.activity);
		TypedValue primaryColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_chapter_textcolor_primary, primaryColor, true);
		TypedValue selectedColor = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.new_quesbank_filter_select_textcolor, selectedColor, true);
		for (int buttonIndex = 0; buttonIndex < dataSize; buttonIndex++) {
			View buttonContainerView = View.inflate(this.activity, R.layout.btn_select_chapter, null);
			RadioButton button = (RadioButton) buttonContainerView.findViewById(R.id.qb_rb_licai);
			if (!this.countButtons.containsKey(buttonIndex)) {
				this.countButtons.put(buttonIndex, button);
			}
			int count = ((Integer) data.get(buttonIndex)).intValue();
			if (buttonIndex == 0) {
				button.setTextColor(selectedColor.data);
				button.setChecked(true);
				this.selectedValue = count;
			} else {
				button.setTextColor(primaryColor.data);
				button.setChecked(false);
			}
			// Appending "" turns the number into its label, so 20 becomes "20".
			button.setText(count + "");
			button.setOnClickListener(new QuestionCountClickListener(this, buttonIndex, count));
			buttonContainerView.setLayoutParams(layoutParams);
			currentRow.setOrientation(0);
			if (currentRow.getChildCount() < 3) {
				currentRow.addView(buttonContainerView);
			} else if (currentRow.getChildCount() == 3) {
				buttonContainer.addView(currentRow);
				currentRow = new LinearLayout(this.activity);
				currentRow.addView(buttonContainerView);
			}
			if (buttonIndex == dataSize - 1) {
				buttonContainer.addView(currentRow);
			}
		}
	}


	@Override
	protected void onDestroy() {
		// Both maps are cleared and set to null after super.onDestroy, so selectButton and the two
		// build methods must not run after this.
		super.onDestroy();
		if (this.chapterButtons != null) {
			this.chapterButtons.clear();
			this.chapterButtons = null;
		}
		if (this.countButtons != null) {
			this.countButtons.clear();
			this.countButtons = null;
		}
	}

}
