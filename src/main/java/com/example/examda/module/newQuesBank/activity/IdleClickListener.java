/*
 * Handles the "handle later" button of the login-expired dialog in QuestNoteTaskCallback; its
 * onClick has an empty body, so choosing it starts nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class IdleClickListener implements View.OnClickListener {

        final QuestNoteTaskCallback callback;

        IdleClickListener(QuestNoteTaskCallback callback){
            this.callback=callback;
        }

        public void onClick(View view){}

        }
