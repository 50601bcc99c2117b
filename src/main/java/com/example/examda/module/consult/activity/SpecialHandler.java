/*
 * Request callback for the C18_Special screen, keyed by the loader's task type: 1 loads the item
 * by the intent id and the current course's classify value, 2 adds a collect and 3 cancels it. A
 * type 1 success fills the header views, puts an expanded list of special entries into firstLayout
 * and adds one clickable course row per course to secondLayout. Types 2 and 3 only set the loaded
 * flag and show a toast. Errors cascade from no-network to data error, with type 1 showing a retry
 * status page and other types a toast, while onStart and onFinish pair a loading dialog for types
 * 2 and 3.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.MenuItem;
import com.example.examda.module.consult.utils.SpecialExpandAdapter;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 专业详情的消息处理
 */
class SpecialHandler extends RequestCallback {
    /**
     * Screen whose fields are read as request input and written with results; CourseClickListener
     * also reaches its context through this field.
     */
    final C18_Special activity;

    SpecialHandler(C18_Special activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), activity.requestCallback, true);
        } else {
            onNetworkError(msg);
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), activity.requestCallback, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837584, activity.getString(2131165232), activity.requestCallback, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), activity.requestCallback, true);
        } else {
            // msg.obj is cast to String, so error messages are expected as text in obj.
            ToastUtil.show(activity.activity, ((String) msg.obj));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // Each branch also needs a non-null msg, so a null success message changes nothing.
        if (msg != null && activity.loader.getTaskType() == 1) {
            activity.hideProgress();
            activity.findViewById(R.id.news_datalayout).setVisibility(View.VISIBLE);
            @SuppressWarnings("rawtypes")
            MenuItem menuItem = (MenuItem) msg.obj;
            // loaded comes from the item's selected flag and decides whether ShareCallback adds or
            // cancels next.
            activity.loaded = menuItem.isSelected();
            activity.titleText.setText(menuItem.getName());
            // An empty url shows only the course name; otherwise the first 10 characters of url
            // follow two tabs, so a non-empty url needs at least 10 characters.
            if (menuItem.getUrl().equals("")) {
                activity.subtitleText.setText(activity.appManager.getCurrentCourse(activity.activity).getName());
            } else {
                activity.subtitleText.setText(activity.appManager.getCurrentCourse(activity.activity).getName() + "\t\t" +
                        menuItem.getUrl().substring(0, 10));
            }
            // The description is kept in text, which ShareClickListener passes to the share
            // dialog.
            activity.text = menuItem.getDescription();
            // An empty icon hides news_star; otherwise the icon string goes into contentView as
            // text.
            if (menuItem.getIcon().equals("")) {
                activity.findViewById(R.id.news_star).setVisibility(View.GONE);
            } else {
                activity.contentView.setText("" + menuItem.getIcon());
            }
            // The payload must hold both the specialList and the courseList lists, because their
            // sizes are read below without a null check.
            Map<String, List<?>> payload = (Map<String, List<?>>) menuItem.getPayload();
            List speciallist = payload.get("specialList");
            List<ClassNewsItem> courselist = (List<ClassNewsItem>) payload.get("courseList");
            if (speciallist.size() > 0) {
                View content = LayoutInflater.from(activity.activity).inflate(2130903107, null);
                final MyExpandListView expandView = (MyExpandListView) content.findViewById(R.id.special_exlistilist);
                // The group indicator is removed and every group is expanded in the loop below, so
                // all special entries show open.
                expandView.setGroupIndicator(null);
                // The adapter is kept on the screen and given the screen's cachedIds.
                activity.adapter = new SpecialExpandAdapter(activity.activity, speciallist, activity.cachedIds);
                expandView.setAdapter(activity.adapter);
                for (int i = 0; i < speciallist.size(); i++)
                    expandView.expandGroup(i);
                activity.firstLayout.addView(content);
            }
            if (courselist.size() > 0) {
                for (int i = 0; i < courselist.size(); i++) {
                    // The ids are captured per row, so each CourseClickListener opens its own
                    // course.
                    final String myclassid = ((ClassNewsItem) courselist.get(i)).getMyClassId();
                    final String courseid = ((ClassNewsItem) courselist.get(i)).getCourseId();
                    View listItem = LayoutInflater.from(activity.activity).inflate(2130903106, null);
                    ImageView thumbView = (ImageView) listItem.findViewById(R.id.course_thumb);
                    TextView courseTitleView = (TextView) listItem.findViewById(R.id.course_title);
                    TextView courseTeacherView = (TextView) listItem.findViewById(R.id.course_teacher);
                    TextView courseCountView = (TextView) listItem.findViewById(R.id.course_class);
                    if (courselist != null && courselist.size() > 0) {
                        courseTitleView.setText(((ClassNewsItem) courselist.get(i)).getMyClassName());
                        courseTeacherView.setText("" + ((ClassNewsItem) courselist.get(i)).getTeacher());
                        courseCountView.setText(((ClassNewsItem) courselist.get(i)).getCourseNum() + "");

                        // The cover loads with the class id as cache key, into the same directory
                        // the search adapter uses.
                        ImageLoader.getImageLoader().loadImageCache2SD(((ClassNewsItem) courselist.get(i)).getCoverpic(),
                                (((ClassNewsItem) courselist.get(i)).getMyClassId()),
                                "/.233/233/CONSULT", thumbView, 0x808081, 2130838192);

                        listItem.setOnClickListener(new CourseClickListener(this, courseid, myclassid));
                        activity.secondLayout.addView(listItem);
                    }
                }
            } else {
                // With no courses, thirdLayout is hidden instead.
                activity.thirdLayout.setVisibility(View.GONE);
            }
        } else if (msg != null && activity.loader.getTaskType() == 2) {
            activity.loaded = true;
            ToastUtil.show(activity.activity, activity.getResources().getString(2131165693));
        } else if (msg != null && activity.loader.getTaskType() == 3) {
            activity.loaded = false;
            ToastUtil.show(activity.activity, activity.getResources().getString(2131165716));
        }
    }

    @Override
    public void onStart() {
        // Type 1 uses inline progress hidden in onSuccess; types 2 and 3 create loadingDialog,
        // which onFinish closes under the same test.
        if (activity.loader.getTaskType() == 1) {
            activity.showProgress();
        } else if (activity.loader.getTaskType() == 2 || activity.loader.getTaskType() == 3) {
            activity.loadingDialog = new LoadingDialog(
                    activity.activity, 2131165218, true);
        }

    }

    @Override
    public void onFinish() {
        if (activity.loader.getTaskType() == 2 || activity.loader.getTaskType() == 3) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        switch (activity.loader.getTaskType()) {
            case 1:
                // Every request uses the id extra from the launching intent.
                msg = new NewsApi().loadSpecial(activity.activity, activity.getIntent().getStringExtra("id"),
                        activity.appManager.getCurrentCourse(activity.activity).getClassify());
                break;
            case 2:
                // addCollect gets "1" here, while NewsHandler passes "0".
                msg = new NewsApi().addCollect(activity.activity, activity.getIntent().getStringExtra("id"), "1");
                break;
            case 3:
                msg = new NewsApi().cancelCollect(activity.activity, activity.getIntent().getStringExtra("id"), 0);
                break;
            default:
                break;
        }
        // Any other task type returns a null message.
        return msg;
    }


}
