/*
 * Empties the address field whenever an edit to the watched field inserts no characters.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clear the second field when text is removed
 */
class ClearOnEmptyWatcher implements TextWatcher {

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // count 0 means characters were only removed, so any deletion, not just clearing the whole
    // field, wipes addressEdit; the cursor is reset to 0 to stay in range.
    if (count == 0) {
      activity.addressEdit.setText("");
      activity.addressEdit.setSelection(0);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  ClearOnEmptyWatcher(O20_CompleteInfoActivity activity) {
    this.activity = activity;
  }

  final O20_CompleteInfoActivity activity;
}
