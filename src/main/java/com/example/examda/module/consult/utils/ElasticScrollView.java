/*
 * A ScrollView with a pull-to-refresh header above its content. The constructor inflates the
 * header and hides it behind negative top padding equal to its measured height. It then adds one
 * vertical container as the scroll view's only child; content goes into that container through
 * addContentView. Touch handling turns on only after setOnRefreshListener. Dragging down from the
 * top reveals the header at a third of the finger distance, and releasing past the header height
 * calls the listener's refresh(). The caller must then call refreshComplete to hide the header and
 * return to the idle state.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;

import java.util.Date;

public class ElasticScrollView extends ScrollView {

    private LinearLayout headerContainer;
    private LinearLayout headerView;
    private ImageView arrowImage;
    private View progressView;
    private TextView statusText;
    private TextView timeText;

    /**
     * One of the STATUS_ constants; starts as STATUS_DONE.
     */
    private int state;
    private boolean moved;
    /**
     * touching is true while a drag that began at scroll position 0 is being tracked.
     * pendingRelease is set on entering the release state, so the arrow can rotate back down if
     * the user pulls back.
     */
    private boolean touching, pendingRelease;
    private boolean refreshEnabled;
    private int startY, headerHeight;
    private RotateAnimation rotateUpAnimation, rotateDownAnimation;

    /**
     * Given in dp and converted to pixels in initView. It is the header's bottom padding, and also
     * its top padding while refreshing.
     */
    private int footerPadding = 10;
    private DataLoadCallback refreshListener;

    public ElasticScrollView(Context context) {
        super(context);
        initView(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // applyDimension with COMPLEX_UNIT_DIP multiplies by screen density; at density 2.0 the 10
        // becomes 20 pixels.
        footerPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, footerPadding, getResources().getDisplayMetrics()));
        LayoutInflater inflater = LayoutInflater.from(context);

        headerContainer = new LinearLayout(context);

        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerContainer.setOrientation(LinearLayout.VERTICAL);

        headerView = (LinearLayout) inflater.inflate(R.layout.layout_header, null);
        arrowImage = (ImageView) headerView.findViewById(R.id.ptr_arrow);
        progressView = headerView.findViewById(R.id.ptr_progress);
        statusText = (TextView) headerView.findViewById(R.id.ptr_status);
        timeText = (TextView) headerView.findViewById(R.id.ptr_time);

        Drawable d = getResources().getDrawable(R.drawable.ic_launcher_dev);
        // The time label's icon is drawn as a square whose side is the x2 dimension.
        d.setBounds(0, 0, (int) getResources().getDimension(R.dimen.x2), (int) getResources().getDimension(R.dimen.x2));
        timeText.setCompoundDrawables(d, null, null, null);
        timeText.setText("\t"+ new Date().toLocaleString());

        // The header is not attached yet, so it is measured by hand to learn its natural height.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        // A top padding of minus the height pushes the header out of view; a 120-pixel header gets
        // -120.
        headerView.setPadding(0, -1 * headerHeight, 0, footerPadding);
        headerView.invalidate();
        headerContainer.addView(headerView);
        addView(headerContainer);

        // The arrow turns to point up over 250 ms when a release would refresh, and back down over
        // 200 ms. fillAfter keeps the final angle after each animation ends.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);

        state = STATUS_DONE;
        refreshEnabled = false;
        moved = false;

    }

    /**
     * Idle is DONE. A downward drag moves DONE to PULL_TO_REFRESH, and passing the threshold moves
     * it to RELEASE_TO_REFRESH. Lifting the finger in RELEASE_TO_REFRESH moves it to REFRESHING
     * until refreshComplete. LOADING freezes touch changes but is never set in this class.
     */
    private static final int STATUS_RELEASE_TO_REFRESH = 0;
    private static final int STATUS_PULL_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_DONE = 3;
    private static final int STATUS_LOADING = 4;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, every event goes straight to ScrollView.
        if (!refreshEnabled) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tracking starts only when the content is at the very top and no drag is already
                // tracked.
                if (getScrollY() != 0 || touching) {
                    break;
                }
                touching = true;
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int tempY = (int) ev.getY();
                // A drag that began lower down starts tracking when the content reaches the top,
                // with startY taken at that moment, so the header distance counts from there.
                if (!touching && getScrollY() == 0) {
                    touching = true;
                    startY = tempY;
                }
                if (state == STATUS_REFRESHING) {
                    break;
                }
                if (touching && state != STATUS_LOADING) {
                    if (state == STATUS_RELEASE_TO_REFRESH) {
                        moved = true;
                        // In the release state, pulling back under the threshold returns to the
                        // pull state; moving to or above the start point ends the gesture as DONE.
                        if ((tempY - startY) / 3 < headerHeight && tempY - startY > 0) {
                            state = STATUS_PULL_TO_REFRESH;
                            updateHeaderState();
                        } else if (tempY - startY <= 0) {
                            state = STATUS_DONE;
                            updateHeaderState();
                        }
                    }
                    if (state == STATUS_PULL_TO_REFRESH) {
                        moved = true;
                        // Integer division by 3 sets the threshold. For a 120-pixel header, the
                        // finger must travel 360 pixels down to reach the release state.
                        if ((tempY - startY) / 3 >= headerHeight) {
                            state = STATUS_RELEASE_TO_REFRESH;
                            pendingRelease = true;
                            updateHeaderState();
                        } else if (tempY - startY <= 0) {
                            state = STATUS_DONE;
                            updateHeaderState();
                        }
                    }
                    if (state == STATUS_DONE && tempY - startY > 0) {
                        state = STATUS_PULL_TO_REFRESH;
                        updateHeaderState();
                    }
                    if (state == STATUS_PULL_TO_REFRESH)
                        headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / 3, 0, footerPadding);
                    if (state == STATUS_RELEASE_TO_REFRESH)
                        headerView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, footerPadding);
                    // Consuming the event keeps ScrollView from also scrolling the content while
                    // the header is being pulled. Only moves that started in the pull or release
                    // state set moved.
                    if (moved) {
                        moved = false;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A pull short of the threshold snaps back to DONE, a release past it starts the
                // refresh, and refreshing or loading states are left as they are.
                if (state == STATUS_REFRESHING || state == STATUS_LOADING) {

                } else if (state == STATUS_PULL_TO_REFRESH) {
                    state = STATUS_DONE;
                    updateHeaderState();
                }
                if (state == STATUS_RELEASE_TO_REFRESH) {
                    state = STATUS_REFRESHING;
                    updateHeaderState();
                    notifyRefresh();

                }
                // Tracking is cleared on every lift so the next gesture starts fresh.
                touching = false;
                pendingRelease = false;

                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void updateHeaderState() {
        switch (state) {
            case STATUS_REFRESHING:
                // While refreshing, the header is pinned fully in view with equal top and bottom
                // padding, and the spinner replaces the arrow.
                headerView.setPadding(0, footerPadding, 0, footerPadding);
                progressView.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                statusText.setText(R.string.loading);
                timeText.setVisibility(View.VISIBLE);
                break;
            case STATUS_DONE:
                // DONE hides the header again and resets the arrow image to point down.
                headerView.setPadding(0, -1 * headerHeight, 0, footerPadding);
                progressView.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.arrowdowngrey);
                statusText.setText(R.string.click_loff);
                timeText.setVisibility(View.VISIBLE);
                break;
            case STATUS_PULL_TO_REFRESH:
                progressView.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                // The arrow rotates back down only when returning from the release state. A fresh
                // pull just shows the arrow already pointing down.
                if (pendingRelease) {
                    pendingRelease = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                    statusText.setText(R.string.click_loff);
                } else {
                    statusText.setText(R.string.click_loff);
                }
                break;
            case STATUS_RELEASE_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUpAnimation);
                statusText.setText(R.string.release_to_refresh);
                break;
        }
    }

    /**
     * Measures a view that has no parent yet. Width is left unconstrained, and height is exact
     * when the layout params give a positive size, otherwise unspecified, so the view reports its
     * natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Set onRefreshListener for ElasticScrollView.
     */
    public void setOnRefreshListener(DataLoadCallback l) {
        // Setting a listener is also what enables the pull gesture in onTouchEvent.
        refreshListener = l;
        refreshEnabled = true;
    }

    /**
     * Call this when the refresh is done. Will update the content to reflect the new state.
     */
    public void refreshComplete() {
        // Resets to DONE, stamps the current time on the label, hides the header and scrolls back
        // to the top.
        state = STATUS_DONE;
        timeText.setText("\t"+ new Date().toLocaleString());
        updateHeaderState();
        invalidate();
        scrollTo(0, 0);
    }

    private void notifyRefresh() {
        // refreshListener is null until setOnRefreshListener is called.
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    /**
     * Add content view to ElasticScrollView
     */
    public void addContentView(View view) {
        // Content is placed in the container below the header rather than added to the ScrollView
        // itself, since a ScrollView accepts only one direct child.
        headerContainer.addView(view);
    }

}
