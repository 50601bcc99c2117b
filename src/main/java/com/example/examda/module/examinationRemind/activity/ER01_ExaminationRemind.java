/*
 * Shows the stored exam reminders. Each resume reloads them from ExamRemindDbHelper, sends a UI
 * update broadcast, and switches between an empty-state layout and the list. When any reminder
 * exists it also starts RemindService. Edit mode is a flag shared with the package's listener
 * classes. RemindClickListener and the back key toggle it, showing or hiding the delete pane and
 * the empty text and refreshing the adapter. Those listener classes read and write the
 * package-private fields directly.
 */
package com.example.examda.module.examinationRemind.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.module.examinationRemind.service.RemindService;
import com.ruking.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class ER01_ExaminationRemind extends BaseActivity {
    private ListView examList;
    private AnimationButton addButton;
    AnimationButton editButton;
    ExamRemindAdapter adapter;
    LinearLayout noDataLayout, dataLayout, deletePane;
    TextView emptyText;
    /**
     * Starts true and turns false once a resume finds at least one reminder; initViews chooses the
     * layout from it.
     */
    boolean isEmpty = true;
    List<ExamRemindBean> remindList = new ArrayList<ExamRemindBean>();
    /**
     * True while the delete pane is shown; in this mode the back key leaves edit mode instead of
     * closing the screen.
     */
    boolean editing = false;
    boolean deleteSelected = false;

    @Override
    protected void onCreate(Bundle savedInterfaceState) {
        super.onCreate( savedInterfaceState );
        setContentView( R.layout.examination_remind );
        showTitle( getString( R.string.exam_notice ), 2131296319, 2131296318 );
        showBackIcon( R.drawable.return_button );
        // The adapter is built once here over the initial remindList; later refreshes go through
        // notifyDataSetChanged.
        adapter = new ExamRemindAdapter( this, activity, remindList );
        setRightIconButton( new RemindClickListener( this ), R.drawable.icon_menu_edit );
    }

    @Override
    protected void onResume() {
        super.onResume();
        remindList.clear();
        // Reloaded on every resume, so changes made while another screen was in front appear here.
        remindList = ExamRemindDbHelper.getInstance( activity ).queryAllReminds();
        // Every reload of the list is followed by this broadcast with an empty up_ui extra.
        sendUpdateBroadcast( "" );
        if (remindList.size() > 0) {
            isEmpty = false;
        }
        // Runs on every resume, so views are looked up and listeners attached again each time.
        initViews();
    }

    private void initViews() {
        noDataLayout = (LinearLayout) findViewById( R.id.nodatalayout );
        dataLayout = (LinearLayout) findViewById( R.id.datalayout );
        deletePane = (LinearLayout) findViewById( R.id.delete_pane );


        if (isEmpty) {
            noDataLayout.setVisibility( View.VISIBLE );
            dataLayout.setVisibility( View.GONE );
            findViewById( R.id.addbtn_layout ).setVisibility( View.GONE );
        } else {
            findViewById( R.id.addbtn_layout ).setVisibility( View.VISIBLE );
            noDataLayout.setVisibility( View.GONE );
            dataLayout.setVisibility( View.VISIBLE );
            // The service is started only when the list is not empty.
            startRemindService();
        }
        findViewById( R.id.reset ).setOnClickListener( new AddExamStartListener( this ) );
        emptyText = (TextView) findViewById( R.id.empty_text );
        this.examList = (ListView) findViewById( R.id.exam_list );
        this.editButton = (AnimationButton) findViewById( R.id.edit_exam );
        this.addButton = (AnimationButton) findViewById( R.id.add_exam );
        this.examList.setAdapter( this.adapter );
        findViewById( R.id.empty_text ).setOnClickListener( new NewExamStartListener( this ) );
        this.examList.setOnItemClickListener( new EditExamItemClickListener( this ) );
        findViewById( R.id.edit_exam ).setOnClickListener( new SelectAllToggleListener( this ) );
        findViewById( R.id.add_exam ).setOnClickListener( new DeleteSelectedListener( this ) );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        if (resultCode == Activity.RESULT_OK) {
            ExamRemindBean newRemind = (ExamRemindBean) data.getSerializableExtra( "data" );
            if (newRemind != null) {
                data.getExtras().getInt( "type" );
            }
        }
    }

    /**
     * Sends a broadcast with action android.intent.action.test, carrying content under the up_ui
     * key.
     */
    public void sendUpdateBroadcast(String content) {
        Intent broadcasrIntent = new Intent();
        broadcasrIntent.putExtra( "up_ui", content );
        broadcasrIntent.setAction( "android.intent.action.test" );
        sendBroadcast( broadcasrIntent );
    }

    private void startRemindService() {
        Intent intent = new Intent( this, RemindService.class );
        startService( intent );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back in edit mode leaves it just as RemindClickListener's second branch does:
            // reload, broadcast, hide the delete pane and show the empty text again.
            if (editing) {
                editButton.setText( getResources().getString( R.string.common_edit ) );
                deleteSelected = false;
                remindList.clear();
                remindList = ExamRemindDbHelper.getInstance( activity ).queryAllReminds();
                sendUpdateBroadcast( "" );
                editing = false;
                adapter.notifyDataSetChanged();
                deletePane.setVisibility( View.GONE );
                emptyText.setVisibility( View.VISIBLE );
            } else {
                this.finish();
            }
        }
        // Returns false whichever branch ran, so the key event is not reported as consumed.
        return false;
    }
}
