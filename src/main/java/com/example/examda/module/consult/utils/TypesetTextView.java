/*
 * Wraps and draws its text itself rather than through the TextView's own drawing. Each onDraw
 * copies the text and sets paint and measuredWidth; wrapText then splits each paragraph into
 * fitting lines via the recursive wrapLine, and onDraw draws each line, spreading spare width
 * between the characters of nearly full lines. baseline moves down one line height per drawn line,
 * and maxCharsPerLine keeps the largest per-line estimate seen.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义排版的TextView，分两端对齐，左对齐和自适应
 */
public class TypesetTextView extends TextView {

    private StringBuffer wrappedText = null;
    /**
     * Grows by 40 for each line wrapLine produces; wrapText passes it to setHeight.
     */
    private int extraHeight = 0;

    private int charsPerLine;
    /**
     * Largest average line length wrapLine has estimated; onDraw justifies only lines whose
     * trimmed length exceeds it minus 5.
     */
    private int maxCharsPerLine;

    private int measuredWidth;

    private StringBuffer sourceText;

    /**
     * Y position of the next line, starting at top padding plus text size.
     */
    private int baseline;

    private Paint paint;

    public TypesetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String mtv_text = getText().toString();
        sourceText = new StringBuffer(mtv_text);

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        paint.setTypeface(getTypeface());
        paint.drawableState = getDrawableState();
        // This is the measured width without the horizontal padding. Both wrapping and
        // justification use it.
        measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        this.paint = paint;

        wrapText();

        baseline = getPaddingTop();
        baseline += getTextSize();

