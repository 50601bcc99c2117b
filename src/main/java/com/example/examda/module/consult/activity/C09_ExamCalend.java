/*
 * Shows an exam calendar screen with the user's name, the study region, three entry blocks, a day
 * countdown split into digit cells and a reminder button. onCreate builds the views and starts
 * request 1 through the shared loader, with CalendarHandler as the callback. onAttachContext
 * repeats that load when request 8 arrives. onResume reloads the stored reminders from the
 * reminder database into remindList. The remaining helpers turn date strings into display parts,
 * choose whether a begin or an end date applies today, build reminder codes and check a deadline.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ExamBatch;
import com.example.examda.module.examinationRemind.bean.ExamRemindBean;
import com.example.examda.module.examinationRemind.db.ExamRemindDbHelper;
import com.example.examda.module.examinationRemind.util.ExamDateUtil;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class C09_ExamCalend extends BaseActivity{
	boolean loaded = false;
	ExamRemindBean remindDay,remindWeek,remindMonth;
	LinearLayout firstLayout,secondLayout,thirdLayout;
	TextView firstTitle,firstSubtitle,secondTitle,secondSubtitle,thirdTitle,thirdSubtitle,
	         firstDate,secondDate,thirdDate,thirdStatus,firstRemark,secondRemark,thirdRemark,
	         firstStatus,secondStatus;
	private TextView regionText,userText;
	ExamBatch examBatch;
	CheckBox checkFirst,checkSecond,checkThird;
	// 距考试天数（标签和每位数字一格）与设置提醒按钮
	TextView countdownLabelView,thousandsView,hundredsView,tensView,unitsView,remindButton;
	/**
	 * Reminders read from the reminder database. The reference is replaced on each onResume, so
	 * the list reflects the database as of the last resume.
	 */
	List remindList;
	/**
	 * This callback is handed to every loader.load call in this activity and is built with a
	 * reference to the activity.
	 */
	RequestCallback requestCallback = new CalendarHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c09_excalend);
        showTitleById(R.string.c09_header,R.color.header_icon_title_filler,R.color.header_icon_icon_filler);
        showBackIcon(R.drawable.icon_back);
        // The list must exist before onResume runs, because onResume calls clear() on it first;
        // without this line the first resume would fail on null.
        remindList = new ArrayList();
        initViews();
        // Starts request 1, and its result is delivered to requestCallback.
        loader.load(1,requestCallback);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The old list is cleared and then the reference is swapped for the query result, so
		// remindList holds only what queryAllReminds returned at this resume.
		remindList.clear();
        remindList = ExamRemindDbHelper.getInstance(activity).queryAllReminds();			
	}
	
	public void initViews(){
		firstLayout = (LinearLayout)findViewById(R.id.c09_1_layout);//各个部分Layout
		secondLayout = (LinearLayout)findViewById(R.id.c09_2_layout);
		thirdLayout = (LinearLayout)findViewById(R.id.c09_3_layout);
		firstTitle = (TextView)findViewById(R.id.c09_1_title);
		firstSubtitle = (TextView)findViewById(R.id.c09_1_sub_title);
		secondTitle = (TextView)findViewById(R.id.c09_2_title);
		secondSubtitle = (TextView)findViewById(R.id.c09_2_sub_title);
		thirdTitle = (TextView)findViewById(R.id.c09_3_title);
		thirdSubtitle = (TextView)findViewById(R.id.c09_3_sub_title);
		
	    firstDate = (TextView)findViewById(R.id.c09_1_date);
	    secondDate = (TextView)findViewById(R.id.c09_2_date);
	    thirdDate = (TextView)findViewById(R.id.c09_3_date);
	    
	    thirdStatus = (TextView)findViewById(R.id.c09_3_status);
	    
	    regionText = (TextView)findViewById(R.id.c09_region_text); //选择城市
	    userText = (TextView)findViewById(R.id.c09_user_text); //用户名字
	    firstRemark = (TextView)findViewById(R.id.c09_1_remark);; //备注
	    secondRemark = (TextView)findViewById(R.id.c09_2_remark);;
	    thirdRemark = (TextView)findViewById(R.id.c09_3_remark);;
	    firstStatus = (TextView)findViewById(R.id.c09_1_status);
	    secondStatus = (TextView)findViewById(R.id.c09_2_status);
	    
	    // Fills the header from the profile and study info held by appManager. Both calls are
	    // expected to return non-null objects when this screen opens.
	    userText.setText(appManager.getUserProfile(activity).getUserName());
	    regionText.setText(appManager.getStudyInfo(activity).getName()+getResources().getString(R.string.city1));
	    
	    checkFirst = (CheckBox)findViewById(R.id.c09_1_blue_check);
	    checkSecond = (CheckBox)findViewById(R.id.c09_2_blue_check);
	    checkThird = (CheckBox)findViewById(R.id.c09_3_blue_check);
	    
	    countdownLabelView = (TextView)findViewById(R.id.c09_countdown_label);
	    thousandsView = (TextView)findViewById(R.id.c09_countdown_thousands);
	    hundredsView = (TextView)findViewById(R.id.c09_countdown_hundreds);
	    tensView = (TextView)findViewById(R.id.c09_countdown_tens);
	    unitsView = (TextView)findViewById(R.id.c09_countdown_units);
	    remindButton = (TextView)findViewById(R.id.c09_remind_button);

	    // All three check boxes start hidden. checkDeadline can hide the third one again after its
	    // dialog is shown.
	    checkFirst.setVisibility(View.INVISIBLE);
	    checkSecond.setVisibility(View.INVISIBLE);
	    checkThird.setVisibility(View.INVISIBLE);

		regionText.setOnClickListener(new CalendarCitySelectListener(this));
	    findViewById(R.id.c09_calendar_hint_layout).setOnClickListener(new ExamCalendNextClickListener(this));
	}

	
	@Override
	protected void onAttachContext(Context context, int request) {
		switch (request) {
		// Request 8 rebuilds the region label from the current study info and reloads request 1
		// with the same callback.
		case 8:
			regionText.setText(appManager.getStudyInfo(activity).getName()+"地区");
			loader.load(1,requestCallback);
			break;
		default:
			break;
		}
		
	}			
	
	//返回字符串中匹配对应数字部分
	String formatDatePart(String time,int num){
		// Expects a date string in the form yyyy-MM-dd. A num of 1 gives the year, 2 gives the
		// two-digit month, 3 gives a month-day label without leading zeros, and any other value
		// gives the whole string. Null, empty or the literal "null" return an empty string.
		String result = "";
		if(time!=null&&!time.equals("")&&!time.equals("null")){
			switch(num){
			case 1:
				result = time.substring(0,4);
				break;
			case 2:
				result = time.substring(5,7);
				break;
			case 3:
				// Characters 5-7 and 8-10 are the month and day, so "03" and "08" become "3月8日". A
				// string shorter than ten characters throws here.
				result = stripLeadingZero(time.substring(5, 7))+"月"+stripLeadingZero(time.substring(8,10))+"日";
				break;
			default:
				result = time;
				break;
			}
		}
		return result;
	}

	//去掉开头的0
	private String stripLeadingZero(String time){
		String result = time;
		if(result !=null&&!result.equals("")&&!result.equals("null")){
			// Only one leading zero is removed, so "08" becomes "8" and "00" becomes "0".
			if(result.substring(0,1).equals("0")){
				result = result.substring(1,result.length());
			}
		}else{
			result = "";
		}
		return result;
	}
	
	//根据当前日期与开始、结束日期的比较结果返回要显示的日期
	String resolveRemindDate(String beginDate,String endDate,int num){
		String result = null;
		// A value of -2 marks a date that was not compared, either because the input was the
		// literal "null" or because an exception occurred.
		int beginResult=-2;
		int endResult=-2;
		String formatPatten = "yyyy-MM-dd";
		// Today is formatted with the same pattern as the inputs, so both sides of compareDate are
		// parsed the same way.
		String myDate = new SimpleDateFormat(formatPatten).format(new Date());
		SimpleDateFormat sdf = new SimpleDateFormat(formatPatten);
		try {
			if(!beginDate.equals("null")&&beginDate!=null){
				beginResult = ExamDateUtil.compareDate(myDate,beginDate, sdf);
			}
			if(!endDate.equals("null")&&endDate!=null){
				endResult = ExamDateUtil.compareDate(myDate,endDate, sdf);
			}
		} catch (Exception e) {
			// On failure, beginResult keeps whatever it held before the exception, and the end
			// date counts as not compared.
			endResult = -2;
		}
		// If either comparison is 0, the result is null. Begin 1 with end -1 picks endDate. Begin
		// -1 picks beginDate. With num 3, begin 1 with an uncompared end also picks beginDate.
		// Every other combination returns null.
		if(!(beginResult==0||endResult==0)){
			if(beginResult==1&&endResult==-1){
				result = endDate;
			}else if(beginResult==-1||(beginResult==1&&endResult==-2&&num==3)){
				result = beginDate;
			}
		}
		return result;
	}
	
	//生成各个提醒的编号
	String buildRemindCode(int num){
		// The code is the user id, then "0000", then the study info id, then a suffix: 001 for num
		// 1, 002 for num 2, and 003 for any other value. For example, user 12, study 5 and num 2
		// give "1200005002".
		return (num==1)?((appManager.getUserProfile(activity).getUserId())+"0000"+(appManager.getStudyInfo(activity).getId())+"001"):(num==2)?((appManager.getUserProfile(activity).getUserId())+"0000"+(appManager.getStudyInfo(activity).getId())+"002"): ((appManager.getUserProfile(activity).getUserId())+"0000"+(appManager.getStudyInfo(activity).getId())+"003") ;
	}
	
	//比较当前时间与截止日期当天08:00 yyyy-MM-dd HH:mm
	final int checkDeadline(String endDate,int l) {
		// endDate is moved one day back, and the current time, to the minute, is compared with
		// 08:00 on that earlier day. The method returns the raw comparison, or -2 when no
		// comparison happened.
		int endResult=-2;
	     try {
			endDate = ExamDateUtil.addDays(endDate,-1);
			String myDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			if(!endDate.equals("null")&&endDate!=null){
				endResult = ExamDateUtil.compareDate(myDate, endDate+" "+"08:00", sdf);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	    // Any result other than -1 or -2 with l equal to 3 shows the deadline dialog and hides the
	    // third check box. The dialog's button runs FinishActivityListener.
	    if(endResult!=-1&&endResult!=-2){
	    	if(l==3){
				ConfirmDialog2.show(activity, R.string.normal_confirm, getResources().getString(R.string.c09_deadline_hint), R.string.common_i_know,new FinishActivityListener(this));
			    checkThird.setVisibility(View.INVISIBLE);
	    	}
	    }
		return endResult;
	}
	
	/**
	 * Sends msg under the extra key "up_ui" with the action string below. Only receivers
	 * registered for that exact action get it.
	 */
	public void sendUpdateBroadcast(String msg){
		Intent intent = new Intent();
		intent.putExtra("up_ui", msg);
		intent.setAction("android.intent.action.test");
		sendBroadcast(intent);
	}

}
