/*
 * Callback through which a boolean answer-visibility flag is pushed to whoever implements it.
 */
package com.example.examda.module.newQuesBank.activity;

public interface AnswerVisibilityListener {
    void setAnswerVisible(final boolean p0);
}
