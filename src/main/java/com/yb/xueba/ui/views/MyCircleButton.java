/*
 * Draws a filled circle that is centred in the view and sized to the view's shorter side.
 */
package com.yb.xueba.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Filled circle in the colour resource {@link #color}; call postInvalidate after changing it.
 */
public class MyCircleButton extends View {
    /**
     * Colour resource id, e.g. R.color.xian_hong_light.
     */
    public int color;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCircleButton(Context context) {
        super(context);
    }

    public MyCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is looked up on every draw, so color must hold a valid resource id before the
        // first draw.
        paint.setColor(getResources().getColor(color));
        // Half the shorter side keeps the circle inside the view: a 100×60 view gets radius 30,
        // centred at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
