/*
 * Click listener that starts C16_Seacher from C14_CorePointActivity's mContext, the same body as
 * CorePointSearchClickListener.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class CorePointSearchButtonListener implements View.OnClickListener {
        final C14_CorePointActivity activity;

        CorePointSearchButtonListener(final C14_CorePointActivity c14_CorePointActivity) {
            activity = c14_CorePointActivity;
        }

        /**
         * The Intent carries no extras.
         */
        @Override
        public void onClick(final View v) {
            // 搜索
            activity.startActivity(new Intent(activity.mContext, C16_Seacher.class));
        }
    }
