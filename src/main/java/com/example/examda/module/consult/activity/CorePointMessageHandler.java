/*
 * Loads the category navigation for C14_CorePointActivity and turns it into tabs. doRequest sends
 * one loadCategoryNav call with the activity's linkId for type 0, 1 or 2. onSuccess stores the
 * returned list in categories, then branches on activity.type to append entries to tabNames and
 * tabIds before calling refreshFragments. Request type 1 shows the loading view on start and
 * status views on errors; other request types fall through the error callbacks to a toast.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.CourseCategory;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class CorePointMessageHandler extends RequestCallback {
        final C14_CorePointActivity activity;

        CorePointMessageHandler(final C14_CorePointActivity c14_CorePointActivity) {
            activity = c14_CorePointActivity;
        }

        @Override
        public void onNoNetwork(final Message message) {
            if (activity.loader.getRequestType() == 1) {
                activity.showStatus(R.drawable.ic_no_network, activity.getString(R.string.no_network), activity.requestCallback, true);
            } else {
                onNetworkError(message);
            }
        }

        @Override
        public void onNetworkError(final Message message) {
            if (activity.loader.getRequestType() == 1) {
                activity.showStatus(R.drawable.ic_no_network, activity.getString(R.string.no_network), activity.requestCallback, true);
            } else {
                onLoadFailed(message);
            }
        }

        @Override
        public void onLoadFailed(final Message message) {
            if (activity.loader.getRequestType() == 1) {
                activity.showStatus(R.drawable.ic_load_failed, activity.getString(R.string.load_failed), activity.requestCallback, true);
            } else {
                onError(message);
            }
        }

        @Override
        public void onError(final Message message) {
            if (activity.loader.getRequestType() == 1) {
                activity.showStatus(R.drawable.ic_unknown_error, activity.getString(R.string.unknow_error), activity.requestCallback, true);
            } else {
                // For requests other than type 1, every error chain ends here as a toast of the
                // message text, with no status view.
                ToastUtil.show(activity.mContext, (String) message.obj);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(final Message message) {
            // The response list replaces categories; the tab building below and ExamPagerAdapter
            // read this new list.
            activity.categories.clear();
            activity.categories = (List) message.obj;
            switch (activity.type) {
                // Type 1 puts one tab before the categories, with id "-2", then one tab per
                // category from its classId and classCName: 2 categories give 3 tabs.
                case 1:
                    activity.hideLoading();
                    if (activity.categories.size() > 0) {
                        activity.tabNames.add("");
                        activity.tabIds.add("-2");
                        // Names and ids are always appended in pairs, so index i in tabNames and
                        // tabIds describes the same tab; ExamPagerAdapter parses tabIds entries as
                        // integers.
                        for (int i = 0; i < activity.categories.size(); i++) {
                            activity.tabIds.add(((CourseCategory) activity.categories.get(i))
                                    .getClassId());
                            activity.tabNames.add(((CourseCategory) activity.categories.get(i))
                                    .getClassCName());
                        }
                        activity.refreshFragments();
                    } else {
                        // An empty response shows the empty status view instead of tabs.
                        activity.showStatus(R.drawable.ic_empty, activity
                                .getString(R.string.empty));
                    }
                    break;
                case 0:
                    activity.hideLoading();
                    if (activity.categories.size() > 0) {
                        activity.tabNames.add("");
                        activity.tabIds.add("-2");
                        for (int i = 0; i < activity.categories.size(); i++) {
                            activity.tabIds.add(((CourseCategory) activity.categories.get(i))
                                    .getClassId());
                            activity.tabNames.add(((CourseCategory) activity.categories.get(i))
                                    .getClassCName());
                        }
                        // Type 0 adds one more tab at the end, named from the study info, with id
                        // "-1". With 3 categories it gives 5 tabs: "-2", three classIds, then
                        // "-1".
                        activity.tabNames.add(activity.appManager.getStudyInfo(
                                activity.mContext).getName());
                        activity.tabIds.add("-1");
                        activity.refreshFragments();
                    } else {
                        activity.showStatus(R.drawable.ic_empty, activity
                                .getString(R.string.empty));
                    }
                    break;
                case 2:
                    activity.hideLoading();
                    if (activity.categories.size() > 0) {
                        // Type 2 checks the first category for children, but builds one tab per
                        // child of the category at selectedCategory.
                        if (((CourseCategory) activity.categories.get(0)).getChildList().size() != 0) {
                            // With more than one category, the confirm button and a right text
                            // button appear, and that button's clicks go to
                            // CorePointTypeClickListener.
                            if (activity.categories.size() > 1) {
                                activity.confirmButton
                                        .setVisibility(View.VISIBLE);
                                activity.showRightTextButton(
                                        new CorePointTypeClickListener(this), "",
                                        R.color.title_right_button);
                            }
                            for (int i = 0; i < ((CourseCategory) activity.categories.get(
                                    activity.selectedCategory)).getChildList().size(); i++) {
                                activity.tabIds.add(((CourseCategory) ((CourseCategory) activity.categories.get(
                                        activity.selectedCategory)).getChildList()
                                        .get(i)).getClassId());
                                activity.tabNames.add(((CourseCategory) ((CourseCategory) activity.categories.get(
                                        activity.selectedCategory)).getChildList()
                                        .get(i)).getClassCName());
                            }
                            activity.refreshFragments();
                        } else {
                            activity.showStatus(R.drawable.ic_empty, activity
                                    .getString(R.string.empty));
                        }
                    } else {
                        activity.showStatus(R.drawable.ic_empty, activity
                                .getString(R.string.empty));
                    }
                    break;
            }
        }

        @Override
        public void onStart() {
            // Only request type 1 shows the loading view; each type branch of onSuccess calls
            // hideLoading.
            if (activity.loader.getRequestType() == 1) {
                activity.showLoading();
            }
        }

        @Override
        public Message doRequest() {
            Message msg = null;
            // Types 0, 1 and 2 share one request; any other type returns null.
            switch (activity.type) {
                case 1:
                case 0:
                case 2:
                    msg = new NewsApi().loadCategoryNav(activity.mContext,
                            activity.linkId);
                    break;
            }
            return msg;
        }

    }