        Layout layout = getLayout();
        if (layout != null) {
            Paint.FontMetrics fm = this.paint.getFontMetrics();
            float mSpacingMult = layout.getSpacingMultiplier();
            float mSpacingAdd = layout.getSpacingAdd();
            // Line height is ceil(descent − ascent) times the spacing multiplier plus the spacing
            // add: ascent −28 and descent 8 with 1.0 and 0 give 36 px.
            float scaledHeight = (int) Math.ceil(fm.descent - fm.ascent) * mSpacingMult;
            int textHeight = (int) (mSpacingAdd + scaledHeight);

            String[] texts = wrappedText.toString().split("\n");
            if (texts != null && texts.length > 0) {
                // Replaces the height wrapText set with line count × line height.
                setHeight(texts.length * (textHeight));
            }
            for (int i = 0; i < texts.length; i++) {
                String text = texts[i];
                float lineWidth = StaticLayout.getDesiredWidth(text, 0, text.length(), getPaint());
                if (text != null && !TextUtils.isEmpty(text)) {
                    // Adding one wide CJK character tells whether the line is within a character
                    // of the full width; only such long lines are justified, others draw
                    // left-aligned.
                    int measureChar = (int) this.paint.measureText(text + "好");
                    if (isWrappable(text) && text.trim().length() > (maxCharsPerLine - 5)
                            && measuredWidth < measureChar) {
                        drawJustified(canvas, getPaddingLeft(), texts[i], lineWidth, i);
                    } else {
                        canvas.drawText(texts[i], getPaddingLeft(), baseline, this.paint);
                    }
                    baseline += textHeight;
                }

            }
        }
    }

    /**
     * Splits one paragraph recursively. textWidth / width counts extra lines needed, so zero means
     * it fits and is returned whole; measuredWidth must be above zero. Otherwise it guesses
     * length/(lines + 1) characters, then grows or shrinks the guess until the prefix crosses the
     * width.
     */
    private String wrapLine(String sourceStr) {
        int textWidth = (int) paint.measureText(sourceStr);
        int length = sourceStr.length();
        int width = measuredWidth;
        int substringLength = 0;
        String result = sourceStr;
        int lines = textWidth / width;
        if (lines == 0) {
            this.extraHeight += 40;
        } else {
            int avgLineWords = length / (lines + 1);
            charsPerLine = avgLineWords;
            if (maxCharsPerLine < charsPerLine) maxCharsPerLine = charsPerLine;
            String subString = sourceStr.substring(0, charsPerLine);
            int temLength = (int) paint.measureText(subString);
            if (temLength < width) {
                while (temLength < width) {
                    charsPerLine++;
                    subString = sourceStr.substring(0, charsPerLine);
                    temLength = (int) paint.measureText(subString);
                }
                subString = subString.substring(0, subString.length() - 2);
                //下一次运算的起始位置
                substringLength = (charsPerLine - 2);
            } else {
                // Stops at the first prefix within the width, then one more character is cut.
                while (temLength > width) {
                    charsPerLine--;
                    subString = sourceStr.substring(0, charsPerLine);
                    temLength = (int) paint.measureText(subString);
                }
                subString = subString.substring(0, subString.length() - 1);
                //下一次运算的起始位置
                substringLength = charsPerLine - 1;
            }
            extraHeight += 40;// 每换一行增加的高度
            result = subString + "\n" + wrapLine(sourceStr.substring(substringLength));
        }
        return result;
    }

    /**
     * 分行处理sourcestr 如果sourcestr> textView width 则换行显示,细分有两端对齐和自适应换行方式
     * 自适应:每行最大容纳字数估算,如果可行,动态计算测试再逐步精确到每行最大容纳字数
     */
    public void wrapText() {
        // Blank paragraphs come back empty from wrapLine and are skipped, though each still adds
        // 40 to extraHeight.
        wrappedText = new StringBuffer();
        String texts[] = sourceText.toString().split("\n");
        for (String text : texts) {
            String t = wrapLine(text);
            if (!TextUtils.isEmpty(t)) {
                wrappedText.append(t);
                wrappedText.append("\n");
            }
        }
        setHeight(extraHeight);
    }

    /**
     * Draws justified text.
     *
     * @param canvas  The canvas to draw text with.
     * @param line    The line to draw.
     * @param lineWidth The measured width of the line.
     * @param lineNumber 0-based line number.
     */
    private void drawJustified(Canvas canvas, int x, String line, float lineWidth, int lineNumber) {
        float mX = x;

        // A line starting with two ASCII spaces has them drawn first and removed before spacing.
        if (hasIndent(lineNumber, line)) {
            canvas.drawText("  ", mX, baseline, getPaint());
            mX += StaticLayout.getDesiredWidth("  ", getPaint());
            line = line.substring(2);
        }
        // Spare width is shared among the gaps: 960 px of text in 1000 px with 21 characters gives
        // 40 / 20 = 2 px per gap.
        float mSpace = (measuredWidth - lineWidth) / (line.length() - 1);
        int i = 0;
        if (line.length() > 2) {
            // Two leading ideographic spaces are drawn as one block without added spacing.
            boolean isDeindent = (line.charAt(0) == '\u3000') && (line.charAt(1) == '\u3000');
            if (isDeindent && (line.length() > 2)) {
                String lineIndent = line.substring(0, 2);
                float lineIndentWidth = StaticLayout.getDesiredWidth(lineIndent, getPaint());
                canvas.drawText(lineIndent, mX, baseline, getPaint());
                mX += lineIndentWidth;
                i = 2;
            }
        }

        while (i < line.length()) {
            String sub = String.valueOf(line.charAt(i));
            float subWidth = StaticLayout.getDesiredWidth(sub, getPaint());
            canvas.drawText(sub, mX, baseline, getPaint());
            mX += (subWidth + mSpace);
            i++;
        }
    }

    private boolean hasIndent(int lineNumber, String line) {
        return line.length() > 3 && (line.charAt(0) == ' ') && (line.charAt(1) == ' ');
    }

    private boolean isWrappable(String line) {
        // Lines from split never contain a newline, so for them this only checks that the line is
        // non-empty.
        return (line != null)
                && (line.length() != 0)
                && (line.charAt(line.length() - 1) != '\n');
    }
}
