/*
 * Keeps a fixed reference to the RemindService that created it, so a client holding this binder
 * can reach that service directly.
 */
package com.example.examda.module.examinationRemind.service;

import android.os.Binder;

/**
 * The binder RemindService keeps for its clients; it holds the service it belongs to.
 */
class RemindBinder extends Binder {
    final RemindService service;

    RemindBinder(RemindService remindService) {
        service = remindService;
    }
}
