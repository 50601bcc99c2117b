/*
 * Displays the enrollment agreement. For type 1, loader 1 with ProtocolHandler loads the signer's
 * ClassOrder and the info table is shown. For any other type, the table is hidden and the
 * agreement web page opens directly. bindInfo loads the same page and fills the table from an
 * order.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.model.ClassOrder;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.webView.BanDoubleClickWebView;

public class NR04_ProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_protocol);
        showTitleById(R.string.personal_protocol_detail_text, Integer.valueOf(2131296319),
                Integer.valueOf(2131296318));
        showBackIcon(Integer.valueOf(R.drawable.ic_back_orange));
        // getExtras() must be non-null here, since type is read from it.
        if (getIntent().getExtras().getInt("type") == 1) {
            loader.load(1, callback);
            findViewById(R.id.protocol_table).setVisibility(View.VISIBLE);
        } else {
            // The progress indicator is hidden at once because no loader runs on this path.
            hideProgress();
            findViewById(R.id.protocol_table).setVisibility(View.GONE);
            loadProtocolPage();
        }
    }

    @Override
    public void onBackPressed() {
        ((BanDoubleClickWebView) findViewById(R.id.web_view)).reload();
        super.onBackPressed();
    }

    /**
     * Created along with the activity, so it already exists when onCreate passes it to the loader.
     */
    RequestCallback callback = new ProtocolHandler(this);

    private void loadProtocolPage() {
        BanDoubleClickWebView webView = (BanDoubleClickWebView) findViewById(R.id.web_view);
        // The page address carries the myclassid extra as the myClassId query value; a missing
        // extra is appended as the text null.
        appManager.configureWebView(webView, activity, new StringBuilder()
                .append("http://m.study-portal.example/course/app/protoco").append("?myClassId=")
                .append(getIntent().getStringExtra("myclassid")).toString(),
                3);
    }

    void bindInfo(ClassOrder order) {
        // On the type 1 path, loadProtocolPage is called only here, so the web page opens only
        // once an order is bound.
        loadProtocolPage();
        TextView studentText = (TextView) findViewById(R.id.student_text);
        TextView nameText = (TextView) findViewById(R.id.student_name);
        TextView phoneText = (TextView) findViewById(R.id.student_phone);
        TextView codeText = (TextView) findViewById(R.id.student_id_code);
        TextView classNameText = (TextView) findViewById(R.id.class_name_text);
        TextView amountText = (TextView) findViewById(R.id.amount_text);
        studentText.setText(order.getUserName());
        nameText.setText(order.getTrueName());
        phoneText.setText(order.getCodeId());
        codeText.setText(order.getTel());
        classNameText.setText(order.getMyClassName());
        amountText.setText(order.getBank());
    }
}
