/*
 * Turns gestures from a GestureDetector into actions on a HorizontalListView. Down and fling
 * events go to the list's own handlers. Scrolls add to its nextX offset and request a layout. Taps
 * and long presses are matched to the child under the finger using screen coordinates. A child
 * index becomes an adapter position as leftViewIndex + 1 + index, which treats leftViewIndex as
 * the position just before the first child.
 */
package com.example.examda.module.own.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView list;

    ListGestureListener(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return list.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return list.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (list) {
            // Changed under the same lock that guards dataChanged. distanceX is positive when the
            // finger moves left, so nextX grows by that amount.
            list.nextX += (int) distanceX;
        }
        list.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // For example, with leftViewIndex 4, a tap on child 2 reports adapter position 7 to both
        // the click and select listeners. The loop stops at the first child that is hit.
        for (int index = 0; index < list.getChildCount(); ++index) {
            View child = list.getChildAt(index);
            if (isTouchInView(e, child)) {
                if (list.onItemClicked != null) {
                    list.onItemClicked.onItemClick(list, child, list.leftViewIndex + 1 + index, list.adapter
                            .getItemId(list.leftViewIndex + 1 + index));
                }
                if (list.onItemSelected != null) {
                    list.onItemSelected.onItemSelected(list, child,
                            list.leftViewIndex + 1 + index, list.adapter.getItemId(list.leftViewIndex + 1 + index));
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = list.getChildCount();
        // Uses the same hit test as a tap, but tells only the long-click listener.
        for (int index1 = 0; index1 < childCount; ++index1) {
            View localView = list.getChildAt(index1);
            if (isTouchInView(e, localView)) {
                if (list.onItemLongClicked != null) {
                    list.onItemLongClicked.onItemLongClick(list, localView, list.leftViewIndex + 1
                            + index1, list.adapter.getItemId(index1 + (list.leftViewIndex + 1)));
                }
                break;
            }
        }
    }

    /**
     * Compares the event's raw screen point with the child's on-screen bounds, so the list's own
     * position does not matter. Rect.contains includes the left and top edges but not the right
     * and bottom.
     */
    private boolean isTouchInView(MotionEvent e, View child) {
        Rect viewRect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();
        viewRect.set(left, top, right, bottom);
        return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
