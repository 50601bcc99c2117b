/*
 * Edits one exam reminder. With intent extra type 1 it loads the bean passed as updataremind and
 * later updates that row; otherwise it starts from the current course and study area and inserts a
 * new record. Tag views in two popups pick the reminder level and the exam type, each selection
 * storing its tag's label text. Changing the type, the course or the area clears any chosen date,
 * because checkRemindDate picks a day from an exam's start and end according to the type. Package
 * listener classes drive most actions through the package-private fields and the static accessors
 * for the private methods. saveExam and updateExam write through ExamRemindDbHelper and close the
 * screen on success.
 */
package com.example.examda.module.examinationRemind.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Area;
import com.example.examda.model.ClassNode;
import com.example.examda.model.ExamBatch;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.module.examinationRemind.dialog.TimeSelectDialog;
import com.example.examda.module.examinationRemind.util.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 添加考试提醒
 */
public class ER02_AddExamination extends BaseActivity {
    LoadingDialog loadingDialog;
    TimeSelectDialog timeDialog;
    LinearLayout container, subjectContainer;
    View pickerView, detailView, thirdView;
    private InputMethodManager inputManager;
    private TextView examDateView, subjectView;
    private EditText remarkEdit;
    Message resultMessage;
    /**
     * dateChanged is cleared whenever the date is reset; checkSupplement decides which dialog
     * checkRemindDate shows for an understanding-type exam with no dates.
     */
    boolean dateChanged, checkSupplement = false;
    private String originalTitle;
    /**
     * Label text of the selected level tag, set by selectLevel.
     */
    String examLevel = "";
    /**
     * Time range stored with the reminder; in edit mode it is loaded from the bean.
     */
    String timeRangeText;
    /**
     * Holds one of the understanding, registration or variety_certificate strings; selectType sets
     * it, and buildExamId and checkRemindDate branch on it.
     */
    String examTypeName = "";
    private String examTitle = "";
    private String subjectName = "";
    private String remark = "";
    /**
     * remindTime starts as the text of extraView. remindDate stays empty or null until a date is
     * chosen, and saveExam will not save without one.
     */
    String remindTime = "";
    String remindDate = "";
    /**
     * Empty until buildExamId runs.
     */
    private String examId = "";
    TextView levelOneView, levelTwoView, levelThreeView, typeOneView, typeTwoView, typeThreeView, levelView, typeLabel, emptyDateView,
            remindDateView, extraView;
    private TextView remindHintView;
    Button confirmButton, cancelButton;
    // The popups' layouts have no such buttons; AddExamClickDispatcher still tests for them.
    Button yearConfirmButton, timeTypeCancelButton;
    /**
     * Both popups fill the screen; the back key dismisses them together.
     */
    PopupWindow timeTypePopup, yearPopup;
    ViewFlipper popupFlipper;
    private ExamRemindBean remind;
    View.OnClickListener clickListener = new AddExamClickDispatcher( this );
    RequestCallback loadListener = new SiteTimeCallback( this );
    /**
     * 1 means an existing reminder is being edited; any other value creates a new one.
     */
    int examType;
    Area selectedArea;
    /**
     * Replaced in onCreate by the current course, and in onActivityResult by the class node that
     * comes back.
     */
    ClassNode subjectNode = new ClassNode();
    ExamBatch examBatch;

    public ER02_AddExamination() {
        this.remind = new ExamRemindBean();
    }

    @Override
    protected void onCreate(Bundle savedInterfaceState) {
        super.onCreate( savedInterfaceState );
        setContentView( R.layout.add_examination );
        showTitle( getString( R.string.exam_notice ), 2131296319, 2131296318 );
        showBackIcon( R.drawable.return_button );
        // getExtras() must not be null here, so callers have to pass the type extra.
        examType = getIntent().getExtras().getInt( "type" );
        inputManager = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
        if (examType == 1) {
            // The record id of the passed reminder is kept as the key updateExam uses to find the
            // row, even after other fields change.
            remind = (ExamRemindBean) getIntent().getSerializableExtra( "updataremind" );
            originalTitle = remind.getRecordId();
        }
        setRightTextButton( new SaveExamClickListener( this ), getString( R.string.common_save ), 2131296308 );
        // Course and area must be loaded before initViews, which reads the area name and shows the
        // course name.
        subjectNode = appManager.getCurrentCourse( activity );
        selectedArea = appManager.getStudyInfo( activity );
        examTitle = subjectNode.getClassCname();
        initViews();
    }

