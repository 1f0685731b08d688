/*
 * Stand-in for the CircularSeekBar library's dial view (the library is not served from a
 * registry): a ring whose angle, from the top clockwise, sets the progress between 0 and 300, with
 * the progress drawn in its centre in the format set by setProgressTextFormat.
 */
package com.prirovan.android.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Draws a grey ring with a progress arc starting at the top and the value in its centre. A touch
 * sets progress from its angle about the centre, measured clockwise from the top, over 0 to 300,
 * so a touch straight right of the centre gives 90° and a progress of 75. A touch down reports
 * start tracking before setting progress, and up or cancel reports stop. setProgress clamps the
 * value and reports it with fromUser false.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private static final float MAX = 300f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;
    private DecimalFormat progressTextFormat = new DecimalFormat("0");
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12 * density);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(12 * density);
        progressPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public void setProgressTextFormat(DecimalFormat format) {
        progressTextFormat = format;
        invalidate();
    }

    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, false);
        }
    }

    public void setOnCircularSeekBarChangeListener(OnCircularSeekBarChangeListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        ring.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(ring, 0, 360, false, ringPaint);
        canvas.drawArc(ring, -90, 360 * progress / MAX, false, progressPaint);
        canvas.drawText(progressTextFormat.format(progress), ring.centerX(),
                ring.centerY() + textPaint.getTextSize() / 3, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touched point already sets the progress
            case MotionEvent.ACTION_MOVE:
                float size = Math.min(getWidth(), getHeight());
                double angle = Math.toDegrees(Math.atan2(event.getX() - size / 2, size / 2 - event.getY()));
                progress = (float) ((angle + 360) % 360 / 360 * MAX);
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
