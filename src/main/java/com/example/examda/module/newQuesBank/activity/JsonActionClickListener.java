/*
 * Click handler for a banner advertisement. It parses the item's action data as JSON and passes
 * the type and data fields to the app manager's page jump.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.model.Advertisement;

import org.json.JSONObject;

/**
 * 跳转
 */
class JsonActionClickListener implements View.OnClickListener {
  private final Advertisement item;
  final NQ01_NewQuestionDbActivity activity;

  JsonActionClickListener(NQ01_NewQuestionDbActivity activity, Advertisement item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    try {
      JSONObject jsonObject = new JSONObject(item.getActionData());
      // Missing keys fall back to defaults instead of throwing; malformed JSON is caught, and the
      // click then does nothing.
      int type = jsonObject.optInt("type");
      String data = jsonObject.optString("data");
      activity.appManager.jumpToPage(activity.activity, type, data);
    } catch (Exception e) {
    }
  }
}
