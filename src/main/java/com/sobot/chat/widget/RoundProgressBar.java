/*
 * Draws a translucent white circle with a solid white arc over it. The arc's sweep follows a 0-100
 * progress value, and each setProgress call triggers a redraw.
 */
package com.sobot.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a picture's upload progress.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /** Percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is inset by 2, half the 4-pixel stroke, so the ring stays inside the view
        // bounds.
        float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) - 2;
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(Color.WHITE);
        // Starts at the top (-90 degrees) and sweeps clockwise 3.6 degrees per percent, so 50
        // gives a half ring of 180 degrees.
        canvas.drawArc(x - r, y - r, x + r, y + r, -90, progress * 3.6f, false, paint);
    }
}
