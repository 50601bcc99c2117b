/*
 * Base for fragments that load data only when shown to the user. They switch one layout among
 * three panels: content (fragment_container), loading bar and error bar. Visibility changes arrive
 * through setUserVisibleHint, which records userVisible and calls onVisible or onHidden. onVisible
 * calls the subclass's loadData by default. The show methods act on a view the caller passes in
 * and swallow any exception, so a view without these ids is left partly updated instead of
 * crashing.
 */
package com.example.examda.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;

public abstract class BaseFragment extends Fragment {
    /**
     * Mirrors the last visibility hint. Subclasses read it in loadData to skip loading while the
     * page is off screen.
     */
    protected boolean userVisible;

    /**
     * The pager adapters of support-v4 r7 mark the page shown only through its menu visibility;
     * later versions also set the user-visible hint, which this class reads.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The hint is set only when it differs, so an unchanged menu visibility does not call
        // onVisible and loadData again.
        if (menuVisible != getUserVisibleHint())
            setUserVisibleHint(menuVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super rather than using the argument, so the branch follows the
        // value the framework stored.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onHidden();
        }
    }

    /**
     * A subclass that overrides this without calling super loses the automatic loadData call.
     */
    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData();

    protected void onHidden() {
    }

    /** Called once the data has come: shows the content panel (fragment_container). */
    public void showEmpty(View view) {
        try {
            view.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.loading_bar).setVisibility(View.GONE);
            view.findViewById(R.id.error_bar).setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * findViewById returns null for an id the view lacks, and the resulting exception is
     * swallowed. That ends the sequence at that step and leaves the later panels as they were.
     */
    public void showContent(View view) {
        try {
            view.findViewById(R.id.fragment_container).setVisibility(View.GONE);
            // Called when a load starts: shows the loading bar and hides both the content and the
            // error panels.
            view.findViewById(R.id.loading_bar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.error_bar).setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes no callback, so the error bar gets no click handler and tapping it does nothing.
     */
    public void showError(Integer icon, String error, View view, NetworkRequest request) {
        showErrorWithRetry(icon, error, null, false, view, request);
    }

    public void showErrorWithRetry(Integer icon, String error, final RequestCallback callback,
                                   boolean showRetry, View view, final NetworkRequest request) {
        try {
            // The request is switched to mode 1 before any view work, so a retry through
            // RetryClickListener, which reads getMode, runs in mode 1. A null request throws here,
            // and the catch then leaves every panel unchanged.
            request.setMode(1);
            view.findViewById(R.id.fragment_container).setVisibility(View.GONE);
            view.findViewById(R.id.loading_bar).setVisibility(View.GONE);
            view.findViewById(R.id.error_bar).setVisibility(View.VISIBLE);
            // A null icon or a null message keeps whatever the error views showed before.
            if (icon != null) {
                ((ImageView) view.findViewById(R.id.error_icon)).setImageResource(icon);
            }
            if (error != null) {
                ((TextView) view.findViewById(R.id.error_text)).setText(error);
            }
            // A retry handler needs both showRetry true and a non-null callback. Otherwise the
            // handler is cleared, so a retry wired by an earlier call cannot fire.
            if (showRetry && callback != null) {
                view.findViewById(R.id.error_bar).setOnClickListener(new RetryClickListener(this, request, callback));
            } else {
                view.findViewById(R.id.error_bar).setOnClickListener(null);
            }
        } catch (Exception ignored) {
        }
    }
}
