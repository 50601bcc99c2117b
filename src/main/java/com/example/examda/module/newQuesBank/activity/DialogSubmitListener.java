/*
 * Submits the dialog's comment. Blank input shows a toast and keeps the dialog open. Otherwise the
 * trimmed text is returned as "edittext" and the rating score as "rank", under result code -1,
 * which is Activity.RESULT_OK.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.ruking.library.core.util.ToastUtil;

class DialogSubmitListener implements View.OnClickListener {

    final NQ26_DialogActivity activity;

    DialogSubmitListener(NQ26_DialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty.
        if (this.activity.contentEdit.getText().toString().trim().equals("")) {
            ToastUtil.show(this.activity.mContext, "\u8bf7\u8f93\u5165\u8981\u53d1\u5e03\u7684\u5185\u5bb9\u54e6");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("edittext", this.activity.contentEdit.getText().toString().trim());
        intent.putExtra("rank", this.activity.score);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

}