    /**
     * Builds examId as class id + "0000" + area id + a three-digit type suffix: 001 for
     * understanding, 002 for registration, 003 for anything else. For example, class id 12 and
     * area id 3 with registration give 1200003002.
     */
    final void buildExamId() {
        if (examTypeName.equals( getResources().getString( R.string.understanding ) )) {
            examId = subjectNode.getClassId() + "0000" + selectedArea.getId() + "001";
        } else if (examTypeName.equals( getResources().getString( R.string.registration ) )) {
            examId = subjectNode.getClassId() + "0000" + selectedArea.getId() + "002";
        } else {
            examId = subjectNode.getClassId() + "0000" + selectedArea.getId() + "003";
        }
    }

    /**
     * Reads the remark, then inserts a new reminder only when a date has been picked. With
     * remindDate null or empty it returns without any message. On success the screen closes; on
     * failure a save_fail dialog is shown and the screen stays open.
     */
    final void saveExam() {
        remark = remarkEdit.getText().toString().trim();
        if ((subjectName != null) && (subjectNode != null) && (examLevel != null) && (remindDate != null) && !remindDate.equals( "" )) {
            // The overdue flag starts as "0", as in updateExam. examId is whatever buildExamId
            // last produced, or empty if it has not run.
            this.remind =
                    new ExamRemindBean( examId, subjectName, examLevel, examTypeName, remark, remindTime, remindDate, subjectNode.getClassId(),
                            examTitle, "0", timeRangeText, selectedArea.getId(), 0 );
            if (ExamRemindDbHelper.getInstance( activity ).insertRemind( this.remind )) {
                this.finish();
            } else {
                ConfirmDialog2.show( activity, 2131165226, getResources().getString( R.string.save_fail ), R.string.confirm, new AddExamNoOpListener
                        ( this ) );
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Request 8 returns a new course. The chosen date is cleared first because it belonged to
        // the previous selection.
        if ((requestCode == 8) && (resultCode == Activity.RESULT_OK)) {
            this.remindDateView.setVisibility( View.GONE );
            this.remindHintView.setVisibility( View.GONE );
            this.emptyDateView.setVisibility( View.VISIBLE );
            remindDate = null;
            dateChanged = false;
            this.subjectNode = ((ClassNode) data.getSerializableExtra( "data" ));
            // If the result carries no class node, subjectNode becomes null and the title is left
            // unchanged.
            if (subjectNode != null) {
                examTitle = subjectNode.getClassCname();
                this.examDateView.setText( examTitle );
            }
        } else if ((requestCode == 11) && (resultCode == Activity.RESULT_OK)) {
            this.remindDateView.setVisibility( View.GONE );
            this.remindHintView.setVisibility( View.GONE );
            this.emptyDateView.setVisibility( View.VISIBLE );
            remindDate = null;
            dateChanged = false;
            this.selectedArea = ((Area) data.getSerializableExtra( "data" ));
            subjectName = selectedArea.getAreaName();
            this.subjectView.setText( subjectName );
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService( LAYOUT_INFLATER_SERVICE );
        // The popup layouts are inflated without a parent. pickerView holds the level tags and the
        // confirm button; detailView holds the type tags and the cancel button.
        pickerView = layoutInflater.inflate( R.layout.number_picker, null );
        detailView = layoutInflater.inflate( R.layout.dialog_exam_type, null );
        thirdView = layoutInflater.inflate( R.layout.dialog_number_picker_2, null );
        levelOneView = (TextView) pickerView.findViewById( R.id.btn_once );
        levelTwoView = (TextView) pickerView.findViewById( R.id.btn_twice );
        levelThreeView = (TextView) pickerView.findViewById( R.id.btn_three );
        this.confirmButton = ((Button) pickerView.findViewById( R.id.confirmButton ));
        // -1 is MATCH_PARENT, so each popup covers the whole window.
        timeTypePopup = new PopupWindow( pickerView, -1, -1 );
        popupFlipper = new ViewFlipper( activity );
        popupFlipper.setLayoutParams( new ViewGroup.LayoutParams( -1, -1 ) );
        // The interval is in milliseconds, so 6000000 ms is 100 minutes between automatic flips.
        popupFlipper.setFlipInterval( 6000000 );
        this.cancelButton = ((Button) detailView.findViewById( R.id.cancelBtn ));
        typeOneView = (TextView) detailView.findViewById( R.id.type_all );
        typeTwoView = (TextView) detailView.findViewById( R.id.type_single );
        typeThreeView = (TextView) detailView.findViewById( R.id.type_final );
        yearPopup = new PopupWindow( detailView, -1, -1 );
        remarkEdit = (EditText) findViewById( R.id.remark_edit );
        typeLabel = (TextView) findViewById( R.id.exam_title );
        this.examDateView = ((TextView) findViewById( R.id.exam_date ));
        subjectView = (TextView) findViewById( R.id.subject_name );
        levelView = (TextView) findViewById( R.id.intervals );
        emptyDateView = (TextView) findViewById( R.id.date_notice );
        remindDateView = (TextView) findViewById( R.id.remind_date );
        remindHintView = (TextView) findViewById( R.id.remind_hint );
        extraView = (TextView) findViewById( R.id.subject_explain );
        // All level and type tags and both popup buttons share the one dispatcher in
        // clickListener.
        levelOneView.setOnClickListener( this.clickListener );
        levelTwoView.setOnClickListener( this.clickListener );
        levelThreeView.setOnClickListener( this.clickListener );
        confirmButton.setOnClickListener( this.clickListener );
        typeOneView.setOnClickListener( this.clickListener );
        typeTwoView.setOnClickListener( this.clickListener );
        typeThreeView.setOnClickListener( this.clickListener );
        cancelButton.setOnClickListener( this.clickListener );
        // For a new reminder, remindTime keeps the initial text of extraView from the layout.
        remindTime = extraView.getText().toString();

        subjectName = selectedArea.getAreaName();
        popupFlipper.setOnClickListener( new ShowFlipperPopupListener( this ) );
        findViewById( R.id.intervals_container ).setOnClickListener( new ShowPickerPopupListener( this ) );
        findViewById( R.id.exam_container ).setOnClickListener( new OpenClusterSelectListener( this ) );
        findViewById( R.id.subject_container ).setOnClickListener( new OpenCitySelectListener( this ) );
        findViewById( R.id.remind_sub_layout ).setOnClickListener( new AddExamEmptyClickListener( this ) );
        findViewById( R.id.date_notice ).setOnClickListener( new RefreshClickListener( this ) );
        findViewById( R.id.subject_layout02 ).setOnClickListener( new ShowReminderDialogListener( this ) );
        findViewById( R.id.remind_hint ).setOnClickListener( new ReloadFlagClickListener( this ) );
        // Edit mode restores every field from the bean. selectType runs first because it clears
        // remindDate and hides the date views. The stored date is applied only afterwards, so
        // reversing the order would lose it.
        if (examType == 1) {
            examTypeName = remind.getExamType();
            if (examTypeName.equals( getResources().getString( R.string.understanding ) )) {
                selectType( 1 );
            } else if (examTypeName.equals( getResources().getString( R.string.registration ) )) {
                selectType( 2 );
            } else {
                selectType( 3 );
            }

            // selectLevel then replaces examLevel with the text of the matched tag. A stored level
            // that matches neither once_day nor twice_day selects the third tag.
            examLevel = remind.getTimeTypeDay();
            this.levelView.setText( examLevel );
            if (examLevel.equals( getResources().getString( R.string.once_day ) )) {
                selectLevel( 1 );
            } else if (examLevel.equals( getResources().getString( R.string.twice_day ) )) {
                selectLevel( 2 );
            } else {
                selectLevel( 3 );
            }
            examTitle = remind.getSubject();
            examDateView.setText( examTitle );
            subjectName = remind.getArea();
            subjectView.setText( subjectName );
            remindTime = remind.getRemindTime();
            extraView.setText( remindTime );
            remark = remind.getRemindContent();
            remarkEdit.setText( remark );
            remindDate = remind.getOfficialTime();
            timeRangeText = remind.getTimeRange();
            this.remindDateView.setVisibility( View.VISIBLE );
            remindDateView.setText( remindDate );
            this.emptyDateView.setVisibility( View.GONE );
        } else {
            // A new reminder defaults to the first type and the first level, and shows the course
            // and area loaded in onCreate.
            selectType( 1 );
            selectLevel( 1 );
            examDateView.setText( this.examTitle );
            subjectView.setText( this.subjectName );
        }
    }

    /**
     * Copies the screen's values into the loaded bean and updates the row found by originalTitle.
     * On success the screen closes; on failure an upload_fail dialog is shown. setExamId stores
     * the class id of subjectNode.
     */
    final void updateExam() {
        remark = remarkEdit.getText().toString().trim();
        this.remind.setSubject( this.examTitle );
        this.remind.setArea( this.subjectName );
        this.remind.setRemindTime( this.remindTime );
        this.remind.setOfficialTime( this.remindDate );
        this.remind.setOverdue( "0" );
        this.remind.setExamId( this.subjectNode.getClassId() );
        this.remind.setRemindContent( this.remark );
        this.remind.setTimeTypeDay( this.examLevel );
        this.remind.setExamType( this.examTypeName );
        this.remind.setAreaId( this.selectedArea.getId() );
        this.remind.setTimeRange( this.timeRangeText );
        buildExamId();
        if (ExamRemindDbHelper.getInstance( activity ).updateRemind( this.remind, originalTitle )) {
            this.finish();
        } else {
            ConfirmDialog2.show( activity, 2131165226, getResources().getString( R.string.upload_fail ), R.string.confirm,
                    new DialogNoOpListener( this ) );
        }
    }

    // Lets the listener classes of this package reach the private level selection.
    static void callSelectLevel(ER02_AddExamination examination, int level) {
        examination.selectLevel( level );
    }

    /**
     * Highlights tag 1, 2 or 3 in green with white text and resets the other two to white with
     * grey text. It stores the highlighted tag's text in examLevel; any other number changes
     * nothing.
     */
    private void selectLevel(int paramInt) {
        switch (paramInt) {
            case 1:
                levelOneView.setTextColor( Color.WHITE );
                levelTwoView.setTextColor( Color.parseColor( "#555555" ) );
                levelThreeView.setTextColor( Color.parseColor( "#555555" ) );
                levelOneView.setBackgroundResource( R.drawable.tag_green );
                levelThreeView.setBackgroundResource( R.drawable.tag_white );
                levelTwoView.setBackgroundResource( R.drawable.tag_white );
                examLevel = levelOneView.getText().toString();
                break;
            case 2:
                levelOneView.setBackgroundResource( R.drawable.tag_white );
                levelThreeView.setBackgroundResource( R.drawable.tag_white );
                levelTwoView.setBackgroundResource( R.drawable.tag_green );
                levelTwoView.setTextColor( Color.WHITE );
                levelOneView.setTextColor( Color.parseColor( "#555555" ) );
                levelThreeView.setTextColor( Color.parseColor( "#555555" ) );
                examLevel = levelTwoView.getText().toString();
                break;
            case 3:
                levelOneView.setBackgroundResource( R.drawable.tag_white );
                levelThreeView.setBackgroundResource( R.drawable.tag_green );
                levelThreeView.setTextColor( Color.WHITE );
                levelTwoView.setTextColor( Color.parseColor( "#555555" ) );
                levelOneView.setTextColor( Color.parseColor( "#555555" ) );
                levelTwoView.setBackgroundResource( R.drawable.tag_white );
                examLevel = levelThreeView.getText().toString();
                break;
        }
    }

    /**
     * Highlights one type tag and sets examTypeName: 1 is understanding, 2 is registration,
     * anything else is variety_certificate. Every branch also nulls remindDate, resets dateChanged
     * and shows the empty-date view, so a date picked for one type never carries over to another.
     */
    final void selectType(int paramInt) {
        if (paramInt == 1) {
            examTypeName = getResources().getString( R.string.understanding );
            typeOneView.setTextColor( Color.WHITE );
            typeTwoView.setTextColor( Color.parseColor( "#555555" ) );
            typeThreeView.setTextColor( Color.parseColor( "#555555" ) );
            typeOneView.setBackgroundResource( R.drawable.tag_green );
            typeTwoView.setBackgroundResource( R.drawable.tag_white );
            typeThreeView.setBackgroundResource( R.drawable.tag_white );
            this.remindDateView.setVisibility( View.GONE );
            this.remindHintView.setVisibility( View.GONE );
            this.emptyDateView.setVisibility( View.VISIBLE );
            remindDate = null;
            dateChanged = false;
            typeLabel.setText( examTypeName );
        } else if (paramInt == 2) {
            examTypeName = getResources().getString( R.string.registration );
            typeTwoView.setTextColor( Color.WHITE );
            typeOneView.setTextColor( Color.parseColor( "#555555" ) );
            typeThreeView.setTextColor( Color.parseColor( "#555555" ) );
            typeTwoView.setBackgroundResource( R.drawable.tag_green );
            typeOneView.setBackgroundResource( R.drawable.tag_white );
            typeThreeView.setBackgroundResource( R.drawable.tag_white );
            remindDate = null;
            this.remindDateView.setVisibility( View.GONE );
            this.remindHintView.setVisibility( View.GONE );
            this.emptyDateView.setVisibility( View.VISIBLE );
            dateChanged = false;
            typeLabel.setText( examTypeName );
        } else {
            examTypeName = getResources().getString( R.string.variety_certificate );
            typeThreeView.setTextColor( Color.WHITE );
            typeOneView.setTextColor( Color.parseColor( "#555555" ) );
            typeTwoView.setTextColor( Color.parseColor( "#555555" ) );
            typeThreeView.setBackgroundResource( R.drawable.tag_green );
            typeOneView.setBackgroundResource( R.drawable.tag_white );
            typeTwoView.setBackgroundResource( R.drawable.tag_white );
            remindDate = null;
            dateChanged = false;
            this.remindDateView.setVisibility( View.GONE );
            this.remindHintView.setVisibility( View.GONE );
            this.emptyDateView.setVisibility( View.VISIBLE );
            typeLabel.setText( examTypeName );
        }
    }

    // Lets the listener classes of this package reach the private date check.
    static String getTimeRangeText(ER02_AddExamination examination, String startTime, String endTime) {
        return examination.checkRemindDate( startTime, endTime );
    }

    /**
     * Compares today with the exam's start and end days and returns the day to remind on, or null.
     * Each compare gives 1 when today is later, -1 when earlier, and 0 on the same day or an
     * unparseable string. -2 marks a null or "null" bound. The cases are tested in order, so the
     * first that fits wins.
     */
    private String checkRemindDate(String startTime, String endTime) {
        String result = null;
        int r1 = -2;
        int r2 = -2;
        String today = new SimpleDateFormat( "yyyy-MM-dd" ).format( new Date() );
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
        try {
            if (startTime == null || startTime.equals( "null" )) {
                r1 = -2;
            } else {
                r1 = ExamDateUtil.compareDate( today, startTime, sdf );
            }
            if (endTime == null || endTime.equals( "null" )) {
                r2 = -2;
            } else {
                r2 = ExamDateUtil.compareDate( today, endTime, sdf );
            }
        } catch (Exception e) {
            r2 = -2;
        }
        // Today is the start or the end day: a toast shows flag_current with the type name and no
        // date is returned.
        if (r1 == 0 || r2 == 0) {
            ToastUtil.show( activity, getResources().getString( R.string.flag_current ) + examTypeName );
            result = null;
        } else if (r1 == 1 && r2 == -1) {
            result = endTime;
        } else if (r1 == -1) {
            result = startTime;
        } else if (r2 == 1) {
            if (examTypeName.equals( getResources().getString( R.string.understanding ) )) {
                remindHintView.setVisibility( View.VISIBLE );
                emptyDateView.setVisibility( View.GONE );
                ConfirmDialog2.show( activity, 2131165226, getResources().getString( R.string.show_time ), R.string.confirm, new DismissPopupsListener
                        ( this ) );
            }
            result = null;
        } else if (r1 == 1 && r2 == -2) {
            if (examTypeName.equals( getResources().getString( R.string.understanding ) )) {
                remindHintView.setVisibility( View.VISIBLE );
                emptyDateView.setVisibility( View.GONE );
                ConfirmDialog2.show( activity, 2131165226, getResources().getString( R.string.show_time ), R.string.confirm, new CancelNoOpListener
                        ( this ) );
                result = null;
            } else if (examTypeName.equals( getResources().getString( R.string.variety_certificate ) )) {
                result = startTime;
            } else {
                result = null;
            }
        } else if (r1 == -2 && r2 == -2) {
            if (examTypeName.equals( getResources().getString( R.string.understanding ) )) {
                if (checkSupplement) {
                    ConfirmDialog2.show( activity, 2131165226, getResources().getString( R.string.flag_limit ), R.string.confirm, new AddExamCloseClickListener
                            ( this ) );
                } else {
                    remindDateView.setText( remindDate );
                    remindDateView.setVisibility( View.VISIBLE );
                    remindDateView.setText( getResources().getString( R.string.flag_detail ) + " " + examBatch.getMark() +
                            getResources().getString( R.string.score ) );
                }
            } else if (examTypeName.equals( getResources().getString( R.string.registration ) )) {
                ConfirmDialog2.show( activity, 2131165226, getResources().getString( R.string.flag_time ), R.string.confirm, new AddExamFinishClickListener
                        ( this ) );
            } else {
                ConfirmDialog2.show( activity, 2131165226, getResources().getString( 2131166313 ), R.string.confirm, new AddExamBackClickListener( this ) );
            }
            result = null;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes both popups, then a showing time dialog, and only then finishes the
        // screen; false is returned in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timeTypePopup.isShowing() || yearPopup.isShowing()) {
                timeTypePopup.dismiss();
                yearPopup.dismiss();
            } else {
                if (timeDialog != null) {
                    if (timeDialog.isShowing()) {
                        timeDialog.dismiss();
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press outside the focused EditText hides the soft keyboard before normal dispatch
        // continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText( v, event )) {
                InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
                if (imm != null) {
                    imm.hideSoftInputFromWindow( v.getWindowToken(), 0 );
                }
            }
            return super.dispatchTouchEvent( event );
        }
        // Other actions go to the window and then to onTouchEvent, the same order the base
        // Activity uses for them.
        if (getWindow().superDispatchTouchEvent( event )) {
            return true;
        }
        return onTouchEvent( event );
    }

    /**
     * True only when view is an EditText and the touch falls outside its bounds in window
     * coordinates; a null or non-EditText view gives false. The test is strict, so a touch on an
     * edge counts as outside. For example, with x=0 and width 100, a touch at x=100 is outside and
     * one at x=50 is inside.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        boolean result = false;
        if ((view != null) && (view instanceof EditText)) {
            int[] location = new int[2];
            view.getLocationInWindow( location );
            int x = location[0];
            int y = location[1];
            int bottom = y + view.getHeight();
            int right = x + view.getWidth();
            if ((event.getX() > x) && (event.getX() < right) && (event.getY() > y) && (event.getY() < bottom)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }
}
