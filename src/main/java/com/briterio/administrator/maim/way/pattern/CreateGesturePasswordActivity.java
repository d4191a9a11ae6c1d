/*
 * Two-step gesture setup driven by LockPatternView callbacks. A first drawing of at least four
 * dots is kept. A second drawing equal to it is saved in the private "gesture" preferences under
 * "pattern", and HomeActivity opens. A mismatch starts again from the first step.
 */
package com.briterio.administrator.maim.way.pattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.briterio.administrator.maim.HomeActivity;
import com.briterio.administrator.maim.R;

import java.util.List;

/**
 * 设置手势密码：绘制两次相同的图案后保存，再进入HomeActivity
 */
public class CreateGesturePasswordActivity extends Activity implements LockPatternView.OnPatternListener {
    private TextView tip;
    private List<Integer> first;//第一次绘制的图案

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword);
        tip = findViewById(R.id.gesturetip);
        ((LockPatternView) findViewById(R.id.gestureview)).setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        if (first == null) {
            if (pattern.size() < 4) {
                tip.setText("至少连接4个点，请重新绘制");
            } else {
                first = pattern;
                tip.setText("请再次绘制相同的手势密码");
            }
        } else if (first.equals(pattern)) {
            // Reached only when the second list equals the first element by element and in order,
            // so it also has at least four dots. The saved text is the list's toString, such as
            // "[0, 1, 2, 5, 8]".
            getSharedPreferences("gesture", MODE_PRIVATE).edit().putString("pattern", pattern.toString()).commit();
            startActivity(new Intent(CreateGesturePasswordActivity.this, HomeActivity.class));
            finish();
        } else {
            // With first cleared, the next drawing goes back through the length check as a new
            // first attempt.
            first = null;
            tip.setText("与第一次绘制的不一致，请重新绘制");
        }
    }
}
