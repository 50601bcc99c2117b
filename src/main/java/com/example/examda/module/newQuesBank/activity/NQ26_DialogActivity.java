/*
 * A full-window dialog screen for rating difficulty with stars and a text box, which may be
 * prefilled from the "content" extra. Submit, cancel, close and rating changes are each handled by
 * separate listener classes that hold this activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.view.animation.AnimationButton;

/**
 * 难易度
 */
public class NQ26_DialogActivity extends BaseActivity {
	private RatingBar ratingBar;
	private AnimationButton submitButton;
	private TextView cancelView;
	/**
	 * Starts at 1, matching the first label "非常简单".
	 */
	int score = 1;
	TextView difficultyText;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq26_difficulty_eva);
		// Stretches the window to the full screen instead of the dialog's wrapped size.
		this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		initViews();
	}

	public void initViews() {
		difficultyText = (TextView) findViewById(R.id.difficulty_text);
		difficultyText.setText("非常简单");
		ratingBar = (RatingBar) findViewById(R.id.difficulty_rating_bar);// 星星
		contentEdit = (EditText) findViewById(R.id.content_input_edit);// 评价文本
		String content = this.getIntent().getStringExtra("content");
		// Only non-empty text is prefilled, and the cursor is then placed after its last
		// character.
		if (content != null && content.length() > 0) {
			contentEdit.setText(content);
			contentEdit.setSelection(content.length());
		}
		submitButton = (AnimationButton) findViewById(R.id.submit_btn);
		cancelView = (TextView) findViewById(R.id.cancel_view);
		submitButton.setOnClickListener(new DialogSubmitListener(this)); // 按钮监听
		// A second view, found by numeric id, also gets the cancel listener, while cancelView gets
		// the close listener.
		findViewById(2131363140).setOnClickListener(
				new DialogCancelListener(this));
		cancelView.setOnClickListener(new DialogCloseListener(this));
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));// 星星监听
	}
}
