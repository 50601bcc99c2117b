/*
 * Opens the C18_Special screen for the first entry of listFour, passing its id, title, summary and
 * picture path. An empty listFour makes get(0) throw IndexOutOfBoundsException.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.C18_Special;

class SpecialClickListener implements View.OnClickListener {
    final OnFemaleClickListener parent;
    SpecialClickListener(OnFemaleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(parent.activity.activity,C18_Special.class);
        intent.putExtra("id",parent.activity.listFour.get(0).getId());
        intent.putExtra("title", parent.activity.listFour.get(0).getTitle());
        intent.putExtra("summary", parent.activity.listFour.get(0).getSummary());
        intent.putExtra("picPath", parent.activity.listFour.get(0).getPicPath());
        parent.activity.startActivity(intent);
    }
}
