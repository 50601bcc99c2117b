/*
 * Loads the home news page for the information screen and lays it out. doRequest queries NewsApi
 * with the current course's news and course class ids, the user id and a saved index time.
 * onSuccess splits the returned map into five lists and builds the banner, navigation grid, news
 * panels and special panel. The activity's loader type decides the UI: type 1 reports errors as a
 * full-screen status with resultListener as retry, and type 2 ends the pull-to-refresh in
 * onFinish.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;
import com.example.examda.account.AppPreferences;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;

import java.util.List;
import java.util.Map;

class OnFemaleClickListener extends RequestCallback {
	final E12_InformationActivity activity;

	OnFemaleClickListener(E12_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkError(Message msg) {
		// On later loads the error handlers form a chain: a network error goes to onServerError,
		// then onNoConnection, then onFailure, which toasts the message text.
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.warning, activity.getString(R.string.msg_network_error), activity.resultListener, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onStart() {
		if (activity.loader.getLoadType() == 1) {
			activity.showProgress();
		}
	}

	@Override
	public Message doRequest() {
		NewsApi api = new NewsApi();
		// The user id is sent as a string.
		Message msg = api.loadHomeNews(activity.mContext, activity.appManager.getCurrentCourse(activity.mContext).getNewsClassId(), activity.appManager.getCurrentCourse(activity.mContext).getCourseClassId(), activity.appManager.getStudyInfo(activity.mContext).getUserId() + "", AppPreferences.getInstance(activity.mContext).getIndexTime());
		return msg;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message result) {
		// Only load types 1 and 2 update the screen; any other type, or a null result, leaves it
		// unchanged.
		if (result != null) {
			switch (activity.loader.getLoadType()) {
				// 1: first load, 2: pull to refresh
				case 1:
				case 2:
					activity.hideProgress();
					PageResult pageResult = (PageResult) result.obj;
					Map<String, List<ClassNewsItem>> map = (Map<String, List<ClassNewsItem>>) pageResult.getData();
					// All five lists are cleared before refilling, so a refresh replaces their
					// contents rather than appending to them.
					activity.itemList.clear();
					activity.bannerList.clear();
					activity.listThree.clear();
					activity.listFour.clear();
					activity.listFive.clear();
					activity.itemList.addAll(map.get("newsList"));
					activity.bannerList.addAll(map.get("flashList"));
					activity.listThree.addAll(map.get("courseList"));
					activity.listFour.addAll(map.get("specialList"));
					activity.listFive.addAll(map.get("navList"));
					activity.consultHelper.setup(activity.mContext, activity.bannerList, activity.viewPager, activity.sortLayout, activity.bannerLayout, activity.countText, 0);
					// A navigation list of under eight entries gets one extra entry with order id
					// 9; with eight or more, nothing is added.
					if (activity.listFive.size() < 8) {
						// Pad the navigation grid with an extra entry
						ClassNewsItem item = new ClassNewsItem();
						item.setOrderId(9);
						item.setTitle("\u7f51\u6821\u8bfe\u7a0b");
						item.setTips(false);
						activity.listFive.add(item);
					}
					activity.gridAdapter.notifyDataSetChanged();

					activity.panelOne.removeAllViews();
					activity.panelTwo.removeAllViews();
					// With fewer than two news items the first panel stays empty, since its first
					// two rows use items 0 and 1.
					if (activity.itemList.size() >= 2) {
						View views;
						// Three slots: slots 0 and 1 are news rows and slot 2 is a course card.
						// Row 0 always passes true, and row 1 passes true only when there are
						// courses. For example, an empty course list gives (0, true), (1, false)
						// and no card.
						for (int i = 0; i < 3; i++) {
							if (i < 2) {
								boolean isTog = false;
								if (i != 1) {
									isTog = true;
								}
								if (activity.listThree != null && activity.listThree.size() > 0) {
									isTog = true;
								}
								views = activity.buildItemView(i, isTog);
								activity.panelOne.addView(views);
							} else {
								// The course card shows the first course's name, teacher and
								// cover, and it is added only when courses exist.
								if (activity.listThree != null && activity.listThree.size() > 0) {
									views = LayoutInflater.from(activity.mContext).inflate(R.layout.consult_item_four, null);
									ImageView iconView = (ImageView) views.findViewById(R.id.item_icon);
									TextView nameView = (TextView) views.findViewById(R.id.item_name);
									TextView teacherText = (TextView) views.findViewById(R.id.item_teacher);
									if (activity.listThree != null && activity.listThree.size() > 0) {
										nameView.setText(activity.listThree.get(0).getMyClassName());
										teacherText.setText("\u4e3b\u8bb2\u4eba\uff1a" + activity.listThree.get(0).getTeacher());
										ImageLoader.getImageLoader().loadImageCache2SD(activity.listThree.get(0).getCoverpic(), activity.listThree.get(0).getMyClassId(), "/.233/233/CONSULT", iconView, 8421505, R.drawable.default_lecture);
										views.setOnClickListener(new CourseDetailClickListener(this));
									}

									activity.panelOne.addView(views);
								}
							}
						}
					}

					// The special panel shows only the first special entry; with none, the panel
					// and its divider are hidden.
					if (activity.listFour.size() > 0) {
						activity.findViewById(R.id.special_panel).setVisibility(View.VISIBLE);
						activity.findViewById(R.id.special_line).setVisibility(View.VISIBLE);

						activity.labelOne.setText(activity.listFour.get(0).getSubTitle());
						// A null or empty subtitle falls back to the title.
						if (activity.listFour.get(0).getSubTitle() == null || activity.listFour.get(0).getSubTitle().equals("")) {
							activity.labelOne.setText(activity.listFour.get(0).getTitle());
						}
						activity.labelTwo.setText(activity.listFour.get(0).getSummary());
						if (activity.listFour.get(0).getAddDate() != null && !activity.listFour.get(0).getAddDate().equals("")) {
							// Shows characters 5 to 9 of the add date; a null or empty date hides
							// the label.
							activity.labelThree.setText(activity.listFour.get(0).getAddDate().substring(5, 10));
						} else {
							activity.labelThree.setVisibility(View.GONE);
						}

						if (activity.listFour.get(0).getTopicTf() == 0) {
							activity.titleText.setVisibility(View.GONE);
						} else {
							activity.titleText.setVisibility(View.VISIBLE);
							activity.titleText.setText(activity.getResources().getString(R.string.title_lecture));
						}
						// The hot flag is applied last. When it is 0 the title label is hidden
						// even if the topic flag showed it; otherwise the label is restyled as a
						// hot tag.
						if (activity.listFour.get(0).getHotTf() == 0) {
							activity.titleText.setVisibility(View.GONE);
						} else {
							activity.titleText.setText(activity.getResources().getString(R.string.title_hot));
							activity.titleText.setTextColor(activity.getResources().getColor(R.color.cp_white));
							activity.titleText.setBackgroundResource(R.drawable.news_tips);
							activity.titleText.setVisibility(View.VISIBLE);
						}
						if (activity.listFour.get(0).getVideoTf() == 0) {
							activity.iconTwo.setVisibility(View.GONE);
						} else {
							activity.iconTwo.setVisibility(View.VISIBLE);
						}

						if (activity.listFour.get(0).getPicPath() != null && !activity.listFour.get(0).getPicPath().equals("")) {
							ImageLoader.getImageLoader().loadImageCache2SD(activity.listFour.get(0).getPicPath(), activity.listFour.get(0).getId(), "/.233/233/CONSULT", activity.iconOne, 8421505, R.drawable.default_lecture);
						}
						activity.findViewById(R.id.special_panel).setOnClickListener(new SpecialClickListener(this));
					} else {
						activity.findViewById(R.id.special_panel).setVisibility(View.GONE);
						activity.findViewById(R.id.special_line).setVisibility(View.GONE);
					}

					// News items beyond the first two go to the second panel; with five items,
					// items 2, 3 and 4 are built with true.
					if (activity.itemList.size() > 2) {
						for (int i = 0; i < activity.itemList.size() - 2; i++) {
							View views = activity.buildItemView(i + 2, true);
							activity.panelTwo.addView(views);
						}
					}
					break;
			}
		}
	}

	@Override
	public void onNoConnection(Message msg) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.no_connection, activity.getString(R.string.msg_no_network), activity.resultListener, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), activity.resultListener, true);
		} else {
			ToastUtil.show(activity.mContext, (String) msg.obj);
		}
	}

	@Override
	public void onFinish() {
		// Only a pull-to-refresh load needs its refresh indicator ended.
		if (activity.loader.getLoadType() == 2) {
			activity.scrollView.refreshComplete();
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.loader.getLoadType() == 1) {
			activity.showStatusMessageWithAction(R.drawable.warning, activity.getString(R.string.msg_network_error), activity.resultListener, true);
		} else {
			onNoConnection(msg);
		}
	}
}
