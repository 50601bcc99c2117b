/*
 * Runs every exam-data load of NQ04_NewExActivity through one RequestCallback that branches on
 * activity.loader.getType(), which has cases 1 to 12. request() builds the call for the current
 * type and, for the paged types, raises activity.requestCount first and passes it along. onSuccess
 * reads the result into examLog, totalCount, loadedQuestions and examLogId, then calls
 * onQuestionsLoaded. The error callbacks fall from onRequestError through onResponseError and
 * onNetworkError into onFailure, except type 1, which stops at the first one with a retry screen.
 * onFailure rolls back the counter and chooses a login screen, dialog, toast or retry screen by
 * msg.arg2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.model.PageResult;
import com.example.examda.model.Tag2;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.module.newQuesBank.model.RedoResult;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求回调处理，封装各题库类型的数据加载与错误处理
 */
class ExamActivityHandler extends RequestCallback {
    /**
     * Activity whose fields this handler reads and writes; the dialog listeners reach it through
     * this field.
     */
    final NQ04_NewExActivity activity;

    ExamActivityHandler(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // flag is true exactly for types 2, 4, 6, 8, 9, 11 and 12, the same types whose request()
        // branch raises requestCount; onFailure uses it to undo that raise.
        activity.flag = (activity.loader.getType() == 2 || activity.loader.getType() == 4 || activity.loader.getType() == 6 || activity.loader.getType() == 8 || activity.loader.getType() == 9 || activity.loader.getType() == 11 || activity.loader.getType() == 12) ? true : false;
        // When such a type has already counted a request, only a loading dialog is shown; in every
        // other case loadData() is called.
        if (activity.flag && activity.requestCount > 0) {
            activity.loadingDialog = new LoadingDialog(activity.activity, R.string.loading, false);
        } else
            activity.loadData();
    }

