/*
 * Purchase popup for a Book that lets the user choose between a multi-copy option (first button,
 * with a quantity counter) and a single option (second button), and then buy or open an
 * information form. The constructor reads book.getTypes() to decide which options are allowed and
 * which one starts selected, styles both buttons, and shares the multiSelect and quantity fields
 * with the package listeners, which change them on click. BuyClickListener and InfoClickListener
 * read those fields when the user commits. The host window is dimmed when the popup is built, and
 * DismissRestoreListener restores full alpha when it is dismissed.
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
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.module.eBook.model.Book;
import com.ruking.library.view.animation.AnimationButton;

public abstract class BuyCountPopup extends PopupWindow {

    /**
     * Host activity, package-visible so the listeners can show toasts, start activities and reach
     * the window.
     */
    Activity activity;
    private ViewFlipper flipper;

    boolean multiSelect = true; // 多选标志， true为多选，false为单选
    int quantity = 1; // 购买本数

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        flipper.startFlipping();
    }

    public abstract void onConfirm();

    @SuppressWarnings("deprecation")
    public BuyCountPopup(Activity activity, Book book) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menu = inflater.inflate(R.layout.c_buy_layout, null);

        flipper = new ViewFlipper(activity);
        flipper.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        AnimationButton first_choice = (AnimationButton) menu.findViewById(R.id.c_first_choice);
        AnimationButton second_choice = (AnimationButton) menu.findViewById(R.id.c_second_choice);
        View counter = menu.findViewById(R.id.c_buy_count);
        TextView countView = (TextView) menu.findViewById(R.id.c_count_view);
        // Type 1 allows only the multi option, type 2 allows both, and any other value allows only
        // the single option and starts there.
        switch (book.getTypes()) {
            case 1:
                multiSelect = true;
                first_choice.setClickable(true);
                second_choice.setClickable(false);
                // The locked button gets white text here. The styling block below keeps that look
                // because it restyles the other button only when isClickable is true.
                second_choice.setTextColor(activity.getResources().getColor(R.color.c_white));
                second_choice.setBackgroundResource(R.drawable.c_button_choice);
                break;
            case 2:
                multiSelect = true;
                first_choice.setClickable(true);
                second_choice.setClickable(true);
                break;
            default:
                multiSelect = false;
                first_choice.setClickable(false);
                second_choice.setClickable(true);
                first_choice.setTextColor(activity.getResources().getColor(R.color.c_white));
                first_choice.setBackgroundResource(R.drawable.c_button_choice);
                break;
        }
        // The selected option gets red text on the inverse drawable. The other option is reset to
        // black only if it is clickable, so a locked button keeps its white style.
        // ChoiceClickListener applies the same styling on each toggle.
        if (multiSelect) {
            first_choice.setTextColor(activity.getResources().getColor(R.color.c_red));
            first_choice.setBackgroundResource(R.drawable.c_button_choice_inverse);
            if (second_choice.isClickable()) {
                second_choice.setTextColor(activity.getResources().getColor(R.color.c_black));
                second_choice.setBackgroundResource(R.drawable.c_button_choice);
            }
            // quantity is still 1 at this point. The counter is visible in both modes, and single
            // mode shows a fixed 1.
            countView.setText(quantity + "");
            counter.setVisibility(View.VISIBLE);
        } else {
            second_choice.setTextColor(activity.getResources().getColor(R.color.c_red));
            second_choice.setBackgroundResource(R.drawable.c_button_choice_inverse);
            if (first_choice.isClickable()) {
                first_choice.setTextColor(activity.getResources().getColor(R.color.c_black));
                first_choice.setBackgroundResource(R.drawable.c_button_choice);
            }
            countView.setText("1");
            counter.setVisibility(View.VISIBLE);
        }

        // One listener serves both buttons and tells them apart by view id.
        ChoiceClickListener chlistener = new ChoiceClickListener(this, first_choice,
                activity, second_choice, countView, counter);
        first_choice.setOnClickListener(chlistener);
        second_choice.setOnClickListener(chlistener);
        // Registering a listener makes a view clickable, so the locked state is applied again.
        first_choice.setClickable(multiSelect);
        // multiSelect is true for types 1 and 2, and the second button is locked only for type 1,
        // which matches the switch above.
        second_choice.setClickable(book.getTypes() != 1);

        // The minus and plus listeners keep quantity between 1 and 99 and only act in multi mode.
        DecrementClickListener dacrlistener = new DecrementClickListener(this, countView);
        menu.findViewById(R.id.c_decrement).setOnClickListener(dacrlistener);

        IncrementClickListener inceListener = new IncrementClickListener(this, countView);
        menu.findViewById(R.id.c_increment).setOnClickListener(inceListener);

        BuyClickListener buylistener = new BuyClickListener(this, book);
        menu.findViewById(R.id.c_add_to_cart).setOnClickListener(buylistener);

        InfoClickListener infolistener = new InfoClickListener(this, book);
        menu.findViewById(R.id.c_course_preview).setOnClickListener(infolistener);

        flipper.addView(menu);
        // 100 * 60 * 1000 ms gives a flip interval of 100 minutes.
        flipper.setFlipInterval(100 * 60 * 1000);
        // A fully transparent flipper background, unlike the translucent layer in ActionPopup.
        flipper.setBackgroundColor(Color.parseColor("#00000000"));
        this.setContentView(flipper);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // The height wraps the menu, so the popup covers only the menu area and not the full
        // screen.
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationCPopupAnimation);
        this.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // The window is dimmed at construction, and DismissRestoreListener undoes it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
        // This dismiss listener only restores alpha; it calls no subclass hook.
        this.setOnDismissListener(new DismissRestoreListener(this));
        update();
    }
}
