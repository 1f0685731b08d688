/*
 * Stand-in for the BubbleSeekBar library's slider (the library is not served from a registry): a
 * horizontal track whose touched position sets a progress between 0 and 150 in steps of 0.1, wide
 * enough for a child's height in cm and weight in kg.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a track and thumb over a fixed range of 0 to 150. The touch x, less a thumb radius of a
 * quarter of the height, sets progress rounded to 0.1: x=200 on a 400 by 40 view gives 190/380 of
 * 150, so 75.0. The library reads its range from bsb_ layout attributes, which this stub ignores.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void getProgressOnActionUp(int progress, float progressFloat);

        void getProgressOnFinally(int progress, float progressFloat);
    }

    private static final float MAX = 150f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        setMinimumHeight((int) (32 * density));
    }

    public void setProgress(float value) {
        progress = Math.round(Math.max(0f, Math.min(MAX, value)) * 10) / 10f;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(Math.round(progress), progress);
            listener.getProgressOnFinally(Math.round(progress), progress);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float y = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        canvas.drawLine(radius, y, radius + width, y, trackPaint);
        canvas.drawCircle(radius + width * progress / MAX, y, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float radius = getHeight() / 4f;
                float fraction = (event.getX() - radius) / (getWidth() - 2 * radius);
                progress = Math.round(Math.max(0f, Math.min(1f, fraction)) * MAX * 10) / 10f;
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(Math.round(progress), progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.getProgressOnActionUp(Math.round(progress), progress);
                    listener.getProgressOnFinally(Math.round(progress), progress);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
