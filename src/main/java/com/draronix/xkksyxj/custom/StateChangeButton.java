/*
 * Custom view holding one boolean. The styled attributes give its starting state and colour, and
 * performClick flips it, redraws, then calls the listener. onDraw reads the state to pick the
 * track colour and the thumb's side. There is no setter, so only a click changes the state, and
 * the listener fires only then.
 */
package com.draronix.xkksyxj.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draronix.xkksyxj.R;

/**
 * On/off switch. A tap flips the state and tells the listener. The track is drawn in buttonColor
 * when on and grey when off, with a white thumb at the right or left end.
 */
public class StateChangeButton extends View {
    private static final int OFF_COLOR = Color.parseColor("#FFCCCCCC");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean mChecked;
    private int mColor;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public StateChangeButton(Context context) {
        this(context, null);
    }

    public StateChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwButton);
        mChecked = a.getBoolean(R.styleable.SwButton_buttonCheck, false);
        mColor = a.getColor(R.styleable.SwButton_buttonColor, Color.parseColor("#FF2F7BFF"));
        a.recycle();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 44 by 24 dp unless the parent fixes the size. At density 2.0 that is 88 by 48
        // pixels.
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec),
                resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so the track ends are semicircles.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(mChecked ? mColor : OFF_COLOR);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre is one radius in from the chosen end. Its radius is h/12 smaller than
        // half the height: for a 48 px high view, r is 24 and the thumb is centred at 24 or w - 24
        // with radius 20.
        canvas.drawCircle(mChecked ? w - r : r, r, r - h / 12, paint);
    }

    @Override
    public boolean performClick() {
        mChecked = !mChecked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mChecked);
        }
        // super.performClick runs any OnClickListener after the new state is already set.
        return super.performClick();
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
