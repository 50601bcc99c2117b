/*
 * Draws major grid lines labelled with their pixel offset, then optional thinner minor lines, onto
 * a canvas of a given size. Constructors fix the spacing, and the paints are set once and reused
 * for every draw call.
 */
package org.belnotec.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

class GridDrawer {

    private Paint linePaint = new Paint();
    private Paint minorLinePaint = new Paint();
    private Paint textPaint = new TextPaint();

    private int stepX;
    private int stepY;

    // A minor step of 0 disables the minor lines in that direction.
    private int minorStepX;
    private int minorStepY;

    public GridDrawer(int stepX, int stepY, int minorStepX, int minorStepY) {

        this.stepX = stepX;
        this.stepY = stepY;

        this.minorStepX = minorStepX;
        this.minorStepY = minorStepY;

        textPaint.setTextSize(10);
        textPaint.setColor(0xFFFF0000);

        linePaint.setStrokeWidth(2);
        minorLinePaint.setStrokeWidth(1);
    }

    public GridDrawer() {
        this(100, 100);
    }

    public GridDrawer(int stepX, int stepY) {
        this(stepX, stepY, 0, 0);
    }

    public void draw(Canvas canvas, int width, int height) {

        // Lines start at 0 and stop before the width; for example, a width of 120 with step 50
        // gives lines at 0, 50 and 100.
        for (int x = 0; x < width; x += stepX) {

            canvas.drawLine(x, 0, x, height, linePaint);
            canvas.drawText(x + "px", x + 1, 10, textPaint);
        }

        for (int y = 0; y < height; y += stepY) {
            canvas.drawLine(0, y, width, y, linePaint);
            canvas.drawText(y + "px", 0, y + 1, textPaint);
        }

        // Minor lines are drawn after the major ones, so they paint over them where they meet; on
        // a 50 px grid with a 10 px minor step, every fifth minor line does.
        if (minorStepX != 0) {
            for (int x = 0; x < width; x += minorStepX) {
                canvas.drawLine(x, 0, x, height, minorLinePaint);
            }
        }

        if (minorStepY != 0) {
            for (int y = 0; y < height; y += minorStepY) {
                canvas.drawLine(0, y, width, y, minorLinePaint);
            }
        }
    }
}
