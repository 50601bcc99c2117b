/*
 * Collects the details for signing the enrollment agreement. onCreate starts loader 1 with
 * SignProtocolHandler. fillProtocol, which is package-private, takes a loaded ClassOrder, fills
 * the student fields, and wires the agreement link and the submit button.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.model.ClassOrder;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.animation.AnimationButton;

public class NR03_SignProtocolActivity extends BaseActivity {
    /**
     * These edit fields are assigned only in fillProtocol, so they stay null until it has run.
     */
    EditText nameEdit, phoneEdit, codeEdit;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_sign_protocol);
        showTitleById(R.string.sign_protocol_hint_text, Integer.valueOf(2131296319),
                Integer.valueOf(2131296318));
        showBackIcon(Integer.valueOf(R.drawable.ic_back_orange));
        ((AnimationButton) findViewById(R.id.view_scanner_finish))
                .setRectAdius(getResources().getDimension(R.dimen.radius) / 2);
        // callback is already set here because field initialisers run before onCreate is called.
        loader.load(1, callback);
    }

    void fillProtocol(ClassOrder order) {
        TextView studentText = (TextView) findViewById(R.id.student_text);
        nameEdit = (EditText) findViewById(R.id.student_name);
        phoneEdit = (EditText) findViewById(R.id.student_phone);
        codeEdit = (EditText) findViewById(R.id.student_id_code);
        TextView classNameText = (TextView) findViewById(R.id.class_name_text);
        TextView amountText = (TextView) findViewById(R.id.amount_text);
        CheckBox acceptCheckBox = (CheckBox) findViewById(R.id.checkbox_accept);
        studentText.setText(order.getUserName());
        nameEdit.setText(order.getTrueName());
        phoneEdit.setText(order.getCodeId());
        codeEdit.setText(order.getTel());
        classNameText.setText(order.getMyClassName());
        amountText.setText(order.getBank());
        findViewById(R.id.protocol_check).setOnClickListener(new ProtocolOpenListener(NR03_SignProtocolActivity.this));
        // The submit listener receives the accept check box along with this activity.
        findViewById(R.id.view_scanner_finish).setOnClickListener(new SignSubmitListener(NR03_SignProtocolActivity.this, acceptCheckBox));
    }

    /**
     * Although declared after the methods, this field is initialised at construction, so onCreate
     * can use it.
     */
    RequestCallback callback = new SignProtocolHandler(this);

}
