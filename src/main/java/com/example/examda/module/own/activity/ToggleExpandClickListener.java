/*
 * Shows or hides a panel on each tap and sets the arrow icon to match the panel's new state.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

class ToggleExpandClickListener implements android.view.View.OnClickListener {

    final O22_InviteFriendsActivity owner;
    private final ImageView arrow;
    private final View panel;

    ToggleExpandClickListener(O22_InviteFriendsActivity o22_invitefriendsactivity, View view, ImageView imageview) {
        owner = o22_invitefriendsactivity;
        panel = view;
        arrow = imageview;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE, so an INVISIBLE panel counts as hidden and becomes
        // visible.
        if (panel.getVisibility() == 0)
            panel.setVisibility(8);
        else
            panel.setVisibility(0);
        // Visibility is read after the change, so the arrow follows the new state.
        if (panel.getVisibility() == 0)
            arrow.setImageResource(2130837868);
        else
            arrow.setImageResource(2130837858);
    }
}
