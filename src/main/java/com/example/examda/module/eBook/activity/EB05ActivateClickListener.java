/*
 * Checks the typed activation code and starts the activation request for
 * EB05_EBookActivationActivity.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.EditText;

import com.ruking.library.core.util.ToastUtil;

class EB05ActivateClickListener implements View.OnClickListener {

    final EB05_EBookActivationActivity activity;
    private final EditText codeInput;
    private final View resultView;
    private final View formView;

    EB05ActivateClickListener(EB05_EBookActivationActivity eb05ebookactivationactivity, EditText editText, View view,
            View view1) {
        super();
        activity = eb05ebookactivationactivity;
        codeInput = editText;
        resultView = view;
        formView = view1;
    }

    @Override
    public void onClick(View v) {
        // Only spaces are removed. Dashes inserted by EB05CodeTextWatcher stay, so "ABCD-EFGH" is
        // sent with its dash.
        String code = codeInput.getText().toString().replace(" ", "").trim();
        // A blank code shows the input's hint text as a toast and sends no request.
        if (code.length() <= 0) {
            ToastUtil.show(activity.activity, codeInput.getHint().toString());
            return;
        } else {
            // The handler receives both views so it can swap the form for the result view on
            // success.
            activity.loader.load(1, new EB05ActivateHandler(this, resultView, formView, code));
            return;
        }
    }
}
