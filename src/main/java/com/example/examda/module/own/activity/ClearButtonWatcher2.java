/*
 * Shows a clear button once its field holds text and hides it when the field has been emptied.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Toggle the visibility of the clear button
 */
class ClearButtonWatcher2 implements TextWatcher {

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // count is the number of characters inserted: a single typed character shows the button, and
    // an edit that inserts nothing hides it only if the field is left empty.
    if (count == 1) {
      // One character typed
      if (s.length() > 0) {
        clearButton.setVisibility(View.VISIBLE);
      }
    } else if (count == 0) {
      // Text removed and nothing left
      if (s.length() == 0) {
        clearButton.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int before,
      int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Insertions of several characters, such as a paste, skip the branches above and are caught
    // here; this method only ever shows the button, never hides it.
    if (s.length() > 0) {
      clearButton.setVisibility(View.VISIBLE);
    }
  }

  ClearButtonWatcher2(O20_CompleteInfoActivity activity, ImageView clearButton) {
    this.activity = activity;
    this.clearButton = clearButton;
  }

  private final ImageView clearButton;
  final O20_CompleteInfoActivity activity;
}
