/*
 * Background task started by BuyClickListener that calls StudyApi.fetchNewShop with the popup's
 * activity and the session's exam and course id strings, off the UI thread.
 */
package com.example.examda.module.eBook.popup;

import com.example.examda.account.SessionManager;
import com.example.examda.api.StudyApi;

class BuyRunnable implements Runnable {
    private final SessionManager session;
    final BuyClickListener listener;

    BuyRunnable(BuyClickListener listener, SessionManager session) {
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void run() {
        StudyApi api = new StudyApi();
        api.fetchNewShop(listener.popup.activity, session.getExamIdsString(), session.getCourseIdsString());
    }
}
