/*
 * Shows or hides one view of Q25_QuestionPGActivity from the "share" extra of a broadcast: only
 * "1" shows it, so the "0" and "" values sent by TabFragment hide it. Afterwards the view is shown
 * anyway if the selected tab's TabFragment holds a report.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ShareBroadcastReceiver extends BroadcastReceiver {
    final Q25_QuestionPGActivity activity;

    ShareBroadcastReceiver(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String share;
        if ((share = intent.getStringExtra("share")).equals("1")) {
            this.activity.findViewById(2131361821).setVisibility(View.VISIBLE);
        } else {

            this.activity.findViewById(2131361821).setVisibility(View.INVISIBLE);

        }

        try {
            if (((TabFragment) this.activity.fragments.get(this.activity.tabIndex)).getReport() != null) {
                this.activity.findViewById(2131361821).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Lookup or cast errors are ignored, keeping the visibility set from the extra.
            ;
        }

    }
}
