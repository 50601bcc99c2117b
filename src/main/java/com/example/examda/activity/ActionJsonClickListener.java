/*
 * Parses the advertisement's action JSON on each click and hands its "type" and "data" values to
 * the activity's app manager, which opens the matching page.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.model.Advertisement;

import org.json.JSONObject;

class ActionJsonClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;
    private final Advertisement item;

    ActionJsonClickListener(E07_MyPronActivity activity, Advertisement item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // optInt and optString yield 0 and "" for missing keys; any exception, including a JSON
        // parse failure, lands in the empty catch, so the click then does nothing.
        try {
            final JSONObject action = new JSONObject(item.getActionJson());
            activity.appManager.jumpToPage(activity.mContext,
                    action.optInt("type"), action.optString("data"));
        } catch (Exception e) {
        }
    }
}
