/*
 * Abstract callback that hands one string result to onResult.
 */
package com.example.examda.view.callback;

public abstract class TextCallback
{
    public abstract void onResult(String s);
}
