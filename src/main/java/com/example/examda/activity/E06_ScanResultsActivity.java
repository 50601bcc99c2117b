/*
 * Shows a scanned result from the launching intent: type 1 shows the raw data alone, and any other
 * type shows a fixed description with the data in a second text view.
 */
package com.example.examda.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.example.examda.R;

/**
 * 扫描结果页
 * 
 */
public class E06_ScanResultsActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.e06_scan_results_layout);
    showTitleById(R.string.global_title_hint, 2131296319, 2131296318);
    showBackIcon(R.drawable.selector_scan_result_back);
    showResult();
  }

  private void showResult() {
    findViewById(R.id.scan_results_back_button).setOnClickListener(
      new ResultsBackListener(this));

    TextView codeData = (TextView) findViewById(R.id.scan_results_code_data);
    TextView transData = (TextView) findViewById(R.id.scan_results_translate_data);

    // The intent must carry extras, since getExtras is read without a null check; a missing type
    // reads as 0 and takes the else branch.
    if (getIntent().getExtras().getInt("type") == 1) {
      transData.setVisibility(View.GONE);
      codeData.setText(getIntent().getStringExtra("data"));
    } else {
      transData.setVisibility(View.VISIBLE);
      codeData.setText(R.string.scan_results_desc);
      transData.setText(getIntent().getStringExtra("data"));
    }

  }

}
