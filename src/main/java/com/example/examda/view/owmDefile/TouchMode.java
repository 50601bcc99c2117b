/*
 * Gesture states: no touch, one-finger drag, or two-finger zoom.
 */
package com.example.examda.view.owmDefile;

enum TouchMode {
	NONE, DRAG, ZOOM
}
