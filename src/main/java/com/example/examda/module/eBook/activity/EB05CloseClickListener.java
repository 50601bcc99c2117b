/*
 * Closes the activation screen. If EB05ActivateHandler set isAgreed after a successful activation,
 * it first sets the app manager's needRefresh flag.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

class EB05CloseClickListener implements View.OnClickListener {

    final EB05_EBookActivationActivity activity;

    EB05CloseClickListener(EB05_EBookActivationActivity eb05ebookactivationactivity) {
        super();
        activity = eb05ebookactivationactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isAgreed) activity.appManager.needRefresh = true;
        activity.finish();
    }
}