    @Override
    public void onFinish() {
        // Null when onStart took the loadData() path and no dialog was ever made.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onRequestError(Message msg) {
        // Type 1 ends the error chain here with a retry screen; every other type passes on to
        // onResponseError, then onNetworkError, then onFailure, so all failures of types 2 to 12
        // reach onFailure.
        if (activity.loader.getType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.error, activity.getString(R.string.please_click_to_retry), activity.loadCallback, true);
            // The type is written back after the status screen is shown, keeping the loader on
            // type 1 whatever that call does to it.
            activity.loader.setType(1);
        } else
            onResponseError(msg);
    }

    @Override
    public void onResponseError(Message msg) {
        if (activity.loader.getType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.error, activity.getString(R.string.please_click_to_retry), activity.loadCallback, true);
            activity.loader.setType(1);
        } else
            onNetworkError(msg);
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.loader.getType() == 1) {
            // Same as the branches above, but with the network-error image and the load-failed
            // message.
            activity.showStatusMessageWithAction(R.drawable.error_network, activity.getString(R.string.load_failed_click_to_retry), activity.loadCallback, true);
            activity.loader.setType(1);
        } else
            onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        // Undoes the raise that request() made for this paged type, so a retry sends the same
        // counter again: a failed third request takes requestCount from 3 back to 2, and the retry
        // raises it to 3 once more.
        if (activity.flag)
            activity.requestCount -= 1;
        // Clearing requestSent lets QuestionPagerAdapter ask for the next batch again when the
        // last page is shown.
        activity.requestSent = false;
        // Code 10001 sends the user to the login screen.
        if (msg.arg2 == 10001) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else if (msg.arg2 == 20001) {
            // Code 20001 gets one retry. Once ConfirmRetryClickListener has set confirmedRetry,
            // the dialog only offers to finish, with a generic error text. Before that, it shows
            // the server message with cancel, which finishes, and retry.
            if (activity.confirmedRetry) {
                ConfirmDialog2.show(activity.activity, activity.getString(R.string.hint), activity.getString(R.string.error), activity.getString(R.string.sure),
                        new FinishClickListener2(this));
            } else {
                ConfirmDialog2.show(activity.activity, R.string.hint, msg.obj.toString(), R.string.cancel, R.string.button_retry, new FinishClickListener22(this), new ConfirmRetryClickListener(this));
            }
        } else if (msg.arg2 == 10007) {
            // Code 10007 shows the empty-redo-log message; retry reloads the current type without
            // setting confirmedRetry, and cancel finishes.
            ConfirmDialog2.show(activity.activity, R.string.hint, activity.getString(R.string.redo_exlog_is_empty), R.string.cancel, R.string.button_retry, new FinishClickListener3(this), new RetryClickListener(this));
        } else {
            // Any other code: if requestCount is still above zero after the rollback, only a toast
            // is shown and the loaded questions stay; a first request that fails (1 rolled back to
            // 0) replaces the screen with a retry status.
            if (activity.requestCount > 0)
                ToastUtil.show(activity.activity, msg.obj.toString());
            else {
                // Saved before showStatusMessageWithAction and restored after it, so the loader
                // keeps the failed type across that call.
                int type = activity.loader.getType();
                activity.showStatusMessageWithAction(R.drawable.choose_change, activity.getString(R.string.load_failed_click_to_retry), activity.loadCallback, true);
                activity.loader.setType(type);
            }
        }
    }

    @Override
    public void onSuccess(Message msg) {
        PageResult pageResult;
        // Most cases treat code 10009 alike. With requestCount at 1, the empty-exam screen is
        // shown without a retry action and nothing is loaded. With a higher count, requestCount is
        // lowered by one (3 becomes 2) and the result is read as usual. Cases 7 and 9 act on 10009
        // only when requestCount is 1, and case 9 never lowers it.
        switch (activity.loader.getType()) {
            case 1:
                // Type 1 wraps an ExamLog in a PageResult. The instanceof check skips loading when
                // the data is null or of another class, and the question number sets both
                // totalCount and loadedQuestions.
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                if (pageResult.getData() instanceof ExamLog) {
                    activity.examLog = (ExamLog) pageResult.getData();
                    activity.totalCount = activity.loadedQuestions = activity.examLog != null ? activity.examLog.getQuestionNum() : 0;
                    activity.onQuestionsLoaded();
                }
                break;
            case 2:
                // Clears the in-flight mark that request() set for type 2.
                activity.requestSent = false;
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                // Type 2 carries a RedoResult whose ExamLog also supplies examLogId.
                if (pageResult.getData() instanceof RedoResult) {
                    RedoResult redoResult = (RedoResult) pageResult.getData();
                    activity.examLog = redoResult != null ? redoResult.getExamLog() : null;
                    activity.totalCount = activity.loadedQuestions = activity.examLog.getQuestionNum();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.onQuestionsLoaded();
                }
                break;
            case 3:
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                // Types 3 and 7 get the ExamLog directly in msg.obj, not wrapped in a PageResult.
                if (msg.obj instanceof ExamLog) {
                    activity.examLog = (ExamLog) msg.obj;
                    activity.totalCount = activity.loadedQuestions = activity.examLog != null ? activity.examLog.getQuestionNum() : 0;
                    activity.onQuestionsLoaded();
                }
                break;
            case 4:
                activity.requestSent = false;
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                if (msg.obj instanceof ExamLog) {
                    activity.examLog = (ExamLog) msg.obj;
                    // totalCount is the larger of the questions list size (0 for a null list) and
                    // getQuestionNum(). For example, 12 questions with a number of 10 gives 12,
                    // and 5 questions with 20 gives 20.
                    activity.totalCount = activity.loadedQuestions = activity.examLog != null ? (activity.examLog.getQuestions() != null ? activity.examLog.getQuestions().size() : 0) <= activity.examLog.getQuestionNum() ? activity.examLog.getQuestionNum() : (activity.examLog.getQuestions() != null ? activity.examLog.getQuestions().size() : 0) : 0;
                    activity.onQuestionsLoaded();
                }
                break;
            case 5:
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                // Type 5 reads the PageResult that request() built from the local database; when
                // the stored JSON had no list, data is null and nothing is loaded.
                if (pageResult.getData() instanceof RedoResult) {
                    RedoResult redoResult = (RedoResult) pageResult.getData();
                    activity.examLog = redoResult != null ? redoResult.getExamLog() : null;
                    activity.loadedQuestions = activity.totalCount = activity.examLog.getQuestionNum();
                    activity.onQuestionsLoaded();
                }
                break;
            case 6:
                activity.requestSent = false;
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                if (pageResult.getData() instanceof ExamLog) {
                    activity.examLog = (ExamLog) pageResult.getData();
                    // Takes the larger of getQuestionNum() and the page count: 10 against 35 gives
                    // 35.
                    activity.totalCount = activity.loadedQuestions = activity.examLog.getQuestionNum() >= pageResult.getCount() ? activity.examLog.getQuestionNum() : pageResult.getCount();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.onQuestionsLoaded();
                }
                break;
            case 7:
                if (msg.arg2 == 10009 && activity.requestCount == 1) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                if (msg.obj instanceof ExamLog) {
                    activity.examLog = (ExamLog) msg.obj;
                    activity.totalCount = activity.loadedQuestions = activity.examLog != null ? activity.examLog.getQuestionNum() : 0;
                    activity.onQuestionsLoaded();
                }
                break;
            case 8:
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                // Types 8 to 12 cast the PageResult data to ExamLog. When it is present,
                // resetState() runs before the counts are set, and the counts come from
                // pageResult.getCount() rather than from the log.
                activity.examLog = pageResult != null ? (ExamLog) pageResult.getData() : null;
                if (activity.examLog != null) {
                    activity.resetState();
                    activity.loadedQuestions = activity.totalCount = pageResult.getCount();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.onQuestionsLoaded();
                } else {
                    // With no ExamLog, a toast appears only when requestCount is above 1;
                    // otherwise nothing is shown.
                    if (activity.requestCount > 1)
                        ToastUtil.show(activity.activity, activity.getString(R.string.error));
                }
                break;
            case 9:
                pageResult = ((PageResult) msg.obj);
                // Type 9 shows the empty screen only when requestCount is 1; otherwise it reads
                // the result without lowering requestCount.
                if (msg.arg2 == 10009 && activity.requestCount == 1) {
                    activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                    break;
                }
                activity.examLog = pageResult != null ? (ExamLog) pageResult.getData() : null;
                if (activity.examLog != null) {
                    activity.resetState();
                    activity.loadedQuestions = activity.totalCount = pageResult.getCount();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.onQuestionsLoaded();
                }
                break;
            case 10:
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                activity.examLog = pageResult != null ? (ExamLog) pageResult.getData() : null;
                if (activity.examLog != null) {
                    activity.resetState();
                    activity.loadedQuestions = activity.totalCount = pageResult.getCount();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.logId = activity.examLogId; // NQ05 hands the easy-error set in under NQ04's logId
                    activity.onQuestionsLoaded();
                }
                break;
            case 11:
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                activity.examLog = pageResult != null ? (ExamLog) pageResult.getData() : null;
                if (activity.examLog != null) {
                    activity.resetState();
                    activity.loadedQuestions = activity.totalCount = pageResult.getCount();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.onQuestionsLoaded();
                }
                break;
            case 12:
                pageResult = ((PageResult) msg.obj);
                if (msg.arg2 == 10009) {
                    if (activity.requestCount == 1) {
                        activity.showStatusMessageWithAction(R.drawable.error_empty_exam, activity.getString(R.string.exam_is_empty), activity.loadCallback, false);
                        break;
                    } else
                        activity.requestCount -= 1;
                }
                activity.examLog = pageResult != null ? (ExamLog) pageResult.getData() : null;
                if (activity.examLog != null) {
                    activity.resetState();
                    activity.loadedQuestions = activity.totalCount = pageResult.getCount();
                    activity.examLogId = activity.examLog.getExamLogId();
                    activity.onQuestionsLoaded();
                } else {
                    // Same toast rule as type 8.
                    if (activity.requestCount > 1)
                        ToastUtil.show(activity.activity, activity.getString(R.string.error));
                }
                break;
        }
    }

    @Override
    public Message request() {
        // Stays null for a type outside 1 to 12.
        Message msg = null;
        switch (activity.loader.getType()) {
            case 1:
                msg = new ExamApi().fetchChapterDo(activity.activity, activity.currentId, activity.completed);
                break;
            case 2:
                // requestSent marks a request in flight until case 2 of onSuccess, or onFailure,
                // clears it; requestCount is raised before the call and passed to it.
                activity.requestSent = true;
                activity.requestCount += 1;
                int confirm;
                // confirm is 7 for the special exam type and 1 for every other type.
                confirm = activity.examType != ExamType.SPECIALEXAMTYPE.code ? 1 : 7;
                msg = new ExamApi().fetchExamPage(activity.activity, activity.currentId, activity.requestCount, activity.categoryId, activity.isReview, activity.completed, false, confirm);
                break;
            case 3:
                // The completed flag is sent as the string "1" or "0".
                String reverse = activity.completed ? "1" : "0";
                msg = new ExamApi().updateDailyStatus(activity.activity, activity.currentId + "", reverse);
                break;
            case 4:
                activity.requestSent = true;
                activity.requestCount += 1;
                // requestCount and a fixed 10 are passed with the class, chapter and error-exam
                // type.
                msg = new ExamApi().fetchUserErrorQuestions(activity.activity, activity.classId, activity.chapterId, activity.errorExamType, activity.requestCount, 10, activity.completed);
                break;
            case 5:
                // 从本地数据库读取缓存的题目数据
                activity.appManager.dataDir = "/.233/233/TIKUEND";
                // Type 5 makes no network call. It takes the first Tag2 stored for currentId and
                // parses its value as JSON. A null or empty list, a null value or unparsable JSON
                // each leave errorRedoObj null.
                List tagList = NetSchoolDatabaseHelper.getInstance(activity.activity).getQuestionListDown(activity.currentId + "");
                Tag2 tag = tagList != null && tagList.size() > 0 ? (Tag2) tagList.get(0) : null;
                String errorRedoData = tag != null ? tag.getValue() : null;
                JSONObject errorRedoObj = null;
                try {
                    errorRedoObj = errorRedoData != null ? new JSONObject(errorRedoData) : null;
                } catch (JSONException e) {
                    // 数据无法解析时按无数据处理
                }
                PageResult pageResult = new PageResult();
                if (errorRedoObj != null) {
                    // optInt gives 0 for a missing key, so absent paging fields read as 0.
                    pageResult.setCount(errorRedoObj.optInt("count"));
                    pageResult.setPgIndex(errorRedoObj.optInt("pgIndex"));
                    pageResult.setPgSize(errorRedoObj.optInt("pgSize"));
                    JSONObject mJSONObject = errorRedoObj.optJSONObject("list");
                    pageResult.setData(mJSONObject != null ? RedoResult.fromJson(mJSONObject, activity.completed) : null);
                }
                // This Message is built here, not by ExamApi; what gets one constant when nothing
                // was read, and another, with the PageResult as obj, when something was.
                msg = new Message();
                if (errorRedoObj == null)
                    msg.what = 151585171;
                else {
                    msg.what = 151585172;
                    msg.obj = pageResult;
                }
                break;
            case 6:
                activity.requestSent = true;
                activity.requestCount += 1;
                msg = new ExamApi().fetchFavListPage(activity.activity, activity.classId + "", activity.requestCount, activity.categoryId);
                break;
            case 7:
                msg = new ExamApi().fetchNoteNews(activity.activity, activity.examId, activity.eType);
                break;
            case 8:
                // Sets searchFlag to 1 and raises requestCount before the call.
                activity.searchFlag = 1;
                activity.requestCount += 1;
                // listType follows the VIP mode (examFlag); any other mode keeps its earlier value.
                if (activity.examFlag == ExamType.VIPERRORQUES.code)
                    activity.listType = 8;
                else if (activity.examFlag == ExamType.VIPFAVQUES.code)
                    activity.listType = 9;
                else if (activity.examFlag == ExamType.VIPQUES.code)
                    activity.listType = 7;
                msg = new ExamApi().extractChapterExam(activity.activity, activity.currentId, activity.currentChapterId, activity.listType, activity.chapterFlag, activity.chapterPage, activity.searchFlag, activity.vipRedo, activity.requestCount, activity.categoryId);
                break;
            case 9:
                activity.requestCount += 1;
                // Type 9 always asks with listType 7 and a fixed 0 in the argument after it.
                activity.listType = 7;
                msg = new ExamApi().fetchVipExamHistory(activity.activity, activity.classId, activity.currentId, activity.listType, 0, activity.requestCount, activity.categoryId);
                break;
            case 10:
                // Type 10 leaves requestCount alone and passes its flags through unchanged.
                msg = new ExamApi().setEasyError(activity.activity, activity.currentId, activity.chapterId, activity.randomFlag, activity.errorRedoFlag, activity.continueFlag);
                break;
            case 11:
                activity.requestCount += 1;
                msg = new ExamApi().fetchExerciseDo(activity.activity, activity.currentId, activity.requestCount, activity.categoryId, activity.completed);
                break;
            case 12:
                activity.requestCount += 1;
                // confirmedRetry, set by ConfirmRetryClickListener, is sent with the type 12
                // request.
                msg = new ExamApi().fetchYatiExam(activity.activity, activity.currentId, activity.redoExamLogId, activity.confirmedRetry, activity.requestCount, activity.categoryId);
                break;
        }
        return msg;
    }
}
