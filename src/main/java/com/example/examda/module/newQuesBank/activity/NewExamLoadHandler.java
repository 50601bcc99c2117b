/*
 * Runs the loads of the exam screen, choosing the work by the numeric state of activity.loader.
 * a() builds the request for that state: question pages, adding or removing a favourite, saving
 * exam progress, or reading a downloaded paper from the local database. b(Message) then applies
 * what comes back to the activity's fields and views for the same state, while c() and d() show
 * and dismiss the progress view or LoadingDialog. d(Message), e(Message) and f(Message) each
 * either show a full-page status with retry or hand on to the next, ending in a(Message), which
 * reacts by code. Apart from blockingTask, all shared state lives on the activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;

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

class NewExamLoadHandler extends RequestCallback {
	/**
	 * Set only by c() from the loader state and read by a(Message) to decide whether loadCount is
	 * lowered; a(Message) sees whatever value the last c() left.
	 */
	private boolean blockingTask;
	final NQ09_NewExamActivity activity;

	NewExamLoadHandler(final NQ09_NewExamActivity activity_) {
		super();
		this.blockingTask = false;
		activity = activity_;
	}

	@Override
	public void c() {
		// States that load question pages count requests; the first page shows the full progress view
		this.blockingTask = (activity.loader.getState() == 1 || activity.loader.getState() == 6 || activity.loader.getState() == 7 || activity.loader.getState() == 8 || activity.loader.getState() == 9);
		if (activity.loadCount == 0 && this.blockingTask) {
			activity.showProgress();
		} else if (activity.loadCount >= 1 && this.blockingTask) {
			// Any earlier dialog is dismissed before pendingDialog is overwritten; otherwise it
			// would stay open with no reference left to close it.
			if (activity.pendingDialog != null) {
				activity.pendingDialog.dismiss();
			}
			activity.pendingDialog = new LoadingDialog(activity.activity, 2131165216, false);
		} else if (activity.loader.getState() == 3 && (activity.examStatus == 1 || activity.examStatus == -5)) {
			// State 3 is the progress save built in a(); it gets a dialog only for examStatus 1 or
			// -5, the statuses that b() case 3 sends to the result page.
			if (activity.pendingDialog != null) {
				activity.pendingDialog.dismiss();
			}
			activity.pendingDialog = new LoadingDialog(activity.activity, 2131166104, false);
		}
	}

	@Override
	public void d() {
		// Clearing the field after dismissing lets c() and a(Message) skip the dismiss later.
		if (activity.pendingDialog != null) {
			activity.pendingDialog.dismiss();
			activity.pendingDialog = null;
		}
	}

	@Override
	public void d(final Message message) {
		// While the loader is in state 1 and loadCount is below 1, the page becomes a status view
		// with retryAction and the chain stops; otherwise e(Message) gets the message.
		if (activity.loader.getState() == 1 && activity.loadCount < 1) {
			activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), activity.retryAction, true);
		} else {
			this.e(message);
		}
	}

	@Override
	public void e(final Message message) {
		// Makes the same check and shows the same status view as d(Message); otherwise it passes
		// the message on to f(Message).
		if (activity.loader.getState() == 1 && activity.loadCount < 1) {
			activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), activity.retryAction, true);
		} else {
			this.f(message);
		}
	}

	@Override
	public void f(final Message message) {
		// Makes the same check with a different image and text; otherwise a(Message) handles the
		// message.
		if (activity.loader.getState() == 1 && activity.loadCount < 1) {
			activity.showStatusMessageWithAction(2130837584, activity.getString(2131165234), activity.retryAction, true);
		} else {
			this.a(message);
		}
	}

	@Override
	public void a(final Message message) {
		activity.hasNetworkError = false;
		// Undoes the increment that a() made for states 1, 6, 7, 8 and 9, so a retry sends the
		// same count, e.g. 2 before the request, 3 while sent, 2 again here. States 2 and 10 also
		// count up in a(), but c() never marks them blocking.
		if (this.blockingTask) {
			activity.loadCount--;
		}
		// Code 10001 sends the user to O01_UserLoginActivity; the status view or toast further
		// down is reached only by codes not matched here.
		if (message.arg2 == 10001) {
			activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
		} else if (message.arg2 == 20001) {
			// Once RetryLoginClickListener has set forceReload, a repeated 20001 offers only
			// FinishClickListener4, which closes the activity; the return also skips the dismissal
			// at the end.
			if (activity.forceReload) {
				ConfirmDialog2.show(activity.activity, activity.getString(2131166461), activity.getString(2131166464), activity.getString(2131165228), new FinishClickListener4(this));
				return;
			}
			// The dialog shows message.obj as its text; RetryLoginClickListener reloads the
			// current state with forceReload on, and ExitClickListener2 closes the activity.
			ConfirmDialog2.show(activity.activity, 2131166461, message.obj.toString(), 2131166459, 2131166460, new RetryLoginClickListener(this), new ExitClickListener2(this));
		} else if (message.arg2 == 10007) {
			// ReloadClickListener2 restarts the current state with forceReload unchanged;
			// CancelClickListener2 closes the activity.
			ConfirmDialog2.show(activity.activity, 2131166461, activity.getString(2131166462), 2131166459, 2131166460, new ReloadClickListener2(this), new CancelClickListener2(this));
		} else if (this.blockingTask && activity.loadCount < 1 && activity.loader.getState() != 2) {
			// This branch is reached when nothing has loaded yet: the first page lifts loadCount
			// from 0 to 1 in a() and the decrement above brings it back to 0. The state is saved
			// around the status view so the loader keeps the state of this request.
			final int state = activity.loader.getState();
			activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), activity.retryAction, true);
			activity.loader.setState(state);
		} else {
			// Any other code shows message.obj, cast to String, as a toast.
			ToastUtil.show(activity.activity, (String)message.obj);
			// In state 5 the exam also ends: examStatus 2 or -4 exits it, 1 or -5 opens the result
			// page, and any other status stays.
			if (activity.loader.getState() == 5) {
				if (activity.examStatus == 2 || activity.examStatus == -4) {
					activity.exitExam();
				} else if (activity.examStatus == 1 || activity.examStatus == -5) {
					activity.openResultPage();
				}
			}
		}
		// The dialog is dismissed, but the field keeps it until d() clears it.
		if (activity.pendingDialog != null) {
			activity.pendingDialog.dismiss();
		}
	}

	@Override
	public void b(final Message message) {
		// The switch reads the loader state as it is now, so a case applies the result of the
		// request a() sent only while the state is unchanged.
		switch (activity.loader.getState()) {
			case 1:
				// Clears the isPaused flag that a() set before fetching the page.
				activity.isPaused = false;
				final PageResult pageResult3 = (PageResult)message.obj;
				// Code 10009 on the first page shows a status view with its last argument false,
				// where the error paths pass true, and adds no questions.
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				// Only RedoResult data is applied; anything else, null included, returns with
				// nothing changed.
				if (pageResult3.getData() instanceof RedoResult) {
					final RedoResult redoResult2 = (RedoResult)pageResult3.getData();
					activity.examLog = (redoResult2 != null) ? redoResult2.getExamLog() : null;
					// A missing log counts as 0 questions, and both totals take that number.
					final int questionNum = (activity.examLog != null) ? activity.examLog.getQuestionNum() : 0;
					activity.totalCount = questionNum;
					activity.questionTotal = questionNum;
					// loadCount is 1 only for the first page, so the countdown starts once.
					if (activity.loadCount == 1) {
						activity.startCountdown();
					}
					activity.appendQuestions();
					return;
				}
				return;
			case 6:
				final PageResult pageResult4 = (PageResult)message.obj;
				ExamLog examLog = null;
				if (pageResult4 != null) {
					examLog = (ExamLog)pageResult4.getData();
				}
				activity.examLog = examLog;
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				if (activity.examLog != null) {
					// The clock starts on the first page only when time remains; a remainingMillis
					// of 0 leaves it stopped.
					if (activity.loadCount == 1 && activity.remainingMillis > 0L) {
						activity.startCountdown();
					}
					// The total is the larger of the page total and the log's question number,
					// e.g. 48 and 50 give 50.
					activity.totalCount = ((pageResult4.getTotal() > activity.examLog.getQuestionNum()) ? pageResult4.getTotal() : activity.examLog.getQuestionNum());
					activity.questionTotal = activity.totalCount;
					activity.examLogId = activity.examLog.getExamLogId();
					activity.updatePaginationSummary(activity.rootLayout);
					activity.appendQuestions();
					return;
				}
				return;
			case 2:
				final PageResult pageResult5 = (PageResult)message.obj;
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				if (pageResult5.getData() instanceof RedoResult) {
					final RedoResult redoResult3 = (RedoResult)pageResult5.getData();
					activity.examLog = (redoResult3 != null) ? redoResult3.getExamLog() : null;
					int questionNum2 = 0;
					if (activity.examLog != null) {
						questionNum2 = activity.examLog.getQuestionNum();
					}
					activity.totalCount = questionNum2;
					activity.questionTotal = questionNum2;
					if (activity.loadCount == 1) {
						activity.startCountdown();
					}
					activity.appendQuestions();
					return;
				}
				// This is reached when a() found no stored row, no value, unreadable JSON or no
				// "list" object, since each of these leaves the data null and null is no
				// RedoResult.
				activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
				return;
			case 7:
				final PageResult pageResult6 = (PageResult)message.obj;
				ExamLog examLog2 = null;
				if (pageResult6 != null) {
					examLog2 = (ExamLog)pageResult6.getData();
				}
				activity.examLog = examLog2;
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				if (activity.examLog != null) {
					activity.updatePaginationSummary(activity.rootLayout);
					if (activity.loadCount == 1 && activity.remainingMillis > 0L) {
						activity.startCountdown();
					}
					activity.totalCount = ((pageResult6.getTotal() > activity.examLog.getQuestionNum()) ? pageResult6.getTotal() : activity.examLog.getQuestionNum());
					activity.questionTotal = activity.totalCount;
					activity.examLogId = activity.examLog.getExamLogId();
					activity.appendQuestions();
					return;
				}
				return;
			case 8:
				final PageResult pageResult7 = (PageResult)message.obj;
				ExamLog examLog3 = null;
				if (pageResult7 != null) {
					examLog3 = (ExamLog)pageResult7.getData();
				}
				activity.examLog = examLog3;
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				if (activity.examLog != null) {
					activity.updatePaginationSummary(activity.rootLayout);
					// Unlike cases 6 and 7, the first page starts the countdown without checking
					// remainingMillis.
					if (activity.loadCount == 1) {
						activity.startCountdown();
					}
					activity.totalCount = ((pageResult7.getTotal() > activity.examLog.getQuestionNum()) ? pageResult7.getTotal() : activity.examLog.getQuestionNum());
					activity.questionTotal = activity.totalCount;
					activity.examLogId = activity.examLog.getExamLogId();
					activity.appendQuestions();
					return;
				}
				return;
			case 9:
				final PageResult pageResult8 = (PageResult)message.obj;
				ExamLog examLog4 = null;
				if (pageResult8 != null) {
					examLog4 = (ExamLog)pageResult8.getData();
				}
				activity.examLog = examLog4;
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				if (activity.examLog != null) {
					if (activity.loadCount == 1) {
						// The first page runs loadRunnable where other states start the countdown.
						activity.loadRunnable.run();
					}
					activity.totalCount = ((pageResult8.getTotal() > activity.examLog.getQuestionNum()) ? pageResult8.getTotal() : activity.examLog.getQuestionNum());
					activity.questionTotal = activity.totalCount;
					// The record id, the log id and the id the answers are saved under take the same value here.
					activity.paperId = activity.examRecordId = activity.examLogId = activity.examLog.getExamLogId();
					activity.appendQuestions();
					return;
				}
				return;
			case 4:
				// Only code 10006 updates anything; logId is added to markedIds once, with no
				// duplicate, and the button changes only if favButton exists.
				if (message.arg2 == 10006) {
					ToastUtil.show(activity.activity, message.obj.toString());
					if (!activity.markedIds.contains(activity.logId)) {
						activity.markedIds.add(activity.logId);
					}
					if (activity.favButton != null) {
						activity.favButton.setText(activity.getString(2131165489));
						final Drawable drawable = activity.getResources().getDrawable(2130838147);
						// setCompoundDrawables uses the drawable's current bounds, so they are set
						// to its minimum size first.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						activity.favButton.setCompoundDrawables(null, drawable, null, null);
						return;
					}
				}
				return;
			case 5:
				// Mirrors case 4: on code 10006, logId leaves markedIds and favButton gets the
				// other text and icon.
				if (message.arg2 == 10006) {
					ToastUtil.show(activity.activity, message.obj.toString());
					if (activity.markedIds.contains(activity.logId)) {
						activity.markedIds.remove(activity.logId);
					}
					if (activity.favButton != null) {
						activity.favButton.setText(activity.getString(2131165488));
						final Drawable drawable2 = activity.getResources().getDrawable(2130838146);
						drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
						activity.favButton.setCompoundDrawables(null, drawable2, null, null);
						return;
					}
				}
				return;
			case 10:
				final PageResult pageResult9 = (PageResult)message.obj;
				ExamLog examLog5 = null;
				if (pageResult9 != null) {
					examLog5 = (ExamLog)pageResult9.getData();
				}
				activity.examLog = examLog5;
				if (message.arg2 == 10009 && activity.loadCount == 1) {
					activity.showStatusMessageWithAction(2130837562, activity.getString(2131165241), activity.retryAction, false);
					return;
				}
				if (activity.examLog != null) {
					// This state hides the progress view itself and starts no countdown.
					activity.hideProgress();
					activity.totalCount = ((pageResult9.getTotal() > activity.examLog.getQuestionNum()) ? pageResult9.getTotal() : activity.examLog.getQuestionNum());
					activity.questionTotal = activity.totalCount;
					activity.examLogId = activity.examLog.getExamLogId();
					activity.appendQuestions();
				}
				return;
			case 3:
				// On 10006, examStatus -1, 3, -4, -3 or 2 leaves the exam, 1 or -5 opens the
				// result page, and any other status stays; 10001 goes to login.
				activity.hasNetworkError = false;
				if (message.arg2 == 10006) {
					if (activity.examStatus == -1 || activity.examStatus == 3 || activity.examStatus == -4 || activity.examStatus == -3 || activity.examStatus == 2) {
						activity.exitExam();
					} else if (activity.examStatus == 1 || activity.examStatus == -5) {
						activity.openResultPage();
					}
				} else if (message.arg2 == 10001) {
					activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
				}
			default:
		}
	}

	@Override
	public Message a() {
		// Page states raise loadCount before the call, so the count sent is already the new value,
		// e.g. 1 for the first page.
		final int state = activity.loader.getState();
		ExamApi examApi = null;
		switch (state) {
			// States 4 and 5 add or remove logId as a favourite, through the VIP calls when
			// isVipMode is set.
			case 4:
				if (activity.isVipMode) {
					examApi = new ExamApi();
					return examApi.addVipFav(activity.activity, activity.logId);
				}
				examApi = new ExamApi();
				return examApi.addFavorite(activity.activity, activity.logId, 1, 0);
			case 5:
				if (activity.isVipMode) {
					examApi = new ExamApi();
					return examApi.deleteVipFav(activity.activity, activity.logId);
				}
				examApi = new ExamApi();
				return examApi.deleteFavorite(activity.activity, activity.logId, 1);
			case 6:
				activity.extractMode = 7;
				activity.loadCount++;
				examApi = new ExamApi();
				return examApi.extractChapterExam(activity.activity, activity.examRecordId, activity.chapterIndex, activity.extractMode, activity.questionCount, activity.chapterType, 2, activity.forceReload, activity.loadCount, activity.loadType);
			case 7:
				activity.loadCount++;
				examApi = new ExamApi();
				return examApi.fetchYatiExam(activity.activity, activity.examRecordId, activity.paperId, activity.forceReload, activity.loadCount, activity.loadType);
			case 8:
				activity.extractMode = 7;
				activity.loadCount++;
				examApi = new ExamApi();
				return examApi.fetchVipExamHistory(activity.activity, activity.pagerKey, activity.examRecordId, activity.extractMode, 0, activity.loadCount, activity.loadType);
			case 9:
				activity.loadCount++;
				examApi = new ExamApi();
				return examApi.setChallenge(activity.activity, activity.pagerKey, activity.deNum, activity.loadCount, activity.loadType);
			case 10:
				activity.loadCount++;
				examApi = new ExamApi();
				return examApi.fetchExerciseDo(activity.activity, activity.examRecordId, activity.loadCount, activity.loadType, activity.isReview);
			case 1:
				activity.loadCount++;
				activity.isPaused = true;
				int answerType;
				// SPECIALEXAMTYPE exams ask with answer type 7, and all other exam types with 1.
				if (activity.examType == ExamType.SPECIALEXAMTYPE.code) {
					answerType = 7;
				} else {
					answerType = 1;
				}
				examApi = new ExamApi();
				return examApi.fetchExamPage(activity.activity, activity.paperId, activity.loadCount, activity.loadType, false, activity.isReview, false, answerType);
			case 2:
				activity.loadCount++; // the first read starts the clock (b(), case 2), as a page asked online does
				// Reads the downloaded paper from the local database
				activity.appManager.dataDir = "/.233/233/TIKUEND";
				// The paper is looked up by paperId as a string, and only the first row is read.
				final List<Tag2> questionListDown = NetSchoolDatabaseHelper.getInstance(activity.activity).getQuestionListDown(new StringBuilder(String.valueOf(activity.paperId)).toString());
				Tag2 tag2 = null;
				if (questionListDown != null && questionListDown.size() > 0) {
					tag2 = questionListDown.get(0);
				}
				String value = null;
				if (tag2 != null) {
					value = tag2.getValue();
				}
				// A missing value and unparsable JSON both leave an empty object, so count,
				// pgIndex and pgSize read as 0 and the data stays null.
				JSONObject jsonObject = new JSONObject();
				if (value != null) {
					try {
						jsonObject = new JSONObject(value);
					}
					catch (JSONException ex) {
						jsonObject = new JSONObject();
					}
				}
				final PageResult pageResult = new PageResult();
				pageResult.setTotal(jsonObject.optInt("count"));
				pageResult.setPageIndex(jsonObject.optInt("pgIndex"));
				pageResult.setPageSize(jsonObject.optInt("pgSize"));
				final JSONObject optJSONObject = jsonObject.optJSONObject("list");
				Object fromJson = null;
				if (optJSONObject != null) {
					fromJson = RedoResult.fromJson(optJSONObject, activity.isReview);
				}
				pageResult.setData(fromJson);
				final Message message = new Message();
				if (pageResult == null) {
					message.what = 151585171;
					return message;
				}
				// The Message is built here rather than by ExamApi, with the PageResult in obj for
				// b() case 2 to cast back.
				message.what = 151585172;
				message.obj = pageResult;
				return message;
			case 3:
				// For the progress save, VIP mode uses examLogId; otherwise the id is paperId in
				// paper mode and examLogId in any other mode.
				if (activity.isVipMode) {
					examApi = new ExamApi();
					return examApi.pauseVipExam(activity.activity, activity.examLogId, activity.examStatus);
				}
				final String s = activity.isPaperMode() ? activity.paperId : activity.examLogId;
				final int examType = activity.examType;
				int intExtra;
				// The save type works like this: EXERCISEHISTORY sends the "saveAnswerType" intent
				// extra (0 when absent), paper mode sends 1, and any other mode sends examType
				// itself, e.g. examType 3 sends 3.
				if (activity.examType == ExamType.EXERCISEHISTORY.code) {
					intExtra = activity.getIntent().getIntExtra("saveAnswerType", 0);
				} else if (activity.isPaperMode()) {
					intExtra = 1;
				} else {
					intExtra = examType;
				}
				examApi = new ExamApi();
				return examApi.saveExamProgress(activity.activity, s, activity.examStatus, intExtra);
			default:
				return null;
		}
	}
}
