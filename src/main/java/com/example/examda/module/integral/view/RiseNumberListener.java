/*
 * Has a single callback, which RiseUpdateListener calls on the animation frame whose fraction
 * reaches 1.
 */
package com.example.examda.module.integral.view;

/**
 * Told by RiseNumberTextView when its count-up has reached the end value.
 */
public interface RiseNumberListener {
    void onEndFinish();
}
