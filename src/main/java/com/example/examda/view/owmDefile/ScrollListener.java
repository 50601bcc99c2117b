/*
 * Callback receiving a scroll direction code and the absolute distance scrolled.
 */
package com.example.examda.view.owmDefile;

public interface ScrollListener {

	void onScrolled(int direction, int range);

}
