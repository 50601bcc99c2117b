/*
 * Calls handlePresentationChange whenever a route's presentation display differs from the
 * activity's presentationDisplayId.
 */
package com.example.examda.module.video.activity;

import android.media.MediaRouter;
import android.view.Display;

class RouteCallback extends MediaRouter.SimpleCallback {
    final VD01_VideoActivity activity;

    RouteCallback(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
        Display display = info.getPresentationDisplay();
        // No presentation display counts as id -1, so moving from a display to none, or the
        // reverse, is a change. This class does not store the new id itself.
        int displayId = display != null ? display.getDisplayId() : -1;

        if (displayId != this.activity.presentationDisplayId) {
            this.activity.handlePresentationChange();
        }
    }
}
