/*
 * Each setter stores its number and calls invalidate, so onDraw redraws the arc with the new
 * ratio.
 */
package com.zalmelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// A ring filled clockwise by value out of maxValue.
public class RecordTimerview extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * maxValue starts at 1 so that a draw before setMaxValue does not divide by zero.
     */
    private int value, maxValue = 1;

    public RecordTimerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setColor(Color.RED);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6-pixel inset is half the 12-pixel stroke, which keeps the ring inside the view, and
        // -90 degrees starts the arc at the top. For example, value 150 of maxValue 300 sweeps 180
        // degrees.
        canvas.drawArc(6, 6, getWidth() - 6, getHeight() - 6, -90, 360f * value / maxValue, false, paint);
    }
}
