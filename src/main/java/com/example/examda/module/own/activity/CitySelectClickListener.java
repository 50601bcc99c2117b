/*
 * Opens the city picker from the personal center with type 3 in the extras, and waits for its
 * result under request code 6, which sets it apart from the screen's other request codes.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class CitySelectClickListener implements View.OnClickListener {
    CitySelectClickListener(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, E11_SelectCityActivity.class);
        intent.putExtra("type",3);
        activity.startActivityForResult(intent,6);
    }
}
