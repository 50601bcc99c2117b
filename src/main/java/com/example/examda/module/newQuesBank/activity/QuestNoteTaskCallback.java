/*
 * Runs every network request of the note screen and applies the results, choosing what to do by
 * loader state. State 1 loads the category tree, 2 the first page of notes, 3 a refresh, 4 the
 * next page, and 5 deletes a note. doInBackground reads dateTime, pageIndex, pageSize and
 * subjectName from the activity, and onSuccess writes back questions, subItems, pageIndex and
 * pageLoaded. A successful state 1 chains into state 2 with a default filter. For states other
 * than 1, failures fall from onNoNetwork through onTimeout and onServerError down to onFailure.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.ResultHolder;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class QuestNoteTaskCallback extends RequestCallback {

    final NQ22_QuestNoteActivity activity;

    QuestNoteTaskCallback(NQ22_QuestNoteActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPreExecute() {
        // State 1 shows full-screen progress, state 2 the content view, and state 5 a loading
        // dialog kept in popupHolder so it can be dismissed later. States 3 and 4 show nothing
        // here.
        if(activity.loader.getState() == 1){
            activity.showProgress();
        }else if(activity.loader.getState() == 2){
            activity.showContent();
        }else if(activity.loader.getState() == 5){
            activity.popupHolder=new LoadingDialog(activity.activity,2131165218,true);
        }
    }

    @Override
    public void onPostExecute() {
        // Every state except the category load tells the list that its pull or load-more has
        // finished.
        if(activity.loader.getState() != 1){
            activity.listView.onLoad();
        }
        // The delete dialog is closed here as well as in onSuccess and onFailure; dismissing it
        // more than once is harmless.
        if(activity.loader.getState() == 5){
            if (activity.popupHolder != null) {
                activity.popupHolder.dismiss();
            }
        }
    }

    @Override
    public Message doInBackground() {
        Message msg=null;
        // A state outside 1 to 5 matches no case and returns a null message.
        Integer state=activity.loader.getState();

        switch (state){
            case 1:
                //大类 章节
                String dateTime=""+activity.dateTime;
                msg = new ExamApi().fetchCategory(activity.activity,dateTime);
                break;
            case 2:
            case 3:
            case 4:
                String dateTime2=""+activity.dateTime;
                // States 2 to 4 send the same request and differ only in how onSuccess applies the
                // page.
                msg = new ExamApi().fetchMyNoteList(activity.activity,dateTime2,activity.pageIndex,activity.pageSize);
                break;
            case 5:
                msg = new ExamApi().removeNote(activity.activity,activity.subjectName);
                break;
        }
        return msg;
    }

    @Override
    public void onSuccess(Message result) {
        if(null != result){
            Integer state = activity.loader.getState();
            switch (state){
                case 1:
                    activity.hideProgress();
                    // 10006 is the code every success branch checks. The category tree is used
                    // only when it is also non-empty.
                    if (result.arg2 == 10006 && !((List) result.obj).isEmpty()) {
                        activity.questions = (List) result.obj;
                        // Takes the first category, and its first child when there is one, as the
                        // default filter. An empty list shows the no-data status instead.
                        ClassTreeNode menu=(ClassTreeNode)activity.questions.get(0);
                        activity.filterView.setText(menu.getClassName());
                        activity.dateTime=menu.getClassId();
                        if (menu.getChildren()!=null && !menu.getChildren().isEmpty()){
                            activity.filterView.setText(((ClassTreeNode)menu.getChildren().get(0)).getClassName());
                            activity.dateTime=((ClassTreeNode)menu.getChildren().get(0)).getClassId();
                        }
                        // Chains straight into the first page of notes for the default filter
                        // chosen above.
                        activity.loader.load(2,activity.loadCallback);
                    } else {
                        activity.showStatusMessageWithAction(R.drawable.ic_error_outline_grey600_36dp, activity.getString(R.string.no_data_message), activity.loadCallback, false);
                    }
                    break;

                case 2:
                    activity.showEmpty();
                    if (result.arg2 == 10006) {
                        ResultHolder temp = (ResultHolder)result.obj;
                        activity.subItems = (List)temp.getPayload();
                        // pageLoaded takes the total and pageIndex the returned code; both feed
                        // the load-more check at the end.
                        activity.pageLoaded=temp.getTotal();
                        activity.pageIndex=temp.getCode();

                        if (activity.subItems.size() > 0){
                            activity.adapter.notifyDataSetChanged();
                        }
                        else {
                            // An empty first page shows the empty view, with retry enabled.
                            activity.showError(R.drawable.bg_empty, activity.getString(R.string.no_questions_message), activity.loadCallback, true);
                        }
                    }
                    else if (result.arg2 == 10009) {
                        // The 10009 code shows the same empty view, but with retry disabled.
                        activity.showError(R.drawable.bg_empty, activity.getString(R.string.no_questions_message), activity.loadCallback, false);
                    }
                    break;

                case 3:
                    // A refresh replaces the list with page one. An empty result empties the list,
                    // with no empty view.
                    if (result.arg2 == 10006) {
                        ResultHolder temp = (ResultHolder)result.obj;
                        activity.subItems = (List)temp.getPayload();
                        // A refresh does not update pageLoaded, so the load-more check keeps using
                        // the total from the last first-page load.
                        activity.pageIndex=temp.getCode();

                        activity.adapter.notifyDataSetChanged();
                    }
                    break;

                case 4:
                    if (result.arg2 == 10006) {
                        ResultHolder temp = (ResultHolder)result.obj;
                        activity.pageIndex=temp.getCode();
                        // Appends to the existing list, so subItems must already have been set by
                        // a state 2 or state 3 load.
                        activity.subItems.addAll((List)temp.getPayload());
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;

                case 5:
                    if (activity.popupHolder != null) {
                        activity.popupHolder.dismiss();
                    }

                    if (result.arg2 == 10006) {
                        // The outcome of the delete is read from the message object's text.
                        // "10006" removes the row, while "10009" only shows a toast and leaves the
                        // list unchanged.
                        if(result.obj.toString().equals("10006")){
                            // filterType is an int, so remove(int) deletes by index: the position
                            // saved by NoteDeleteClickListener.
                            activity.subItems.remove(activity.filterType);
                            // Removing the last note swaps the list for the empty view.
                            if (activity.subItems.size() < 1 ) {

                                activity.showError(R.drawable.bg_empty, activity.getString(R.string.no_questions_message), activity.loadCallback, false);
                            }
                            else{
                                activity.adapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            if(result.obj.toString().equals("10009")){
                                ToastUtil.show(activity.activity,"数据已删除");
                            }
                        }
                    }
                    break;
            }
            // Load-more stays on only while the total exceeds pages times 10. Example: total 25
            // with pageIndex 2 gives 25 > 20, so it is on; with pageIndex 3, 25 > 30 fails, so it
            // is off. This check runs after every state.
            if(activity.pageLoaded > activity.pageIndex*10){
                activity.listView.setPullLoadEnable(true);
            }else{
                activity.listView.setPullLoadEnable(false);
            }
        }
        else{
            // A null result shows a generic data-error toast, and no state branch runs.
            ToastUtil.show(activity.activity,"数据出错，请重新加载！");
        }
    }


    @Override
    public void onNoNetwork(Message result) {
        // Only the category load gets the full-screen network message; other states fall through
        // to the timeout handling.
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_clear_grey600_36dp, activity.getString(R.string.network_error), activity.loadCallback, true);
        } else {
            onTimeout(result);
        }
    }

    @Override
    public void onTimeout(Message result) {
        // Same split: other states fall through to the server-error handling.
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_clear_grey600_36dp, activity.getString(R.string.network_error), activity.loadCallback, true);
        } else {
            onServerError(result);
        }
    }

    @Override
    public void onServerError(Message result) {
        // Same split again: other states end in onFailure.
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_cloud_off_grey600_36dp, activity.getString(R.string.server_error), activity.loadCallback, true);
        } else {
            onFailure(result);
        }
    }

    @Override
    public void onFailure(Message result) {
        // Closes the delete loading dialog if one was ever created.
        if(activity.popupHolder != null){
            activity.popupHolder.dismiss();
        }
        // Code 10001 opens the login-expired dialog, but the error view below is still shown as
        // well.
        if(result.arg2 == 10001){
            ConfirmDialog2.show(activity.activity, 2131165226, activity.getString(R.string.login_state_expired_hint), R.string.login_immediately, R.string.handle_later, new LoginClickListener9(this), new IdleClickListener(this));
        }
        // State 1 uses the full-screen status view. States 2 and above all call showError with the
        // same arguments.
        if (activity.loader.getState() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_error_grey600_36dp, activity.getString(R.string.other_error), activity.loadCallback, true);
        } else if (activity.loader.getState() == 2) {
            activity.showError(R.drawable.ic_error_grey600_36dp, activity.getString(R.string.other_error), activity.loadCallback, true);
        } else {
            activity.showError(R.drawable.ic_error_grey600_36dp, activity.getString(R.string.other_error), activity.loadCallback, true);
        }
    }

}
