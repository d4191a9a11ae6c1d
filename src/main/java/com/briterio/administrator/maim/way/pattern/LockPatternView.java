/*
 * Custom view that turns one touch stroke into an ordered list of dot indices on a 3x3 grid and
 * hands it to the listener when the finger lifts. onTouchEvent fills the shared pattern list and
 * requests a redraw. onDraw paints lines between consecutive dots, with chosen dots blue and the
 * rest grey.
 */
package com.briterio.administrator.maim.way.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3手势图案：按下开始新图案，手指经过的点按顺序加入一次，抬起时把图案交给监听者
 */
public class LockPatternView extends View {
    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    private final List<Integer> pattern = new ArrayList<>();
    private final Paint paint = new Paint();
    private OnPatternListener listener;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    //第i个点的中心，点按行编号0-8
    private float x(int i) {
        // Centres sit at 1/6, 3/6 and 5/6 of each side. Dot 5 is column 2, row 1, so x = width*5/6
        // and y = height*3/6.
        return getWidth() * (2 * (i % 3) + 1) / 6f;
    }

    private float y(int i) {
        return getHeight() * (2 * (i / 3) + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Clearing before the hit test lets the touch-down point become the first dot of a
            // fresh pattern.
            pattern.clear();
        }
        for (int i = 0; i < 9; i++) {
            // Only the event's current position is tested, against a radius of width/9. contains()
            // keeps each dot to one entry, in the order it was first reached.
            if (!pattern.contains(i) && Math.hypot(event.getX() - x(i), event.getY() - y(i)) < getWidth() / 9f) {
                pattern.add(i);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // A copy is passed because the listener may keep the list, while this one is cleared
            // on the next touch-down.
            listener.onPatternDetected(new ArrayList<>(pattern));
        }
        invalidate();
        // Returning true keeps the move and up events of the stroke coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.BLUE);
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(x(pattern.get(i - 1)), y(pattern.get(i - 1)), x(pattern.get(i)), y(pattern.get(i)), paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(pattern.contains(i) ? Color.BLUE : Color.GRAY);
            canvas.drawCircle(x(i), y(i), getWidth() / 18f, paint);
        }
    }
}
