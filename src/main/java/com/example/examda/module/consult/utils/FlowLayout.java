/*
 * Lays out visible children left to right in rows, starting a new row when the next child would
 * pass the available width. Horizontal and vertical spacing come from the FlowLayout styled
 * attributes and default to 0. onMeasure measures every child and stores one row step in
 * lineHeight, which onLayout reuses, so every row advances by the same height. onLayout therefore
 * depends on a prior measure pass. Children use plain ViewGroup.LayoutParams without margins.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;

public class FlowLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * Row step from the last measure pass: the tallest measured child plus verticalSpacing. It
     * stays 0 until the first measure.
     */
    int lineHeight=0;
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout);
        try {
            horizontalSpacing = a.getDimensionPixelSize(
                    R.styleable.FlowLayout_horizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelSize(
                    R.styleable.FlowLayout_verticalSpacing, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Ask all children to measure themselves and compute the measurement of this
     * layout based on the children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        assert(widthMode != MeasureSpec.UNSPECIFIED);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                - getPaddingRight();

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();

        final int count = getChildCount();
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        int childHeightMeasureSpec;

        // Children are limited to the available height only when the parent gives AT_MOST. EXACTLY
        // or UNSPECIFIED lets each child choose its own height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    sizeHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }

        // Iterate through all children, measuring them and computing our dimensions
        // from their size.
        int maxWidth = 0;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child's width is capped at the width inside the padding.
                child.measure(MeasureSpec.makeMeasureSpec(sizeWidth,
                        MeasureSpec.AT_MOST), childHeightMeasureSpec);

                int childWidth = child.getMeasuredWidth();

                // This running maximum is never reset between rows. With child heights 40, 60 and
                // 30 and spacing 8, every row after the second child steps by 68.
                maxWidth = Math.max(maxWidth,
                        child.getMeasuredHeight() + verticalSpacing);
                // With sizeWidth 300, xPos 250 and a child 80 wide, 330 > 300, so the child starts
                // a new row.
                if (xPos + childWidth > sizeWidth) {
                    xPos = getPaddingLeft();
                    yPos += maxWidth;
                }

                // Spacing is added after every child, including the last one in a row.
                xPos += horizontalSpacing + childWidth;
            }
        }

        lineHeight=maxWidth;
        // 设置实际宽高
        int measuredHeight;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Content height is the top of the last row plus one row step plus bottom padding.
        // UNSPECIFIED uses it as is, AT_MOST uses it only when smaller than the limit, and EXACTLY
        // takes the spec size.
        if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            measuredHeight = yPos + maxWidth + getPaddingBottom();
        } else if (heightSpecMode == MeasureSpec.AT_MOST
                && yPos + maxWidth + getPaddingBottom() < MeasureSpec.getSize(heightMeasureSpec)) {
            measuredHeight = yPos + maxWidth + getPaddingBottom();
        } else {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        // The reported width is always the spec size, whatever the
        // children need.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        // Width inside the left and right padding, taken from the bounds the parent assigned.
        int width = r - l - getPaddingLeft() - getPaddingRight();

        final int childLeft = getPaddingLeft();
        final int childTop = getPaddingTop();

        //遍历所有子视图
        int xPos = childLeft;
        int yPos = childTop;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Wraps as onMeasure does, at the width inside the padding, and advances by the
                // shared row height from onMeasure.
                if (xPos + childWidth > width) {
                    xPos = getPaddingLeft();
                    yPos += lineHeight;
                }
                child.layout(xPos, yPos, xPos + childWidth, yPos + childHeight);
                xPos += horizontalSpacing + childWidth;
            }
        }
    }

    /* 检查布局参数是否为ViewGroup.LayoutParams */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any non-null ViewGroup.LayoutParams passes this check.
        return p instanceof ViewGroup.LayoutParams;
    }

    /* 简单返回默认布局参数,非空值，值为WRAP_CONTENT */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /* 根据属性集生成布局参数 */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads only the width and height attributes, so margins in XML are ignored.
        return new ViewGroup.LayoutParams(getContext(),attrs);
    }

    /* 返回新的布局参数,宽高取自入参的布局参数 */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies only width and height from the given params.
        return new ViewGroup.LayoutParams(p.width, p.height);
    }
    
}
