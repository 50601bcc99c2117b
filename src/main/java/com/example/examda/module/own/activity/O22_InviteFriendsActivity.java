/*
 * Shows the invite-friends screen from the InvitationInfo returned by loader task 1.
 * showInviteState picks one of four panels: the not-logged-in panel when there is no profile or no
 * inviter id, the invite form for state 0, the done panel for states 1 and 2, and the result panel
 * for any other state. Whenever the share panel is visible it fills a message preview with the
 * invite code and wires SMS, email and social share buttons. Returning with request code 131842
 * while a profile exists reloads the data.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.InvitationInfo;
import com.example.examda.model.UserInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ImageLoader;

/**
 * 邀请好友
 */
public class O22_InviteFriendsActivity extends BaseActivity {

	LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m9_0_invite_main);
		
		showTitleById(R.string.o7_title, 2131296319, 2131296318);
		showBackIcon(R.drawable.common_back);
	
		loader.startTask(1, inviteHandler);
	}
	
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 刷新列表
		if (!appManager.isUserProfileEmpty(activity) && requestCode == 131842) {
			// Runs the same task and callback as onCreate, so showInviteState redraws every panel.
			loader.startTask(1, inviteHandler);
		}
	}

	// 邀请好友
	RequestCallback inviteHandler = new InviteFriendsTask(this);
	
	/**
	 * 显示邀请状态
	 */
	void showInviteState(InvitationInfo info) {
		// The five panels are set in every branch, so a redraw after reload leaves nothing from
		// the previous state; the expand view is set only in states 0 to 2 and otherwise keeps its
		// last visibility.
		View nonePanel = findViewById(R.id.no_invite_panel);
		View formPanel = findViewById(R.id.invite_form_panel);
		View resultPanel = findViewById(R.id.invite_result_panel);
		View donePanel = findViewById(R.id.invite_done_panel);
		View sharePanel = findViewById(R.id.share_panel);
		View expandBtn = findViewById(R.id.expand_panel);
		
		// 未登录
		if (appManager.isUserProfileEmpty(activity) || info.getInviterId().equals("0") || info.getInviterId().equals("")) {
			// An inviter id of "0" or empty is treated like having no profile; getInviterId must
			// not return null.
			nonePanel.setVisibility(View.VISIBLE);
			formPanel.setVisibility(View.GONE);
			resultPanel.setVisibility(View.GONE);
			donePanel.setVisibility(View.GONE);
			sharePanel.setVisibility(View.GONE);
			
			findViewById(R.id.invite_friend_button).setOnClickListener(new InviteLoginClickListener(O22_InviteFriendsActivity.this));
		} else {
			// State 0 shows the form, and the submit click receives the email field and this info.
			if (info.getInviteState() == 0) {
				expandBtn.setVisibility(View.GONE);
				nonePanel.setVisibility(View.GONE);
				formPanel.setVisibility(View.VISIBLE);
				resultPanel.setVisibility(View.GONE);
				donePanel.setVisibility(View.GONE);
				sharePanel.setVisibility(View.VISIBLE);
				EditText emailEditText = (EditText)findViewById(R.id.invite_email);
				TextView hintText = (TextView)findViewById(R.id.invite_hint);
				hintText.setText(getString(R.string.active_code_hint, info.getInviterName()));
				findViewById(2131363614).setOnClickListener(new SubmitInviteClickListener(O22_InviteFriendsActivity.this, emailEditText, info));
			} else if (info.getInviteState() == 1 || info.getInviteState() == 2) {
				expandBtn.setVisibility(View.VISIBLE);
				nonePanel.setVisibility(View.GONE);
				formPanel.setVisibility(View.GONE);
				resultPanel.setVisibility(View.GONE);
				donePanel.setVisibility(View.VISIBLE);
				sharePanel.setVisibility(View.VISIBLE);
				TextView promptText = (TextView)findViewById(R.id.prompt_text);
				ImageView userIcon = (ImageView)findViewById(R.id.user_icon);
				TextView userName = (TextView)findViewById(R.id.user_name);
				UserInfo userInfo = appManager.getUserProfile(activity);
				ImageLoader.getImageLoader().loadImageCache2SD(userInfo.getAvatarUrl(), userInfo.getAvatarCacheName(), "/.233/233/USERIMAGE", userIcon, 0x808085, 0);
				userName.setText(userInfo.getDisplayName());
				promptText.setText(getString(R.string.invite_done_prompt, info.getInviteeName(), info.getReward()));
			} else {
				// Any other state, negative ones included, shows the result panel.
				nonePanel.setVisibility(View.GONE);
				formPanel.setVisibility(View.GONE);
				resultPanel.setVisibility(View.VISIBLE);
				donePanel.setVisibility(View.GONE);
				sharePanel.setVisibility(View.VISIBLE);
				TextView hintForm = (TextView)findViewById(R.id.invite_result_hint);
				
				SpannableString hintString = new SpannableString(getString(R.string.invite_result_prompt, info.getInviterName()));
				// Colours from offset 9 to the end of the formatted prompt, so the prompt must be
				// at least 9 characters long.
				hintString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_c)), 9, hintString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				hintForm.setText(hintString);
			}
		}
		
		
		// Share content is built only when a branch above made the share panel visible, which is
		// every branch except the not-logged-in one.
		if (sharePanel.getVisibility() == View.VISIBLE) {
			ImageView arrowIcon = (ImageView)findViewById(R.id.arrow_icon);

			findViewById(R.id.more_panel).setOnClickListener(new ToggleExpandClickListener(this, expandBtn, arrowIcon));
			// The arrow points up when the expand view is visible and down otherwise, matching its
			// state at drawing time.
			if (expandBtn.getVisibility() == View.VISIBLE) {
				arrowIcon.setImageResource(R.drawable.common_arrow_up_orange);
			} else {
				arrowIcon.setImageResource(R.drawable.common_arrow_down_orange);
			}
			
			TextView messageTitle = (TextView)findViewById(R.id.message_title);
			TextView messageContent = (TextView)findViewById(R.id.message_content);
			messageTitle.setText(info.getMessageTitle());
			SpannableString sendString = new SpannableString(getString(R.string.invite_content_send, info.getInviteCode()));
			// Colours from offset 17 up to the code length plus 21, so the formatted text must
			// reach that length; e.g. a 6-character code colours offsets 17 up to 27, exclusive.
			sendString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_c)), 17, info.getInviteCode().length() + 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			messageContent.setText(sendString);

			// 短信邀请
			findViewById(R.id.sms_share_button).setOnClickListener(new SmsInviteClickListener(this, info));
			// 邮件邀请
			findViewById(R.id.email_share_button).setOnClickListener(new EmailInviteClickListener(this, info));
			// 收藏到微信
			findViewById(R.id.timeline_share_button).setOnClickListener(new InviteShareFavoriteListener(this));
			// 分享到微博
			findViewById(R.id.sina_share_button).setOnClickListener(new InviteShareWeiboListener(this));
			// 分享到qq
			findViewById(R.id.qq_share_button).setOnClickListener(new InviteShareQqListener(this));
			// 分享到微信好友
			findViewById(R.id.share_wechat_button).setOnClickListener(new InviteShareSessionListener(this));
			// 分享到朋友圈
			findViewById(R.id.share_wechat_timeline).setOnClickListener(new InviteShareTimelineListener(this));
		}
			
		// Set on every redraw, the not-logged-in case included, and opens the record details for
		// this info.
		setRightIconButton(new RecordDetailClickListener(this, info), R.drawable.common_btn_blue_selector);
	}
}
