/*
 * Loads exam calendar data for C09_ExamCalend and draws it into that activity's views. doRequest
 * fetches the calendar through NewsApi for the current course's exam id and the study area id.
 * onSuccess then fills three date groups, a day countdown and three lists of step rows, and each
 * row opens C20_NewsDetails through a per-type click listener. Errors pass down a chain from
 * onServerError to onError: a loader type of 1 shows a status screen with a retry action, while
 * other types end in a toast. All state lives on the shared calendar activity, reached through the
 * calendar field.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ExamBatch;
import com.example.examda.module.newQuesBank.utils.DaysLeftUtils;

class CalendarHandler extends RequestCallback {
    final C09_ExamCalend calendar;

    CalendarHandler(C09_ExamCalend c09examcalend) {
        calendar = c09examcalend;
    }

    /**
     * Type 1 shows a status screen with calendar.requestCallback as its action. Any other type is
     * handed to onResponseError, so every kind of error ends in onError for those types.
     */
    @Override
    public void onServerError(Message message) {
        if (calendar.loader.getType() == 1) {
            calendar.showStatusMessageWithAction(Integer.valueOf(2130837587), calendar.getString(2131165233), calendar.requestCallback, true);
        } else {
            onResponseError(message);
        }
    }

    /**
     * Type 1 gets the same status screen as onServerError; other types fall through to
     * onNetworkError.
     */
    @Override
    public void onResponseError(Message message) {
        if (calendar.loader.getType() == 1) {
            calendar.showStatusMessageWithAction(Integer.valueOf(2130837587), calendar.getString(2131165233), calendar.requestCallback, true);
        } else {
            onNetworkError(message);
        }
    }

    /**
     * Type 1 gets a different drawable and string resource pair from the two methods above; other
     * types continue to onError.
     */
    @Override
    public void onNetworkError(Message message) {
        if (calendar.loader.getType() == 1) {
            calendar.showStatusMessageWithAction(Integer.valueOf(2130837584), calendar.getString(2131165232), calendar.requestCallback, true);
        } else {
            onError(message);
        }
    }

    /**
     * This is the end of the chain: type 1 shows its own status screen, and other types toast
     * message.obj cast to String, so the error message must carry text or null in obj.
     */
    @Override
    public void onError(Message message) {
        if (calendar.loader.getType() == 1) {
            calendar.showStatusMessageWithAction(Integer.valueOf(2130837531), calendar.getString(2131165234), calendar.requestCallback, true);
        } else {
            ToastUtil.show(calendar.activity, (String) message.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is read as a Map holding an ExamBatch under "siteTime" and a List of ExamBatch
        // steps under "stepList". An empty map, or any loader type other than 1, shows the empty
        // status message instead.
        Map resultMap = (Map) msg.obj;
        if (resultMap.size() > 0 && calendar.loader.getType() == 1) {
            // stop animation
            calendar.hideProgress();
            calendar.examBatch = (ExamBatch) resultMap.get("siteTime");
            List stepList = (List) resultMap.get("stepList");
            // A start time that is empty or the literal text "null" counts as missing: the group
            // becomes INVISIBLE, which keeps its space in the layout, and the subtitle shows
            // getBmMark. Otherwise the title, date and subtitle come from formatDatePart with
            // parts 1, 2 and 3, and the subtitle joins the start and end as a range.
            if (!calendar.examBatch.getBmStartTime().equals("")
                    && !calendar.examBatch.getBmStartTime().equals("null")) {
                calendar.findViewById(R.id.group_one).setVisibility(View.VISIBLE);
                calendar.firstTitle.setText(calendar.formatDatePart(calendar.examBatch.getBmStartTime(), 1));
                calendar.firstDate.setText(calendar.formatDatePart(calendar.examBatch.getBmStartTime(), 2));
                calendar.firstSubtitle.setText("官方时间："
                        + calendar.formatDatePart(calendar.examBatch.getBmStartTime(), 3) + "-"
                        + calendar.formatDatePart(calendar.examBatch.getBmEndTime(), 3));
            } else {
                calendar.findViewById(R.id.group_one).setVisibility(View.INVISIBLE);
                calendar.firstSubtitle.setText(calendar.examBatch.getBmMark());
            }
            // The same rule as the first group applies here to the Ks times and getKsMark.
            if (!calendar.examBatch.getKsStartTime().equals("")
                    && !calendar.examBatch.getKsStartTime().equals("null")) {
                calendar.findViewById(R.id.group_two).setVisibility(View.VISIBLE);
                calendar.secondTitle.setText(calendar.formatDatePart(calendar.examBatch.getKsStartTime(), 1));
                calendar.secondDate.setText(calendar.formatDatePart(calendar.examBatch.getKsStartTime(), 2));
                calendar.secondSubtitle.setText("官方时间："
                        + calendar.formatDatePart(calendar.examBatch.getKsStartTime(), 3) + "-"
                        + calendar.formatDatePart(calendar.examBatch.getKsEndTime(), 3));
            } else {
                calendar.findViewById(R.id.group_two).setVisibility(View.INVISIBLE);
                calendar.secondSubtitle.setText(calendar.examBatch.getKsMark());
            }
            // The third group has a single time, so its subtitle shows one date rather than a
            // range.
            if (!calendar.examBatch.getCjTime().equals("")
                    && !calendar.examBatch.getCjTime().equals("null")) {
                calendar.findViewById(R.id.group_three).setVisibility(View.VISIBLE);
                calendar.thirdTitle.setText(calendar.formatDatePart(calendar.examBatch.getCjTime(), 1));
                calendar.thirdDate.setText(calendar.formatDatePart(calendar.examBatch.getCjTime(), 2));
                calendar.thirdSubtitle.setText("官方时间："
                        + calendar.formatDatePart(calendar.examBatch.getCjTime(), 3));
            } else {
                calendar.findViewById(R.id.group_three).setVisibility(View.INVISIBLE);
                calendar.thirdSubtitle.setText(calendar.examBatch.getCjMark());
            }
            /* 日历里面的距离考试还有多少天的倒计时显示 */
            // 计算考试剩余天数
            String day = DaysLeftUtils.getDaysLeft(calendar.examBatch.getKsStartTime());// 剩余天数
            // getDaysLeft works from the Ks start time. An empty result clears the label and hides
            // every digit box along with day_after_exam.
            if (day.equals("")) {
                calendar.countdownLabelView.setText("");
                calendar.thousandsView.setVisibility(View.GONE);
                calendar.hundredsView.setVisibility(View.GONE);
                calendar.tensView.setVisibility(View.GONE);
                calendar.unitsView.setVisibility(View.GONE);
                calendar.findViewById(R.id.day_after_exam).setVisibility(View.GONE);
            } else {
                // The label uses formatDatePart part 1 of the Ks start time. The count is spread
                // over digit boxes by its length: "42" puts "4" in tensView and "2" in unitsView
                // and hides hundredsView. thousandsView stays hidden in both branches.
                calendar.countdownLabelView.setText("距" + calendar.formatDatePart(calendar.examBatch.getKsStartTime(), 1) + "年考试还有");
                calendar.thousandsView.setVisibility(View.GONE);
                if (day.length() > 0) {
                    if (day.length() == 1) {
                        // 只显示一个框
                        calendar.hundredsView.setVisibility(View.GONE);
                        calendar.tensView.setVisibility(View.GONE);
                        calendar.unitsView.setText(day);
                    } else if (day.length() == 2) {
                        // 只显示两个框
                        calendar.hundredsView.setVisibility(View.GONE);
                        calendar.tensView.setText(day.substring(0, 1));
                        calendar.unitsView.setText(day.substring(1, 2));
                    } else if (day.length() == 3) {
                        // 显示三个框
                        calendar.hundredsView.setText(day.substring(0, 1));
                        calendar.tensView.setText(day.substring(1, 2));
                        calendar.unitsView.setText(day.substring(2, 3));
                    }
                }
            }
            /* 清除之前显示的条目 */
            calendar.firstLayout.removeAllViews();
            calendar.secondLayout.removeAllViews();
            calendar.thirdLayout.removeAllViews();
            // The three layouts were just cleared, so a repeated success does not stack duplicate
            // rows. Each step's getStepType picks its layout: 1 goes to firstLayout, 2 to
            // secondLayout and 3 to thirdLayout. Other types, and steps with no children, add
            // nothing.
            if (stepList.size() > 0) {
                for (int i = 0; i < stepList.size(); i++) {
                    if (((ExamBatch) stepList.get(i)).getStepType() == 1
                            && ((ExamBatch) stepList.get(i)).getChildren().size() > 0) {
                        for (int j = 0; j < ((ExamBatch) stepList.get(i))
                                .getChildren().size(); j++) {
                            // Each row is inflated from the same layout resource with no parent;
                            // rows differ only in their cal_title text and line_bottom visibility.
                            View view = LayoutInflater.from(calendar.activity).inflate(
                                    2130903087, null);
                            TextView title = (TextView) view
                                    .findViewById(R.id.cal_title);
                            title.setText(((ExamBatch) ((ExamBatch) stepList
                                    .get(i)).getChildren().get(j)).getTitle());
                            // The last child of a step hides its line_bottom view, so for three
                            // children only the third row lacks it.
                            if (j == ((ExamBatch) stepList.get(i)).getChildren()
                                    .size() - 1) {
                                view.findViewById(R.id.line_bottom).setVisibility(
                                        View.GONE);
                            }
                            // The listener keeps stepList with indices i and j and looks up the
                            // child when clicked, so the list must stay unchanged while these rows
                            // are shown.
                            view.setOnClickListener(new CalendarTypeOneClickListener(this, stepList, i, j));
                            calendar.firstLayout.addView(view);
                        }
                    }
                    if (((ExamBatch) stepList.get(i)).getStepType() == 2
                            && ((ExamBatch) stepList.get(i)).getChildren().size() > 0) {
                        for (int j = 0; j < ((ExamBatch) stepList.get(i))
                                .getChildren().size(); j++) {
                            View view = LayoutInflater.from(calendar.activity).inflate(
                                    2130903087, null);
                            TextView title = (TextView) view
                                    .findViewById(R.id.cal_title);
                            title.setText(((ExamBatch) ((ExamBatch) stepList
                                    .get(i)).getChildren().get(j)).getTitle());
                            if (j == ((ExamBatch) stepList.get(i)).getChildren()
                                    .size() - 1) {
                                view.findViewById(R.id.line_bottom).setVisibility(
                                        View.GONE);
                            }
                            view.setOnClickListener(new CalendarTypeTwoClickListener(this, stepList, i, j));
                            calendar.secondLayout.addView(view);
                        }
                    }
                    if (((ExamBatch) stepList.get(i)).getStepType() == 3
                            && ((ExamBatch) stepList.get(i)).getChildren().size() > 0) {
                        for (int j = 0; j < ((ExamBatch) stepList.get(i))
                                .getChildren().size(); j++) {
                            View view = LayoutInflater.from(calendar.activity).inflate(
                                    2130903087, null);
                            TextView title = (TextView) view
                                    .findViewById(R.id.cal_title);
                            title.setText(((ExamBatch) ((ExamBatch) stepList
                                    .get(i)).getChildren().get(j)).getTitle());
                            if (j == ((ExamBatch) stepList.get(i)).getChildren()
                                    .size() - 1) {
                                view.findViewById(R.id.line_bottom).setVisibility(
                                        View.GONE);
                            }
                            view.setOnClickListener(new CalendarTypeThreeClickListener(this, stepList, i, j));
                            calendar.thirdLayout.addView(view);
                        }
                    }
                }
            }
        } else {
            calendar.showStatusMessage(Integer.valueOf(2130837562),
                    calendar.getString(2131165241));

        }
    }

    @Override
    public void onStart() {
        // Only type 1 shows the progress view, which the non-empty branch of onSuccess hides;
        // onFinish does nothing.
        if (calendar.loader.getType() == 1) {
            calendar.showProgress();
        }
    }

    @Override
    public void onFinish() {
        // do nothing
    }

    @Override
    public Message doRequest() {
        Message message=null;
        // Only type 1 sends a request; other types return a null Message. The area id becomes a
        // String by appending "" before it is passed to loadExamCalendar.
        switch (calendar.loader.getType()) {
            case 1:
                message=new NewsApi().loadExamCalendar(calendar.activity, calendar.appManager.getCurrentCourse(calendar.activity).getExamId(), calendar.appManager.getStudyInfo(
                        calendar.activity).getAreaId() + "");
                break;
            default:
                break;
        }
        return message;
    }
}
