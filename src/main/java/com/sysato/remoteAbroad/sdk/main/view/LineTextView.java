/*
 * Draws a TextView's text and then underlines the part that follows the location_failed string.
 * Two StaticLayouts are built at 16sp across the canvas width: one for location_failed alone and
 * one for it joined with location_failed_again, which the drawing assumes matches the view's text.
 * The first layout's line count marks where the appended text starts. From that line to the view's
 * last line, a 3px line is drawn at the bottom of each line, and the first segment begins where
 * location_failed ends.
 */
package com.sysato.remoteAbroad.sdk.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.sysato.remote.R;

public class LineTextView extends AppCompatTextView {

    private TextPaint tp;
    private Paint paint;


    public static int sp2px(Context context, float spVal)
    {
        // Converts sp to pixels and rounds to nearest by adding 0.5 before truncating; for example
        // 16sp at scaledDensity 1.5 gives 24.5, which becomes 24.
        return (int) (spVal * getScale(context) + 0.5f);
    }


    private static float getScale(Context context) {

        float scale = context.getResources().getDisplayMetrics().scaledDensity;

        return scale;
    }


    public LineTextView(Context context) {
        super(context);
        tp = new TextPaint();
        paint = new Paint();
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tp = new TextPaint();
        paint = new Paint();
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tp = new TextPaint();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tp.setColor(getTextColors().getDefaultColor());
        tp.setStyle(Paint.Style.FILL);
        // The 16sp size must equal the view's own text size, or the measured line breaks and
        // widths will not line up with the drawn text.
        tp.setTextSize(sp2px(getContext(), 16.0F));

        String text1 = getResources().getString(R.string.location_failed);
        String text2 = getResources().getString(R.string.location_failed) + getResources().getString(R.string.location_failed_again);

        StaticLayout sl1 = new StaticLayout(text1, tp, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        StaticLayout sl2 = new StaticLayout(text2, tp, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        int line1 = sl1.getLineCount();//获取行数
        int line2 = this.getLineCount();

        paint.setColor(getTextColors().getDefaultColor());
        paint.setStrokeWidth(3);
        // The loop starts at the last line of location_failed and not at the next line, because
        // the appended text may begin partway along that line.
        for (int i = line1 - 1; i < line2; i++) {
            // The y value (i + 1) * getLineHeight() is the bottom of line i, with no padding
            // added.
            canvas.drawLine(i == line1 - 1 ? sl1.getLineWidth(line1 - 1) : 0, (i + 1) * getLineHeight(), sl2.getLineWidth(i), (i + 1) * getLineHeight(), paint);
        }
    }
}
