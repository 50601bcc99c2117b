/*
 * Dispatches taps on the four navigation entries of NQ16_MyQuesDbActivity by view id: collection,
 * notes, practice record and wrong-question review. Each entry first checks whether the user
 * profile is empty. If it is, a ConfirmDialog2 is shown with a login listener and a cancel
 * listener built for that entry; otherwise the matching screen is started. The collection, record
 * and error entries copy the host activity's launch extras onto the new intent when it has any,
 * while the note entry always starts without them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class NavigationClickListener3 implements View.OnClickListener
{
	final NQ16_MyQuesDbActivity	activity;
	NavigationClickListener3(NQ16_MyQuesDbActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Ids other than the four handled ones match no case, so the tap takes no action.
		switch ( v.getId() )
		{
			case R.id.nq16_nav_collect_tv:
				// “我的收藏”业务
				if ( activity.appManager.isUserProfileEmpty( activity.activity ) )
				{
					// 用户处于未登录状态
					// 弹出登录对话框
					ConfirmDialog2.show(activity.activity , R.string.login_dialog_title , activity.getString(
						R.string.login_dialog_content ) , R.string.go_to_login , R.string.dialog_cancel_button_default ,
						new CollectDialogLoginListener(this), new CollectDialogCancelListener(this));
				}
				else
				{
					// 用户处于已登录状态，直接进入“我的收藏”
					if ( activity.getIntent().getExtras() != null )
					{
						// Launch extras are copied only when the host intent carries a bundle, so
						// the collection screen receives the same context the host was opened
						// with.
						activity.startActivity( new Intent( activity.activity , NQ21_CollectActivity.class )
							.putExtras( activity.getIntent().getExtras() ) );
					}
					else
					{
						activity.startActivity( new Intent( activity.activity , NQ21_CollectActivity.class ) );
					}
				}
				break;
			// Unlike the other three entries, the note branch never forwards the host's extras to
			// NQ22_QuestNoteActivity.
			case R.id.nq16_nav_note_tv:
				// “我的笔记”业务
				if ( activity.appManager.isUserProfileEmpty( activity.activity ) )
				{
					// 用户处于未登录状态
					// 弹出登录对话框
					ConfirmDialog2.show(activity.activity , R.string.login_dialog_title , activity.getString(
						R.string.login_dialog_content ) , R.string.go_to_login , R.string.dialog_cancel_button_default ,
						new NoteDialogLoginListener(this), new NoteDialogCancelListener(this));
				}
				else
				{
					// 用户处于已登录状态，直接进入“我的笔记”
					activity.startActivity( new Intent( activity.activity , NQ22_QuestNoteActivity.class ) );
				}
				break;
			case R.id.nq16_nav_record_tv:
				// “做题记录”业务
				if ( activity.appManager.isUserProfileEmpty( activity.activity ) )
				{
					// 用户处于未登录状态
					// 弹出登录对话框
					ConfirmDialog2.show(activity.activity , R.string.login_dialog_title , activity.getString(
						R.string.login_dialog_content ) , R.string.go_to_login , R.string.dialog_cancel_button_default ,
						new RecordDialogLoginListener(this), new RecordDialogCancelListener(this));
				}
				else
				{
					// 用户处于已登录状态，直接进入“做题记录”
					if ( activity.getIntent().getExtras() != null )
					{
						// Same extras forwarding as the collection branch, here for the practice
						// record screen.
						activity.startActivity( new Intent( activity.activity , NQ17_DoQuesRecordActivity.class )
							.putExtras( activity.getIntent().getExtras() ) );
					}
					else
					{
						activity.startActivity( new Intent( activity.activity , NQ17_DoQuesRecordActivity.class ) );
					}
				}
				break;
			case R.id.nq16_nav_error_tv:
				// “错题回顾”业务
				if ( activity.appManager.isUserProfileEmpty( activity.activity ) )
				{
					// 用户处于未登录状态
					// 弹出登录对话框
					ConfirmDialog2.show(activity.activity , R.string.login_dialog_title , activity.getString(
						R.string.login_dialog_content ) , R.string.go_to_login , R.string.dialog_cancel_button_default ,
						new ErrorDialogLoginListener(this), new ErrorDialogCancelListener(this));
				}
				else
				{
					// 用户处于已登录状态，直接进入“错题回顾”
					if ( activity.getIntent().getExtras() != null )
					{
						// Wrong-question review also receives the host's extras when they are
						// present.
						activity.startActivity( new Intent( activity.activity , NQ20_QuestErrorActivity.class )
							.putExtras( activity.getIntent().getExtras() ) );
					}
					else
					{
						activity.startActivity( new Intent( activity.activity , NQ20_QuestErrorActivity.class ) );
					}
				}
				break;
		}
	}
}
