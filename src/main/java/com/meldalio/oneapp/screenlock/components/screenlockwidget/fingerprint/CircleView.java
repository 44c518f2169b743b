/*
 * Draws a success-coloured ring arc whose sweep, in degrees, is set through setValue; each call
 * redraws the view.
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.R;

/**
 * The ring around the fingerprint icon, drawn over the given angle (0 to 360 degrees) from the top.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3dp: on a density 2 screen that is 6px.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3f);
        paint.setColor(ContextCompat.getColor(context, R.color.success));
    }

    public void setValue(int degrees) {
        this.value = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the ring is not cut off at the view edges; a 100x100 view
        // with a 6px stroke gets bounds from 3 to 97.
        float inset = paint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starting at -90 puts the start at 12 o'clock, and the sweep runs clockwise, so
        // setValue(90) draws the quarter up to 3 o'clock and the initial 0 draws nothing.
        canvas.drawArc(bounds, -90f, value, false, paint);
    }
}
