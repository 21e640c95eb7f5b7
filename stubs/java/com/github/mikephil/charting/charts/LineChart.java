// Stand-in for MPAndroidChart's LineChart: a plain View that draws its data sets as lines and reports the tapped entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private Description description = new Description();
    private LineData data;
    private Highlight highlight;
    private OnChartValueSelectedListener valueSelectedListener;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The value axis the data sets are drawn against. */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // The chart always shows all of its data on a plain background: it neither drags nor scales.

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Takes the x and y ranges from the entries and lays out the plot area; false when there is nothing to draw. */
    private boolean measureRanges() {
        if (data == null) {
            return false;
        }
        boolean any = false;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                minX = any ? Math.min(minX, e.getX()) : e.getX();
                maxX = any ? Math.max(maxX, e.getX()) : e.getX();
                minY = any ? Math.min(minY, e.getY()) : e.getY();
                maxY = any ? Math.max(maxY, e.getY()) : e.getY();
                any = true;
            }
        }
        if (axisLeft.getAxisMaximum() != null) {
            maxY = axisLeft.getAxisMaximum();
        }
        float pad = dp(8);
        // Room below (or above) the plot for the x labels, and at the sides for half a label.
        float labels = xAxis.isEnabled() ? dp(xAxis.getTextSize()) + dp(4) : 0;
        float side = pad + (xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 1.5f : 0);
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        plot.set(side, pad + (top ? labels : 0), getWidth() - side, getHeight() - pad - (top ? 0 : labels));
        return any;
    }

    private float pixelX(float x) {
        return plot.left + (maxX > minX ? (x - minX) / (maxX - minX) * plot.width() : plot.width() / 2);
    }

    private float pixelY(float y) {
        return plot.bottom - (maxY > minY ? (y - minY) / (maxY - minY) * plot.height() : plot.height() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measureRanges()) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas);
        }
        if (highlight != null && highlight.getDataSetIndex() < data.getDataSetCount()) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            float x = pixelX(highlight.getX());
            float y = pixelY(highlight.getY());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int k = 0; k < values.size(); k++) {
            float x = pixelX(values.get(k).getX());
            float y = pixelY(values.get(k).getY());
            if (k == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path area = new Path(line);
            area.lineTo(pixelX(values.get(values.size() - 1).getX()), plot.bottom);
            area.lineTo(pixelX(values.get(0).getX()), plot.bottom);
            area.close();
            Drawable fill = set.getFillDrawable();
            if (fill != null) {
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                fill.draw(canvas);
                canvas.restore();
            } else {
                // The area is filled at the fill colour's own opacity here; MPAndroidChart also
                // applies the data set's fill alpha, which defaults to 85 of 255.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(area, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);
    }

    private void drawXAxis(Canvas canvas) {
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = top ? plot.top : plot.bottom;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(plot.left, axisY, plot.right, axisY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = top ? axisY - dp(4) : axisY + dp(2) + paint.getTextSize();
        int count = Math.max(1, xAxis.getLabelCount());
        for (int k = 0; k <= count; k++) {
            float value = minX + (maxX - minX) * k / count;
            canvas.drawText(xAxis.getFormattedLabel(value), pixelX(value), textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && gestureListener != null) {
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        }
        // Every ACTION_UP counts as a single tap here, even at the end of a drag or a long press.
        // The long press, double tap, fling, scale and translate callbacks are never called.
        // MPAndroidChart sends all of these from its gesture detector.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(event);
                gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
            }
        }
        return true;
    }

    /** Highlights the entry drawn nearest to the tap and reports it. */
    private void selectNearest(float touchX, float touchY) {
        Entry nearest = null;
        int nearestSet = -1;
        float nearestDistance = Float.MAX_VALUE;
        if (measureRanges()) {
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    float dx = pixelX(e.getX()) - touchX;
                    float dy = pixelY(e.getY()) - touchY;
                    // The nearest entry is chosen by screen distance with no limit, so any tap on
                    // a chart with entries selects one. Tapping the selected entry again keeps it
                    // selected. MPAndroidChart instead ignores taps beyond its maximum highlight
                    // distance, and it clears the selection when the highlighted entry is tapped
                    // again.
                    if (dx * dx + dy * dy < nearestDistance) {
                        nearestDistance = dx * dx + dy * dy;
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
        }
        highlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        invalidate();
        if (valueSelectedListener == null) {
            return;
        }
        if (highlight == null) {
            valueSelectedListener.onNothingSelected();
        } else {
            valueSelectedListener.onValueSelected(nearest, highlight);
        }
    }
}
