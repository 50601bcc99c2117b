/*
 * Loads the wrong-answer screen in stages through the activity's loader, whose current request
 * type every hook reads to choose what to do. Type 1 fetches categories, picks the current subject
 * and builds the tab menu, then starts type 4 when the launch intent sets isVip and type 2
 * otherwise; types 2, 3 and 4 store subCategories, records or markItems and show either the scroll
 * list or the expandable list. Type 1 problems are reported through a status message and the other
 * types through an error view, and every report offers the activity's loadCallback as the retry
 * action.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.Chapter;
import com.example.examda.module.newQuesBank.model.ChapterInfo;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ErrorQuestLoadCallback extends RequestCallback {
    /**
     * Host activity; these hooks read and write its loader, data lists, tabs and views directly.
     */
    final NQ20_QuestErrorActivity activity;
    ErrorQuestLoadCallback(NQ20_QuestErrorActivity activity) {
        this.activity=activity;
    }
    /**
     * Only the category request blocks with the progress indicator; the list requests keep the
     * content view visible while loading.
     */
    @Override
    public void onPreRequest() {
        // 显示请求加载提示
        if (activity.loader.getRequestType() == 1) {
            activity.showProgress();
        }
        else {
            activity.showContentView();
        }

    }

    /**
     * Runs the API call for the current request type. An unknown type returns null, and onSuccess
     * then returns early because it reads message.obj.
     */
    @Override
    public Message doRequest() {
        Message response = null;
        // Each call sends currentSubjectId as a string, so the id chosen when type 1 succeeds is
        // the one types 2 to 4 send.
        switch (activity.loader.getRequestType()) {
            case 1: // 分类
                response = new ExamApi().fetchCategory(activity.activity, "" + activity.currentSubjectId);
                break;
            case 2: // 错题章节
                response = new ExamApi().fetchErrorsByType(activity.activity, "" + activity.currentSubjectId);
                break;
            case 3: // 错题小节
                response = new ExamApi().fetchErrorsByChapter(activity.activity, "" + activity.currentSubjectId);
                break;
            case 4: // 标记列表
                // The marked list is fetched with fixed extra arguments "false", 1 and 20, so only
                // what that single call returns is shown.
                response = new ExamApi().fetchVipErrorList(activity.activity, "" + activity.currentSubjectId, "false", 1, 20);
                break;
        }

        return response;
    }

    @Override
    public void onSuccess(Message message) {
        // A null category payload hides the progress indicator and offers a retry. For other
        // types a null payload is ignored silently.
        if (message.obj == null) {
            // Type 1 also hides the progress indicator, which onPreRequest showed only for that
            // type; other types just return.
            if (activity.loader.getRequestType() == 1) {
                activity.hideProgress();
                activity.showStatusMessageWithAction(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
            }
            return;
        }

        switch (activity.loader.getRequestType()) {
            case 1:
                activity.hideProgress();
                // Only arg2 equal to 10006 reads message.obj as a category list; any other code
                // shows message.obj, turned into text, as the status message.
                if (message.arg2 == 10006) {
                    activity.categories = (List<ClassTreeNode>) message.obj;
                    // An empty or null list is treated like a failed load and offers a retry
                    // instead of going on.
                    if (activity.categories == null || activity.categories.size() == 0) {
                        activity.showStatusMessageWithAction(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                        return;
                    }
                    // 更新分类切换组件
                    ClassTreeNode ct = activity.categories.get(0);
                    if (ct != null) {
                        // The tab menu is rebuilt on each success: two fixed entries, plus a third
                        // only for vip type 1 or 2; e.g. vip type 0 gives two entries, vip type 2
                        // gives three.
                        activity.errorItems = new ArrayList<HashMap<String, Object>>();
                        HashMap<String, Object> item1 = new HashMap<String, Object>();
                        item1.put("title", activity.getString(R.string.module_quest_error_short_error_items));
                        activity.errorItems.add(item1);
                        HashMap<String, Object> item2 = new HashMap<String, Object>();
                        item2.put("title", activity.getString(R.string.module_quest_error_short_error_clear_items));
                        activity.errorItems.add(item2);
                        if (activity.appManager.getUserProfile(activity.activity).getVipType() == 1
                                || activity.appManager.getUserProfile(activity.activity).getVipType() == 2) {
                            HashMap<String, Object> item5 = new HashMap<String, Object>();
                            item5.put("title", activity.getString(R.string.redo_exam_mark_title));
                            activity.errorItems.add(item5);
                        }

                        // The marks tab starts with the first entry's title; the isVip path below
                        // replaces it.
                        activity.tabMarks.setText(activity.getString(R.string.module_quest_error_short_error_items));
                        // With children, the first child becomes the subject, e.g. children [A, B]
                        // select A; with none, the root node's own id and name are used.
                        if (ct.getChildren() != null && ct.getChildren().size() > 0) {
                            activity.currentSubjectId = ((ClassTreeNode) ct.getChildren().get(0)).getId();
                            activity.tabSubject.setText(((ClassTreeNode) ct.getChildren().get(0)).getName());
                        }
                        else {
                            activity.currentSubjectId = ct.getId();
                            activity.tabSubject.setText(ct.getName());
                        }
                        // 带参数进入时直接加载vip标记重做列表
                        if(activity.getIntent().getBooleanExtra("isVip", false))
                        {
                            // An isVip extra, false when absent, jumps straight to the marked list
                            // (type 4) with the tab label to match; otherwise the chapter list
                            // (type 2) follows. Either way a second request starts from inside
                            // this handler.
                            activity.tabMarks.setText(activity.getString(com.example.examda.R.string.redo_exam_mark_title));
                            activity.loader.startRequest(4, activity.loadCallback);
                        }else  activity.loader.startRequest(2, activity.loadCallback);
                    }
                }
                else {
                    activity.showStatusMessageWithAction(R.drawable.statusbar_attention, "" + message.obj, activity.loadCallback, false);
                }
                break;

            case 2:
                // showEmptyView runs first for each list type whatever arg2 is; the branches below
                // then show either a list or an error view.
                activity.showEmptyView();
                if (message.arg2 == 10006) {
                    // Type 2 keeps the loaded list in subCategories, shows the scroll list, hides
                    // the expandable list and asks scrollAdapter to refresh.
                    activity.subCategories = (List) message.obj;
                    if (activity.subCategories == null || activity.subCategories.size() == 0) {
                        activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                        return;
                    }
                    activity.scrollList.setVisibility(View.VISIBLE);
                    activity.expandList.setVisibility(View.GONE);
                    activity.scrollAdapter.refresh();
                }
                else if (message.arg2 == 10009) {
                    // 10009 shows the generic retry text; any other code shows message.obj as
                    // text.
                    activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                }
                else {
                    activity.showErrorView(R.drawable.statusbar_attention, "" + message.obj, activity.loadCallback, false);
                }
                break;
            case 3:
                activity.showEmptyView();
                if (message.arg2 == 10006) {
                    // Type 3 stores ChapterInfo groups in records and shows the expandable list;
                    // setRedoMode(false) makes the adapter read records and also triggers the
                    // redraw.
                    activity.records = (List<ChapterInfo>) message.obj;
                    if (activity.records == null || activity.records.size() == 0) {
                        activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                        return;
                    }

                    activity.scrollList.setVisibility(View.GONE);
                    activity.expandList.setVisibility(View.VISIBLE);
                    activity.expandAdapter.setRedoMode(false);
                }
                else if (message.arg2 == 10009) {
                    activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                }
                else {
                    activity.showErrorView(R.drawable.statusbar_attention, "" + message.obj, activity.loadCallback, false);
                }
                break;

            case 4:
                activity.showEmptyView();
                if (message.arg2 == 10006) {
                    // Type 4 mirrors type 3 but fills markItems with Chapter groups and turns redo
                    // mode on, so the adapter switches to markItems.
                    activity.markItems = (List<Chapter>) message.obj;
                    if (activity.markItems == null || activity.markItems.size() == 0) {
                        activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                        return;
                    }
                    activity.scrollList.setVisibility(View.GONE);
                    activity.expandList.setVisibility(View.VISIBLE);
                    activity.expandAdapter.setRedoMode(true);
                }
                else if (message.arg2 == 10009) {
                    activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, false);
                }
                else {
                    activity.showErrorView(R.drawable.statusbar_attention, "" + message.obj, activity.loadCallback, false);
                }
                break;
        }
    }

    /**
     * Client errors, network errors and timeouts follow the same split as failures: type 1 gets a
     * status message, the list types an error view, each with the retry callback.
     */
    @Override
    public void onClientError(Message message) {
        // 发送客户端异常
        if (activity.loader.getRequestType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.statusbar_notice, activity.getString(R.string.module_common_request_client_exception), activity.loadCallback, true);
        }
        else {
            activity.showErrorView(R.drawable.statusbar_notice, activity.getString(R.string.module_common_request_client_exception), activity.loadCallback, true);
        }
    }

    /**
     * Shows the same client-exception text as onClientError; only the hook differs.
     */
    @Override
    public void onNetworkError(Message message) {
        // 网络错误异常
        if (activity.loader.getRequestType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.statusbar_notice, activity.getString(R.string.module_common_request_client_exception), activity.loadCallback, true);
        }
        else {
            activity.showErrorView(R.drawable.statusbar_notice, activity.getString(R.string.module_common_request_client_exception), activity.loadCallback, true);
        }
    }

    /**
     * Timeouts use the reload icon and a text resource given as a raw id rather than an R
     * constant.
     */
    @Override
    public void onTimeout(Message message) {
        // 请求超时
        if (activity.loader.getRequestType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.statusbar_reload, activity.getString(2131165232), activity.loadCallback, true);
        }
        else {
            activity.showErrorView(R.drawable.statusbar_reload, activity.getString(2131165232), activity.loadCallback, true);
        }
    }

    @Override
    public void onFailure(Message message) {
    	// 处理session token失效
        if(message.arg2==10001)
        {
         // On arg2 10001 a dialog offers a login redirect or a no-op dismissal; the failure
         // message below is shown too, so both appear together.
         ConfirmDialog2.show(activity.activity, 2131165226, activity.getString(R.string.module_common_request_token_exception), R.string.module_own_login_in_btn_title, R.string.common_back, new LoginRedirectListener2(this), new NoOpClickListener4(this));
        }
        // For type 1 the text is the empty-data message, while list types get the generic retry
        // text.
        if (activity.loader.getRequestType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.statusbar_red_warning, activity.getString(R.string.module_common_request_empty_data), activity.loadCallback, true);
        }
        else {
            activity.showErrorView(R.drawable.statusbar_attention, activity.getString(R.string.module_common_request_data_failed_and_retry), activity.loadCallback, true);
        }
    }
}
