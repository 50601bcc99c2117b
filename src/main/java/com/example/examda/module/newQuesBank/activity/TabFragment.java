/*
 * Shows one class's study report in a question bank tab: counts, advice, level text and a two-page
 * pager of rate gauges. onResume marks a load as pending and calls loadData, which starts the work
 * only once the fragment is also user-visible. initViews then fires request id 1 through
 * TabRequestCallback, using the class id taken from the pager's request code. TabRequestCallback
 * fills report, pageViews and the bound views through createPageView and setStyledText. Each load
 * start and error screen broadcasts a share value other than "1", and onDestroy releases the
 * request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;
import com.example.examda.activity.BaseFragment;
import com.example.examda.module.newQuesBank.model.StudyReport;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.custom.SinkingView;

import java.util.ArrayList;
import java.util.List;

/**
 * the fragment content for the question bank class category tab
 **/
public class TabFragment extends BaseFragment {

    //request class id for the question bank
    String secondId;
    /**
     * Read from AppPreferences in loadData each time a pending load runs.
     */
    String classId;
    //the fragment view
    View rootView = null;
    /**
     * set in onResume, consumed by loadData once the fragment is visible
     **/
    private boolean loadPending = false;
    /**
     * These views are bound in initViews and filled by TabRequestCallback.onSuccess.
     */
    TextView examSumView;
    TextView favCountView;
    TextView adviceView;
    TextView levelView;
    ViewPager viewPager;
    //the list  for the pager list
    List pageViews;
    //the report for the assessment  of the study for the question bank category
    StudyReport report;
    private Button chapterButton;
    private Button mockExamButton;
    private Button mockExamPracticeButton;
    private Button courseHomeButton;
    /**
     * The same callback object is passed as the retry action to the error screens.
     */
    RequestCallback callback = new TabRequestCallback(this);
    /**
     * Executed with id 1 in initViews and released in onDestroy, which TabPagerAdapter.destroyItem
     * also calls.
     */
    NetworkRequest request = new NetworkRequest();
    private TextView titleView;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);
        this.rootView = layoutInflater.inflate(2130903391, container, false);
        this.pageViews = new ArrayList();
        this.inflater = this.getActivity().getLayoutInflater();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the fragment is not yet user-visible, the flag stays set so a later loadData call can
        // still start the load.
        this.loadPending = true;
        this.broadcastShare("0");
        this.loadData();
        this.showContent(this.rootView);
        // The activity is closed when the session has no user profile; this check comes after the
        // load has been started.
        if (SessionManager.getInstance().isUserProfileEmpty(this.getActivity())) {
            this.getActivity().finish();
        }

    }

    @Override
    protected void loadData() {
        if (this.userVisible && this.loadPending) {
            // Clearing the flag first means repeated loadData calls start only one request per
            // resume.
            this.loadPending = false;
            this.classId = AppPreferences.getInstance(this.getActivity()).getAssClassId();
            this.initViews();
        }

    }

    public StudyReport getReport() {
        return this.report;
    }

    private void initViews() {
        // TabPagerAdapter.getItem set the request code to this tab's class id, and doRequest sends
        // it as the report key.
        this.secondId = String.valueOf(this.getTargetRequestCode());
        // The callback's onSuccess reads the view fields assigned below, so they have to be set
        // before the result is handled.
        this.request.execute(1, this.callback);
        this.examSumView = (TextView) this.rootView.findViewById(2131363757);
        this.favCountView = (TextView) this.rootView.findViewById(2131363758);
        this.adviceView = (TextView) this.rootView.findViewById(2131363761);
        this.chapterButton = (Button) this.rootView.findViewById(2131363762);
        this.mockExamButton = (Button) this.rootView.findViewById(2131363763);
        this.mockExamPracticeButton = (Button) this.rootView.findViewById(2131363764);
        this.titleView = (TextView) this.rootView.findViewById(2131363765);
        this.courseHomeButton = (Button) this.rootView.findViewById(2131363766);
        this.viewPager = (ViewPager) this.rootView.findViewById(2131363760);
        this.setButtonBackground(this.chapterButton);
        this.levelView = (TextView) this.rootView.findViewById(2131363759);
        this.chapterButton.setOnClickListener(new TabChapterExerciseClickListener(this));
        this.mockExamButton.setOnClickListener(new TabMockExamClickListener(this));
        this.mockExamPracticeButton.setOnClickListener(new TabMockExamPracticeClickListener(this));
        this.rootView.findViewById(2131363766).setOnClickListener(new CourseHomeClickListener(this));
    }

    /**data adapter for the viewpage 
         * @param report the assessment object with the content for the data
         * @param viewPager the viewpage the view  created add to 
          * @param index the index for the viewpage
          * @return pageview  the view to show the viewpage
          */
    final View createPageView(final StudyReport report, final ViewPager viewPager, final int index) {
        // Both pages share one layout: index 0 shows the right rate and hides the previous button,
        // and any other index shows the top average and hides the next button.
        final View pageView = this.inflater.inflate(2130903392, null);
        final ImageView prevButton = (ImageView) pageView.findViewById(2131363767);
        final ImageView nextButton = (ImageView) pageView.findViewById(2131363769);
        final TextView titleTextView = (TextView) pageView.findViewById(2131363770);
        final TextView textView = (TextView) pageView.findViewById(2131363771);
        final SinkingView sinkingView = (SinkingView) pageView.findViewById(2131363768);
        sinkingView.setBackgroundBitmap(2130837597);
        sinkingView.setTextSizeRound(60);
        if (index == 0) {
            // Resources are read only while attached; a detached fragment gets a page with default
            // texts but working arrow listeners.
            if (this.isAdded()) {
                sinkingView.setBottomText(this.getResources().getString(2131166358));
                prevButton.setVisibility(View.INVISIBLE);
                // The gauge takes a fraction, so a right rate of 75 gives 0.75.
                sinkingView.setPercentThread(this.report.getRightRate() / 100.0F);
                titleTextView.setText(this.getResources().getString(2131166356));
                textView.setText(this.getResources().getString(2131166364) + this.report.getRatePercentage() + this.getResources().getString(2131166365));
            }
        } else if (this.isAdded()) {
            sinkingView.setBottomText(this.getResources().getString(2131166359));
            sinkingView.setPercentage(false);
            nextButton.setVisibility(View.INVISIBLE);
            // The top average is a string parsed as a float, so "82.5" fills 0.825; a non-numeric
            // value throws NumberFormatException, which TabRequestCallback.onSuccess swallows.
            sinkingView.setPercentThread(Float.parseFloat(this.report.getUserExamTopAvg()) / 100.0F);
            titleTextView.setText(this.getResources().getString(2131166362) + this.report.getUserExamTopAvg() + this.getResources().getString(2131166363));
            textView.setText(this.getResources().getString(2131166364) + this.report.getScorePercentage() + this.getResources().getString(2131166365));
        }

        // The previous arrow jumps back to page 0, and the next arrow uses
        // PagerSwipeTouchListener.
        prevButton.setOnTouchListener(new ResetPagerTouchListener(this, viewPager));
        nextButton.setOnTouchListener(new PagerSwipeTouchListener(this, viewPager));
        return pageView;
    }

    private void setButtonBackground(final View view) {
        view.setBackgroundResource(2130837686);
    }

    void setStyledText(String text, final String suffix, final TextView textView, final int length) {
        // Only single-character text changes, wrapped in tabs; lengths 2 and 3 append an empty
        // string and keep it as is. For example "7" with suffix " exams" gives "\t7\t exams", with
        // the first style over 0..3 and the second over 3..9.
        text = length == 1 ? "\t" + text + "\t" : (length == 2 ? (new StringBuilder(String.valueOf(text))).append("").toString() : (length == 3 ? (new StringBuilder(String.valueOf(text))).append("").toString() : text));
        final String fullText = text + suffix;
        final SpannableString spannable = new SpannableString(fullText);
        spannable.setSpan(new TextAppearanceSpan(this.getActivity(), 2131230758), 0, text.length(), 33);
        spannable.setSpan(new TextAppearanceSpan(this.getActivity(), 2131230759), text.length(), fullText.length(), 33);
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //release the request
        this.request.release();
    }

    @Override
    public void showError(final Integer icon, final String message, final View view, final NetworkRequest networkRequest) {
        super.showError(icon, message, view, networkRequest);
        // Every error screen also sends a share value other than "1".
        this.broadcastShare("0");
    }

    @Override
    public void showErrorWithRetry(final Integer icon, final String message, final RequestCallback retryCallback, final boolean retry, final View view, final NetworkRequest networkRequest) {
        super.showErrorWithRetry(icon, message, retryCallback, retry, view, networkRequest);
        this.broadcastShare("0");
    }

    /**broadcast the intent for the share button visible to control the view for the share
         * @param share the value for whether show the share button
         */
    public void broadcastShare(final String share) {
        // ShareBroadcastReceiver reads this extra and shows its view only for "1".
        final Intent intent;
        (intent = new Intent()).putExtra("share", share);
        intent.setAction("android.intent.action.share");
        this.getActivity().sendBroadcast(intent);
    }
}
