/*
 * A switch drawn from three bitmaps: the on or off background stretched to fill the view, with a
 * knob on top. The view measures itself at the size of the on bitmap. Lifting a finger goes
 * through performClick, which flips nowChoose, redraws and then reports the new state.
 * setNowChoose changes the state without telling the listener.
 */
package com.yb.xueba.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvonia.xueba.R;

/**
 * On/off switch. A tap flips it, redraws it and tells the listener the new state.
 */
public class SlipButton extends View {

    public interface OnChangedListener {
        void OnChanged(boolean CheckState, View v);
    }

    private boolean nowChoose = false;
    private OnChangedListener listener;

    private Bitmap bgOn;
    private Bitmap bgOff;
    private Bitmap slipBtn;

    private Rect dst = new Rect();

    public SlipButton(Context context) {
        super(context);
        init();
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgOn = BitmapFactory.decodeResource(getResources(), R.drawable.switch_open);
        bgOff = BitmapFactory.decodeResource(getResources(), R.drawable.switch_close);
        slipBtn = BitmapFactory.decodeResource(getResources(), R.drawable.switch_btn_unpressed);
        setClickable(true);
    }

    public void setOnChangeListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setNowChoose(boolean isChecked) {
        nowChoose = isChecked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If decoding fails and bgOn is null, the view falls back to the default measuring.
        if (bgOn == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // resolveSize uses the bitmap's size where the parent leaves the size open and keeps
        // within the parent's limit otherwise.
        setMeasuredDimension(resolveSize(bgOn.getWidth(), widthMeasureSpec),
                resolveSize(bgOn.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bg = nowChoose ? bgOn : bgOff;
        if (bg == null || slipBtn == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        dst.set(0, 0, w, h);
        canvas.drawBitmap(bg, null, dst, null);
        // The knob keeps its aspect ratio at the view's height: right when on, left when off.
        int knobW = slipBtn.getWidth() * h / slipBtn.getHeight();
        int left = nowChoose ? w - knobW : 0;
        dst.set(left, 0, left + knobW, h);
        canvas.drawBitmap(slipBtn, null, dst, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so that the gesture's ACTION_UP reaches this view, and only the
        // UP toggles, so one tap flips the switch once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The state is flipped before the listener runs, so OnChanged receives the new value.
        nowChoose = !nowChoose;
        invalidate();
        if (listener != null) {
            listener.OnChanged(nowChoose, this);
        }
        // The super call still runs any OnClickListener and the accessibility click event.
        return super.performClick();
    }
}
