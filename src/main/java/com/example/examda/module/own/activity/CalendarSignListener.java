/*
 * Loads one month's sign-in record from the server on a background task and feeds it into the
 * sign-in calendar screen. doInBackground asks for the activity's current year and month.
 * onSuccess unpacks the returned map into the activity's lists and counters, fills any year, month
 * or day still at zero from the server date, redraws the visible calendar card, and refreshes the
 * points and sign button texts. Task 1 reports through the screen's inline progress view and
 * status messages with a refresh action, while other task ids use a modal loading dialog. For
 * those other ids each error handler falls through to the next, ending in a confirmation dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.own.view.CalendarCard;
import com.example.examda.module.own.view.DateHelper;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.loader.LoaderCallback;

import java.util.List;
import java.util.Map;

/**
 * Get sign information from server and show it
 */
class CalendarSignListener extends LoaderCallback {
  @Override
  public void onPreExecute() {
    // Task 1 is the inline load; any other id creates the loading dialog that onPostExecute
    // closes, so the two branches must stay paired.
    if (activity.loader.getTaskId() == 1) {
      // Toggle loading view
      activity.showProgress();
    } else {
      activity.loadingDialog = new LoadingDialog(activity.activity, R.string.loading, false);
    }
  }

  @Override
  public void onPostExecute() {
    if (activity.loader.getTaskId() == 1) {
      activity.hideProgress();
    } else {
      activity.loadingDialog.close();
    }
  }

  @Override
  public void onTimeout(Message m) {
    if (activity.loader.getTaskId() == 1) {
      activity.showStatusMessageWithAction(R.drawable.disc, activity.getString(R.string.network_timeout_error),
          activity.refreshHandler, true);
    } else {
      // For tasks other than 1 the handlers chain: timeout goes to onNetworkError, then
      // onServerError, then onFailure, so exactly one dialog appears, showing the text in m.obj.
      onNetworkError(m);
    }
  }

  @Override
  public void onNetworkError(Message m) {
    if (activity.loader.getTaskId() == 1) {
      // For task 1 a network error shows the same timeout text as a timeout, with the same refresh
      // action.
      activity.showStatusMessageWithAction(R.drawable.disc, activity.getString(R.string.network_timeout_error),
          activity.refreshHandler, true);
    } else {
      onServerError(m);
    }
  }

