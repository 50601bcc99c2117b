/*
 * Request callback for I03_integralTask that loads the task data and fills two areas. The first
 * element of the result becomes the daily-task header rows, and the second supplies the groups for
 * the expandable extra-task list. Failures chain from onNoNetwork to onError: in mode 1 each shows
 * a status page, and otherwise each passes on until onError toasts msg.obj. Mode 2 wraps the
 * request in a loading dialog that opens in onStart and closes in onFinish.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.IntegralTask;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;

/**
 * 任务加载的监听器
 */
class TaskHandler extends RequestCallback {

	final I03_integralTask	activity;

	TaskHandler(I03_integralTask activity) {
		this.activity = activity;
	}

	@Override
	public void onNoNetwork(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837587, activity.getString( 2131165233 ), activity.callback, true );
		}
		else {
			onNetworkError( msg );
		}
	}

	@Override
	public void onNetworkError(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837587, activity.getString( 2131165233 ), activity.callback, true );
		}
		else {
			onTimeout( msg );
		}
	}

	@Override
	public void onTimeout(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837584, activity.getString( 2131165232 ), activity.callback, true );
		}
		else {
			onError( msg );
		}
	}

	@Override
	public void onError(Message msg) {
		if( activity.loader.getMode() == 1 ) {
			activity.showStatusMessageWithAction( 2130837531, activity.getString( 2131165234 ), activity.callback, true );
		}
		else {
			ToastUtil.show( activity.activity, (String) msg.obj );
		}
	}

	@Override
	public void onSuccess(Message msg) {
		if( msg != null ) {
			activity.hideProgress();

			// Clearing first means a reload replaces the old data instead of appending to it.
			// msg.obj is cast to a list of IntegralTask.
			activity.dailyTasks.clear();
			activity.dailyTasks.addAll( (List<IntegralTask>) msg.obj );
			// An empty result shows the empty status page. Because the extras block below needs at
			// least two elements, nothing else is filled.
			if( activity.dailyTasks.size() <= 0 ) {
				activity.showStatusMessage( 2130837562, activity.getString( 2131165241 ) );
			}
			else {
				activity.pointsView.setText( activity.dailyTasks.get( 0 ).getTypeName() );
				if( activity.dailyTasks.get( 0 ).getIntegralContentModels().size() > 0 ) {
					// Old header rows are removed only when the first element has content.
					activity.headerLayout.removeAllViews();
					for( int i = 0 ; i < activity.dailyTasks.get( 0 ).getIntegralContentModels().size() ; i++ ) {
						final IntegralTask item = activity.dailyTasks.get( 0 ).getIntegralContentModels().get( i );
						/** 创建任务视图 */
						View header = LayoutInflater.from( activity.activity ).inflate( 2130903180, null );
						// A fresh row is inflated for every model, and its views are looked up
						// directly without a holder because these rows are never recycled.
						ImageView icon = (ImageView) header.findViewById( R.id.i_task_icon );
						ImageView arrowView = (ImageView) header.findViewById( R.id.i_task_item_arrow );
						TextView titleView = (TextView) header.findViewById( R.id.i_task_title );
						TextView valueView = (TextView) header.findViewById( R.id.i_task_value );
						TextView emptyText = (TextView) header.findViewById( R.id.i_task_empty_text );
						TextView dateView = (TextView) header.findViewById( R.id.i_task_date );
						LinearLayout layout_temp = (LinearLayout) header.findViewById( R.id.l_expandable_item_child );
						LinearLayout layout_top = (LinearLayout) header.findViewById( R.id.l_expandable_item_child_top );
						RelativeLayout contentLayout = (RelativeLayout) header.findViewById( R.id.l_expandable_item_content );
						AnimationButton actionButton = (AnimationButton) header.findViewById( R.id.i_task_action );

						titleView.setText( item.getName() );
						valueView.setText( "奖励：+" + item.getReward() + "积分" );
						emptyText.setText( item.getContent() );
						if( item.isDo() ) {
							/** 完成 */
							dateView.setText( "已完成" );
							dateView.setTextColor( Color.parseColor( "#e13b29" ) );
							// A completed task hides its arrow, except id 752, which
							// ExpandClickListener still lets expand after completion.
							if( item.getIntegralId() != 752 ) {
								/** 752一直显示箭头 */
								arrowView.setVisibility( View.INVISIBLE );
							}
						}
						else {
							/** 未完成 */
							dateView.setText( "未完成" );
							dateView.setTextColor( Color.parseColor( "#808080" ) );
						}

						/** 图标显示 */
						ImageLoader.getImageLoader().loadImageCache2SD( item.getPicpath(), "/.appdata/appdata/CONSULT", icon, 0x808081, 2130838192 );
						contentLayout.setOnClickListener( new ExpandClickListener( this, item, layout_temp, layout_top, arrowView ) );
						// The button label follows the integral id. Ids with no branch, such as 9,
						// keep the label from the layout. TaskTargetListener uses the same ids to
						// pick the screen.
						if( item.getIntegralId() == 1 ) {
							actionButton.setText( "前往购课" );
						}
						else if( item.getIntegralId() == 3 ) {
							actionButton.setText( "前往注册" );
						}
						else if( item.getIntegralId() == 4 ) {
							actionButton.setText( "上传头像" );
						}
						else if( item.getIntegralId() == 5 ) {
							actionButton.setText( "设置昵称" );
						}
						else if( item.getIntegralId() == 6 ) {
							actionButton.setText( "前往绑定" );
						}
						else if( item.getIntegralId() == 7 ) {
							actionButton.setText( "前往绑定" );
						}
						else if( item.getIntegralId() == 8 ) {
							actionButton.setText( "前往签到" );
						}
						else if( item.getIntegralId() == 351 ) {
							actionButton.setText( "前往反馈" );
						}
						else if( item.getIntegralId() == 752 ) {
							actionButton.setText( "前往邀请" );
						}
						actionButton.setOnClickListener( new TaskTargetListener( this, item ) );

						/** 添加列表 */
						if( (item.getIntegralId() > 0 && item.getIntegralId() <= 9 && item.getIntegralId() != 2) || item.getIntegralId() == 351 || item.getIntegralId() == 752 ) {
							// Only ids 1 to 9 except 2, plus 351 and 752, are added. Id 2 or id
							// 100, for example, still builds a row and its listeners, but the row
							// is dropped.
							activity.headerLayout.addView( header );
						}
					}
				}
			}

			/** 填充额外任务 */
			if( activity.dailyTasks.size() > 1 ) {
				// The second element's task models become the groups and replace any earlier ones.
				activity.extraTasks.clear();
				activity.extraTasks.addAll( activity.dailyTasks.get( 1 ).getTaskModels() );

				/** 显示额外任务的类型名 */
				activity.dateView.setText( activity.dailyTasks.get( 1 ).getTypeName() );

				// Groups with no children are removed, and i steps back after each removal so the
				// element shifted into slot i is checked too. With child counts [0, 0, 2], i = 0
				// removes twice, and the third group is left as the only one.
				for( int i = 0 ; i < activity.extraTasks.size() ; i++ ) {
					if( activity.extraTasks.get( i ).getIntegralContentModels().size() == 0 ) {
						activity.extraTasks.remove( i );
						i--;
					}
				}

				// The adapter is attached only after pruning, because it draws one group header
				// for each remaining entry.
				activity.taskListView.setAdapter( activity.adapter );
			}
		}
	}

	@Override
	public void onStart() {
		if( activity.loader.getMode() == 1 ) {
			activity.showProgress();
		}
		else if( activity.loader.getMode() == 2 ) {
			// onFinish closes the dialog stored on the activity here, so in mode 2 onStart has to
			// run first.
			activity.loadingDialog = new LoadingDialog( activity.activity, 2131165216, false );
		}
	}

	@Override
	public void onFinish() {
		if( activity.loader.getMode() == 1 ) {
			activity.showProgress();
		}
		else if( activity.loader.getMode() == 2 ) {
			activity.loadingDialog.close();
		}
	}

	@Override
	public Message doRequest() {
		return new NewsApi().loadIntegralTasks( activity.activity );
	}
}
