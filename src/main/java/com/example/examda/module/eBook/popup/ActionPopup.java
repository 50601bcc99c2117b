/*
 * Full-screen popup with two actions and a cancel button, where subclasses supply the outcomes
 * through onFirstAction, onSecondAction and onDismissed. The constructor inflates the menu layout,
 * gives each button a listener that holds this popup, wraps the menu in a ViewFlipper and dims the
 * host activity's window to 0.3 alpha. The two action listeners call their hook and then dismiss,
 * while cancel only dismisses. Every dismissal goes through ActionDismissListener, which calls
 * onDismissed and restores full alpha.
 */
package com.example.examda.module.eBook.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.example.examda.R;

public abstract class ActionPopup extends PopupWindow {
    /**
     * Host activity, left package-visible so the listeners and the dismiss handler can reach it
     * and its window.
     */
    Activity activity;
    private ViewFlipper flipper;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The flipper holds only the menu view, so flipping has just that one child to cycle
        // through.
        flipper.startFlipping();
    }

    public abstract void onFirstAction();

    public abstract void onSecondAction();

    public abstract void onDismissed();

    @SuppressWarnings("deprecation")
    public ActionPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menu = inflater.inflate(R.layout.c_action_layout, null);

        flipper = new ViewFlipper(activity);
        flipper.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View first_choice = menu.findViewById(R.id.c_first_action);
        View second_choice = menu.findViewById(R.id.c_second_action);
        View cancel = menu.findViewById(R.id.c_cancel);
        FirstActionListener first_listener = new FirstActionListener(this);
        first_choice.setOnClickListener(first_listener);
        SecondActionListener second_listener = new SecondActionListener(this);
        second_choice.setOnClickListener(second_listener);
        CancelClickListener cancel_listener = new CancelClickListener(this);
        cancel.setOnClickListener(cancel_listener);
        flipper.addView(menu);
        // 100 * 60 * 1000 ms is 6,000,000 ms, so the flip interval is 100 minutes.
        flipper.setFlipInterval(100 * 60 * 1000);
        // ARGB colour with alpha 0x60 (96 of 255) over black, which gives a translucent layer
        // behind the menu.
        flipper.setBackgroundColor(Color.parseColor("#60000000"));
        this.setContentView(flipper);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationCPopupAnimation);
        this.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // The window is dimmed when the popup is constructed, not when it is shown. Only the
        // dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        this.activity.getWindow().setAttributes(lp);
        // Every way out, whether an action, cancel or an outside dismiss, ends here, so
        // onDismissed runs once per dismissal.
        this.setOnDismissListener(new ActionDismissListener(this));
        update();
    }
}
