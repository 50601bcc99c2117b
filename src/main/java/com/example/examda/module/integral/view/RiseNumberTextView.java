/*
 * A TextView that counts a number upward: setNumber fixes the target and a start of half of it,
 * and startRise runs a ValueAnimator between the two, handing each frame to a RiseUpdateListener.
 */
package com.example.examda.module.integral.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 升序动画的数字
 */
public class RiseNumberTextView extends TextView {
    static final int[] THRESHOLDS = {// threshold values
            9, 99, 999, 9999, 99999,
            999999, 9999999, 99999999, 999999999,
            Integer.MAX_VALUE };

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float endValue;
    private float startValue;
    // 0：停止，1：运行中
    int state = 0;

    public boolean isRunning() {
        return state == 1;
    }

    private void startAnimator() {

        // The float fields are truncated back to int because ofInt animates whole numbers.
        ValueAnimator animator = ValueAnimator.ofInt((int) startValue, (int)
                endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new RiseUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private long duration = 1500;

    /**
     * state guards against a second animator while one runs; this class itself never sets it back
     * to 0.
     */
    public void startRise() {

        if (!isRunning()) {
            state = 1;
            startAnimator();
        }
    }

    public void setNumber(int number) {
        endValue = number;
        // Integer division: setNumber(7) starts at 3 and setNumber(1) at 0.
        startValue = number / 2;
    }

    /**
     * Only affects animators started after this call.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    RiseNumberListener listener = null;

}
