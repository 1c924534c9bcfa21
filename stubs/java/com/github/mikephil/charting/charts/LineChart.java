/*
 * Stand-in for MPAndroidChart's line chart (not served here). It keeps the data and options it is
 * given and draws plain lines: each data set's points joined in order, scaled to the view, with
 * the x labels of the axis' formatter under them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final ComponentBase axisRight = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ComponentBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    /**
     * Empty here, unlike MPAndroidChart, which stores these options; drag, scale and pinch zoom do
     * nothing.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Redraws at once and ignores the duration, unlike MPAndroidChart, which animates over that
     * time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float pad = 40f, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > minY ? maxY - minY : 1f;
        paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        paint.setTextSize(20f);
        for (LineDataSet set : data.getDataSets()) {
            paint.setStrokeWidth(set.getLineWidth());
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float x = pad + (entries.get(i).getX() - minX) / spanX * w;
                float y = pad + h - (entries.get(i).getY() - minY) / spanY * h;
                if (i > 0) {
                    float px = pad + (entries.get(i - 1).getX() - minX) / spanX * w;
                    float py = pad + h - (entries.get(i - 1).getY() - minY) / spanY * h;
                    canvas.drawLine(px, py, x, y, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                }
                if (xAxis.getValueFormatter() != null) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entries.get(i).getX()), x, pad + h + 30f, paint);
                }
            }
        }
    }
}
