/*
 * Runs the paper detail screen's requests through the activity's loader, whose state number picks
 * what buildRequest sends and how the reply is handled. buildRequest returns the Message for the
 * current state, showProgress and hideProgress choose a progress view or LoadingDialog by state,
 * and onSuccess updates activity fields and the view. On success state 4 chains into state 5, so
 * saving offline answers is always followed by clearing the pause record. Callers switch states
 * through loader.setState together with taskListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.model.PageResult;
import com.example.examda.model.Tag2;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.RedoResult;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader states: 1 fetch paper, 2 check exam, 3 parse the cached paper JSON,
 * 4 save offline answers, 5 clear the offline record.
 */
class PaperDetailHandler extends RequestCallback {

    final NQ08_ExamPaperDetailActivity activity;

    PaperDetailHandler(NQ08_ExamPaperDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showProgress() {
        // State 1 uses the screen's progress view and state 4 a dialog kept in activity.dialog, so
        // onFailure and hideProgress can dismiss it; other states show none.
        if (activity.loader.getState() == 1) {
            activity.showProgress();
        } else if (activity.loader.getState() == 4) {
            activity.dialog = new LoadingDialog(activity.activity, 2131165218, false);
        }
    }

    @Override
    public void hideProgress() {
        // Only the state 4 dialog is dismissed here; the state 1 progress view is hidden in
        // onSuccess after data arrives.
        if (activity.loader.getState() == 4
                && activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message message) {
        // Any open dialog is dismissed on failure, whatever the state.
        if (activity.dialog != null)
            activity.dialog.dismiss();

        // An arg2 of 10001 sends the user to login whatever the state.
        if (message.arg2 == 10001) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else if (activity.loader.getState() == 2) {
            // A failed exam check is handed to onSuccess, which reads message.obj as the check
            // result.
            onSuccess(message);
        } else if (activity.loader.getState() == 1) {
            // Only a failed paper fetch shows the bad-network status with a retry action; other
            // states just toast.
            activity.showStatusMessageWithAction(R.drawable.icon_bad_network, activity.getString(R.string.tip_bad_network),
                    activity.taskListener, true);
        } else {
            ToastUtil.show(activity.activity, activity.getString(R.string.network_slow));
        }
    }

    @Override
    public void onSuccess(Message message) {
        switch (activity.loader.getState()) {
            case 1: {
                PageResult<PaperDetail> pageResult = (PageResult<PaperDetail>) message.obj;
                // A null result or null data shows the no-data state and returns before
                // hideProgress.
                if (pageResult == null || pageResult.getData() == null) {
                    activity.showStatusMessageWithAction(R.drawable.icon_wusc, activity.getString(R.string.nodata),
                            activity.taskListener, false);
                    return;
                }
                activity.hideProgress();
                activity.paperDetail = pageResult.getData();
                // showPaperDetail is reached only when the papers list is present.
                if (activity.paperDetail == null || activity.paperDetail.getPapers() == null) {
                    activity.showStatusMessageWithAction(R.drawable.icon_wusc, activity.getString(R.string.nodata),
                            activity.taskListener, false);
                    return;
                }
                activity.showPaperDetail(activity.paperDetail);
                break;
            }

            case 2: {
                // A result of "1" opens the exam with goToExam(false) and "2" with goToExam(true);
                // any other text is shown as a toast.
                String action = message.obj.toString();
                if (action.equals("1")) {
                    activity.goToExam(false);
                } else if (action.equals("2")) {
                    activity.goToExam(true);
                } else {
                    ToastUtil.show(activity.activity, action);
                }
                break;
            }

            case 3: {
                // Here message.obj is the PaperDetail built in buildRequest, which is null for bad
                // JSON or JSON without a list object.
                activity.paperDetail = (PaperDetail) message.obj;
                if (activity.paperDetail == null || activity.paperDetail.getPapers() == null) {
                    activity.showStatusMessageWithAction(R.drawable.icon_wusc, activity.getString(R.string.nodata),
                            activity.taskListener, false);
                    return;
                }
                activity.hideProgress();
                activity.showPaperDetail(activity.paperDetail);
                break;
            }

            case 5: {
                // Clears this paper's stored load value in the local database and resets
                // lastRecordId.
                NetSchoolDatabaseHelper.getInstance(activity.activity)
                        .updateQuestionLoad(activity.paperId + "", "");
                activity.lastRecordId = "";
                ToastUtil.show(activity.activity, activity.getString(R.string.offline_deleted));
                break;
            }

            case 4:
                // Called while the state is still 4, because after setState(5) hideProgress would
                // no longer match state 4 and the dialog would stay open.
                hideProgress();

                // Moving to state 5 makes savePauseExam run next.
                activity.loader.setState(5, activity.taskListener);
                break;
        }
    }

    @Override
    public Message buildRequest() {
        // Stays null for any state outside 1 to 5.
        Message msg = null;
        ExamApi api;
        switch (activity.loader.getState()) {
            case 1: {
                api = new ExamApi();
                msg = api.fetchPaper(activity.activity, activity.paperId);
                break;
            }

            case 2: {
                api = new ExamApi();
                msg = api.checkExamDo(activity.activity, activity.paperId, false, activity.paperMode);
                break;
            }

            case 3: {
                JSONObject body;
                try {
                    // In state 3, activity.paperName holds the cached paper JSON, and its list
                    // object becomes the PaperDetail.
                    body = new JSONObject(activity.paperName);
                } catch (JSONException e) {
                    // Malformed JSON yields a null detail, which onSuccess shows as no data.
                    body = null;
                }
                // No API call builds this message, so what and obj are set here.
                msg = new Message();
                msg.what = 151585172;
                PaperDetail detail = null;
                JSONObject listObj = body != null ? body.optJSONObject("list") : null;
                if (listObj != null) {
                    detail = PaperDetail.fromJson(listObj);
                }
                msg.obj = detail;
                break;
            }

            case 4: {
                Tag2 item;
                String blob;
                // Only the first cached row for this paper is used; a missing row or value, or
                // JSON that fails to parse, leaves examLog null and sends an empty answer string.
                List<Tag2> cached = NetSchoolDatabaseHelper.getInstance(activity.activity)
                        .getQuestionListDown(activity.paperId + "");
                item = (cached == null || cached.size() <= 0) ? null : cached.get(0);
                blob = item != null ? item.getValue() : null;
                JSONObject parsed = null;
                try {
                    if (blob != null) {
                        parsed = new JSONObject(blob);
                    }
                } catch (JSONException e) {
                    // ignore, fall through
                }
                JSONObject listObj = parsed != null ? parsed.optJSONObject("list") : null;
                RedoResult redoResult = listObj != null ? RedoResult.fromJson(listObj) : null;
                ExamLog examLog = redoResult != null ? redoResult.getExamLog() : null;

                String serialized = "";
                if (examLog != null) {
                    List<Question> questions = examLog.getQuestions();
                    for (int i = 0; i < questions.size(); i++) {
                        // Questions with an empty user answer are left out.
                        if (!questions.get(i).getUserAnswer().equals("")) {
                            // Each answered question adds examId[-]answer[-]examType[|]; ids 7 and
                            // 9 with answers A and BC of type 1 give 7[-]A[-]1[|]9[-]BC[-]1[|].
                            serialized += questions.get(i).getExamId() + "[-]"
                                    + questions.get(i).getUserAnswer() + "[-]"
                                    + questions.get(i).getExamType() + "[|]";
                        }
                    }
                }
                api = new ExamApi();
                msg = api.saveAnswer(activity.activity, activity.paperId, 1, serialized, 1);
                break;
            }

            case 5: {
                api = new ExamApi();
                msg = api.savePauseExam(activity.activity, activity.paperId, 1);
                break;
            }
        }

        return msg;
    }

}
