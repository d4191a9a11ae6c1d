/*
 * Drives the gesture setup screen with synthetic touches and reads back its tip text, saved
 * preference and next activity. Each test gets a new activity from the field initialiser, because
 * JUnit makes a new instance per test method.
 */
package com.briterio.administrator.maim.way.pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.TextView;

import com.briterio.administrator.maim.HomeActivity;
import com.briterio.administrator.maim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateGesturePasswordActivityTest {
    private final CreateGesturePasswordActivity screen = Robolectric.setupActivity(CreateGesturePasswordActivity.class);

    //手指按下，依次经过这些点(按行编号0-8)，抬起
    private String draw(int... dots) {
        LockPatternView view = screen.findViewById(R.id.gestureview);
        // Sends dots.length + 1 events: DOWN at the first dot, MOVE for each later dot, and UP
        // repeated at the last dot, so the lift adds nothing new.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < dots.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // The coordinates use the same centre formula as LockPatternView, so each event lands
            // on a dot's centre, inside its hit radius.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, view.getWidth() * (2 * (dot % 3) + 1) / 6f, view.getHeight() * (2 * (dot / 3) + 1) / 6f, 0));
        }
        return ((TextView) screen.findViewById(R.id.gesturetip)).getText().toString();
    }

    @Test
    public void twoMatchingDrawingsSaveAndOpenHome() {
        // The view ignores the repeated 5, so the stored first pattern is [0, 1, 2, 5, 8], which
        // the next drawing matches.
        assertEquals("请再次绘制相同的手势密码", draw(0, 1, 2, 5, 5, 8));
        draw(0, 1, 2, 5, 8);
        assertEquals("[0, 1, 2, 5, 8]", screen.getSharedPreferences("gesture", 0).getString("pattern", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortOrDifferentDrawingStaysOnFirstStep() {
        assertEquals("至少连接4个点，请重新绘制", draw(0, 1, 2));
        draw(0, 1, 2, 5);
        assertEquals("与第一次绘制的不一致，请重新绘制", draw(0, 3, 6, 7));
        // Getting the short-pattern message again shows that the mismatch cleared the first
        // pattern.
        assertEquals("至少连接4个点，请重新绘制", draw(0, 3, 6));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(screen.getSharedPreferences("gesture", 0).getString("pattern", null));
    }
}
