package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * the listener for the login button on the content msg
 **/
class TabLoginClickListener implements View.OnClickListener {

    final TabRequestCallback owner;

    TabLoginClickListener(final TabRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //jump to the LoginActivity
        this.owner.fragment.startActivity(new Intent(this.owner.fragment.getActivity(), O01_UserLoginActivity.class));
    }
}