  @Override
  public void onServerError(Message m) {
    if (activity.loader.getTaskId() == 1) {
      activity.showStatusMessageWithAction(R.drawable.server_error, activity.getString(R.string.server_error),
          activity.refreshHandler, true);
    } else {
      onFailure(m);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onSuccess(Message m) {
    // Only tasks 1 and 2 carry a sign-info map; for any other id doInBackground returns null and
    // this method changes nothing.
    if (activity.loader.getTaskId() == 1
        || activity.loader.getTaskId() == 2) {
      Map<String, Object> map = (Map<String, Object>) m.obj;
      // Extract map
      activity.eventList.clear();
      // Sign state of each day
      activity.eventList = (List<Integer>) map.get("signList");
      // Points earned per day
      activity.dayList = (List<Integer>) map.get("scorelist");
      // Signed days in a row
      activity.seriesDays = (Integer) map.get("serieslogNum");
      // Total signed days
      activity.todayIndex = (Integer) map.get("logCount");
      // Update adapter
      activity.pagerAdapter.notifyDataSetChanged();
      // Parse date strings
      String msg = (String) map.get("logDate");
      // logDate must have three dash-separated parts, read below as year, month and day by index
      // 0, 1 and 2; a part such as "07" parses to 7.
      String[] arr = msg.split("-");

      // Transform to event array
      CalendarCard.setSignList(activity.eventList);

      // cardArray is indexed by currentPage modulo its length, so any page number lands on one of
      // the reused cards: page 5 with 3 cards draws card 2.
      activity.cardArray = (CalendarCard[]) activity.pagerAdapter.getCards();

      // Use the server date where none is set yet
      if (activity.month == 0) {
        // Zero marks an unset field, so a month the user already picked is kept and only an unset
        // one takes the server's value; DateHelper's static copies are set at the same time so
        // both hold the same date.
        activity.month = Integer.parseInt(arr[1]);
        DateHelper.month = Integer.parseInt(arr[1]);
      }
      if (activity.year == 0) {
        activity.year = Integer.parseInt(arr[0]);
        DateHelper.year = Integer.parseInt(arr[0]);
      }
      if (activity.currentDay == 0) {
        activity.currentDay = Integer.parseInt(arr[2]);
        DateHelper.selectedDay = Integer.parseInt(arr[2]);
      }
      // lastPosition picks how the visible card moves: 0 shows year and month directly, 1 steps
      // back a month, 2 steps forward, and any other value leaves the card unchanged.
      if(activity.lastPosition == 0){
        activity.cardArray[activity.currentPage
          % activity.cardArray.length].showMonth(activity.year, activity.month);
      }else if(activity.lastPosition == 1){
        activity.cardArray[activity.currentPage
          % activity.cardArray.length].showPreviousMonth();
      }else if(activity.lastPosition == 2){
        activity.cardArray[activity.currentPage
          % activity.cardArray.length].showNextMonth();
      }
      
      // The print content
      String text = String.format(activity.getResources().getString(R.string.qd_signed_counts), activity.todayIndex);
      // The digit count of todayIndex is passed to buildHighlightText as the length to style; a
      // count of 128 gives 3.
      String number = new StringBuilder().append(activity.todayIndex).toString();
      CharSequence style = activity.buildHighlightText(text, number.length());
      activity.pointsText.setText(style);
      activity.resizeCalendarPager();
      // Today's button and points texts are updated only when the shown month equals dateHelper's
      // month; eventList is read at day - 1, so day 1 reads index 0.
      if (activity.month == activity.dateHelper.getMonth()) {
        int day = activity.dateHelper.getDay();
        activity.isSigned = ((Integer) activity.eventList.get(day - 1)).intValue() != 0;
        // tempIndex is the position in a seven-day points cycle: seriesDays 9 gives 2, and
        // seriesDays 14 gives 7 when today is signed, otherwise 0.
        int remainder = activity.seriesDays % 7;
        if (activity.seriesDays != 0 && remainder == 0 && activity.isSigned) {
          activity.tempIndex = 7;
        } else {
          activity.tempIndex = remainder;
        }
        if (activity.isSigned) {
          // When signed, dayList is read at tempIndex - 1, the points just earned; tempIndex 2
          // reads index 1.
          activity.signButton.setText(R.string.signed_in);
          // The points earned today
          int dayPoint = (Integer) activity.dayList.get(activity.tempIndex - 1);
          // Update the text
          activity.signDaysText.setText(String.format(activity.getResources().getString(R.string.qd_points), activity.seriesDays, dayPoint));
        } else {
          // When unsigned, the remainder-0 case has tempIndex 0, because 7 is set only when
          // signed, so the first branch reads index 0 with the single-points text; seriesDays 9
          // instead takes the last branch and reads index 2.
          activity.signButton.setText(R.string.sign_in);
          // The points earned today
          if(remainder == 0 && activity.tempIndex !=7){
            int dayPoint = (Integer) activity.dayList.get(activity.tempIndex);
            // Update the text
            activity.signDaysText.setText(String.format(activity.getResources().getString(R.string.qd_once_points), dayPoint));
          }else if(remainder == 0 && activity.tempIndex ==7){
            int dayPoint = (Integer) activity.dayList.get(activity.tempIndex - 1);
            // Update the text
            activity.signDaysText.setText(String.format(activity.getResources().getString(R.string.qd_points), activity.seriesDays, dayPoint));
          }else{
            int dayPoint = (Integer) activity.dayList.get(activity.tempIndex);
            // Update the text
            activity.signDaysText.setText(String.format(activity.getResources().getString(R.string.qd_points), activity.seriesDays, dayPoint));
          }
        }
        activity.dateSelectListener.notifyDataSetChanged();
      }
    }
  }

  @Override
  public Message doInBackground() {
    Message m = null;
    if (activity.loader.getTaskId() == 1
        || activity.loader.getTaskId() == 2) {
      AccountApi api = new AccountApi();
      // Year and month go as decimal strings, so before the first load fills them both are sent as
      // "0".
      m = api.getSignInfo(activity.activity, activity.year + "", activity.month + "");
    }
    return m;
  }

  @Override
  public void onFailure(Message m2) {
    if (activity.loader.getTaskId() == 1) {
      activity.showStatusMessageWithAction(R.drawable.bar, activity.getString(R.string.load_failed),
          activity.refreshHandler, true);
    } else {
      String errorMessage = (String) m2.obj;
      // m2.obj is cast to String and shown as the dialog message.
      ConfirmDialog2.show(activity.activity, R.string.attention, errorMessage, R.string.ensure, null);
    }
  }

  /**
   * Holds the screen whose fields every callback step reads and writes.
   */
  CalendarSignListener(O21_QDActivity activity) {
    super();
    this.activity = activity;
  }

  final O21_QDActivity activity;
}
