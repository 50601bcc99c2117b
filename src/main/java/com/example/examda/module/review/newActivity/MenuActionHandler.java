/*
 * Handler that runs one action of the course details circular menu after a short delay. The action
 * is the menu position fixed at construction, and the message itself is ignored. Most actions
 * close the menu at once and open another screen, using ids taken from getCourseInfo on the
 * activity's url. Some screens are opened for a result with their own request code.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.activity.AQ03_QuestionActivity;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.play.example.meiderplaytest.P03_MeidiaNoteActivity;
import com.example.examda.module.review.activity.R18_DlgTriggerEditActivity;
import com.example.examda.module.review.model.MyClassInfo;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.view.menu.CircularMenu;

class MenuActionHandler extends Handler {

    final MenuItemClickListener listener;
    private final int action;
    private final CircularMenu menu;

    MenuActionHandler(MenuItemClickListener menuitemclicklistener, int i, CircularMenu circularmenu) {
        super();
        listener = menuitemclicklistener;
        action = i;
        menu = circularmenu;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Positions with no case, such as 7, do nothing and leave the menu open.
        switch (action) {
            case 0:
                menu.fastClose();
                Intent intent = new Intent(listener.activity.activity, P03_MeidiaNoteActivity.class);
                // The note records the player's current second as text, so 125 becomes "125". The
                // course id comes from slot 10 and the name from slot 9.
                intent.putExtra("note_time", (new StringBuilder(String.valueOf(listener.activity.videoPlayer.getCurrentSeconds()))).toString());
                String courseInfo[] = listener.activity.getCourseInfo(listener.activity.url);
                intent.putExtra("courseId", courseInfo[10]);
                intent.putExtra("courseName", courseInfo[9]);
                intent.addFlags(0x10000000);
                listener.activity.startActivity(intent);
                break;

            case 1:
                menu.fastClose();
                Intent questionIntent = new Intent(listener.activity.activity, AQ03_QuestionActivity.class);
                String myClassId;
                // Type 1 courses take the class id from slot 1 of the URL info; other types use
                // courseId.
                if (listener.activity.courseType == 1)
                    myClassId = listener.activity.getCourseInfo(listener.activity.url)[1];
                else
                    myClassId = listener.activity.courseId;
                questionIntent.putExtra("myclassid", myClassId);
                questionIntent.putExtra("free", listener.activity.courseType);
                questionIntent.putExtra("falg", 2);
                questionIntent.putExtra("teacherid", listener.activity.getCourseInfo(listener.activity.url)[2]);
                questionIntent.putExtra("dcourseid", listener.activity.getCourseInfo(listener.activity.url)[10]);
                String recordTime;
                // With no player, the question is stamped at second "0".
                if (listener.activity.videoPlayer == null)
                    recordTime = "0";
                else
                    recordTime = (new StringBuilder(String.valueOf(listener.activity.videoPlayer.getCurrentSeconds()))).toString();
                questionIntent.putExtra("recordtime", recordTime);
                // Request codes 0x123450 and 0x123451 let the activity tell the question result
                // and the dialog result apart.
                listener.activity.startActivityForResult(questionIntent, 0x123450);
                break;

            case 2:
                menu.fastClose();
                listener.activity.startActivityForResult(new Intent(listener.activity.activity, DialogActivity.class), 0x123451);
                break;

            case 3:
                // Editing is allowed only when getIsDown is 1. Otherwise a toast appears and the
                // menu stays open, because fastClose is skipped.
                if (((MyClassInfo) listener.activity.courseData).getIsDown() != 1) {
                    ToastUtil.show(listener.activity.activity, R.string.old_cannotsavewhilerefresh);
                    return;
                } else {
                    menu.fastClose();
                    Intent editIntent = new Intent(listener.activity.activity, R18_DlgTriggerEditActivity.class);
                    // The whole MyClassInfo is passed as the "data" extra, so that type must be
                    // one that putExtra accepts as an object extra.
                    editIntent.putExtra("data", (MyClassInfo) listener.activity.courseData);
                    editIntent.addFlags(0x10000000);
                    listener.activity.startActivity(editIntent);
                    return;
                }

            case 4:
            // Positions 4 and 5 both open the screen activity with request code 1011, the same as
            // ScreenClickListener.
            case 5:
                menu.fastClose();
                String screenCourseInfo[] = listener.activity.getCourseInfo(listener.activity.url);
                Intent screenIntent = new Intent(listener.activity.activity, NR11_ScreenActivity.class);
                screenIntent.putExtra("myclassid", listener.activity.courseId);
                screenIntent.putExtra("myclassid2", screenCourseInfo[1]);
                screenIntent.putExtra("teacherid", screenCourseInfo[2]);
                listener.activity.startActivityForResult(screenIntent, 1011);
                break;

            case 6:
                menu.fastClose();
                Intent recordIntent = new Intent(listener.activity.activity, NR06_LearningRecordActivity.class);
                // The record screen is opened with type 1 and request code 1012.
                recordIntent.putExtra("type", 1);
                listener.activity.startActivityForResult(recordIntent, 1012);
                break;
        }
    }
}
