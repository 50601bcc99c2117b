/*
 * Formats the activation code field into dash-separated groups of four while the user types.
 * beforeTextChanged records the old length and dash count. onTextChanged copies the new text into
 * a buffer and decides whether to reformat. afterTextChanged rebuilds the text, writes it back and
 * moves the cursor. The formatting flag blocks re-entry: setText fires the callbacks again, the
 * nested onTextChanged finds formatting true and clears it, and so the nested afterTextChanged
 * does nothing.
 */
package com.example.examda.module.eBook.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class EB05CodeTextWatcher implements TextWatcher {

    final EB05_EBookActivationActivity activity;
    private final EditText editText;
    int lastLength;
    int newLength;
    boolean formatting;
    int cursorPos;
    private StringBuffer text;
    private char[] chars;
    int dashCount;

    EB05CodeTextWatcher(EB05_EBookActivationActivity activity1, EditText input) {
        super();
        activity = activity1;
        lastLength = 0;
        newLength = 0;
        formatting = false;
        cursorPos = 0;
        text = new StringBuffer();
        dashCount = 0;
        editText = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastLength = s.length();
        if (text.length() > 0) text.delete(0, text.length());
        dashCount = 0;
        for (int i = 0; i < s.length(); ++i) {
            if (s.charAt(i) == '-') ++dashCount;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        newLength = s.length();
        text.append(s.toString());
        // Reformat only when the length changed and is above three, since fewer than four
        // characters never need a dash.
        if (newLength != lastLength && newLength > 3 && !formatting) formatting = true;
        else formatting = false;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (formatting == true) {
            cursorPos = editText.getSelectionEnd();

            int i = 0;
            int added = 0;
            int u = 0;

            // Remove spaces and dashes.
            while (i < text.length()) {
                if (text.charAt(i) == ' ') text.deleteCharAt(i);
                else i++;
            }

            while (u < text.length()) {
                if (text.charAt(u) == '-') text.deleteCharAt(u);
                else u++;
            }

            // Insert a dash after every group of four characters.
            for (i = 0; i < text.length(); ++i) {
                // The check runs against the growing buffer, so the dashes land after the first,
                // second and third group. For example, ABCDEFGHIJK becomes ABCD-EFGH-IJK. At most
                // three dashes are added.
                if (i == 3 || i == 8 || i == 13) {
                    text.insert(i + 1, '-');
                    ++added;
                }
            }

            // Typing a fifth character after ABCD moves the cursor from 5 to 6, past the new dash.
            if (added > dashCount) {
                cursorPos = cursorPos + (added - dashCount);
            }

            chars = new char[text.length()];
            text.getChars(0, text.length(), chars, 0);
            String str = text.toString();

            // Keeps the cursor inside the rewritten text.
            if (cursorPos > str.length()) {
                cursorPos = str.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }

            editText.setText(str);
            Selection.setSelection(editText.getText(), cursorPos);

            formatting = false;
        }
    }

}
