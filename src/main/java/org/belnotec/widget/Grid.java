/*
 * A view that paints a labelled pixel grid, handing each draw pass to one GridDrawer with 50 px
 * major and 10 px minor spacing.
 */
package org.belnotec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Grid extends View {

    private GridDrawer drawer;

    public Grid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawer = new GridDrawer(50, 50, 10, 10);
    }

    public Grid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are read on each draw, so the grid follows layout changes.
        drawer.draw(canvas, getWidth(), getHeight());
    }
}
