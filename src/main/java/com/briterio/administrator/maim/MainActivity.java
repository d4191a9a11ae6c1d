/*
 * Launch screen with no layout: it reads the login, password-recovery and register URLs from
 * string resources and passes them to LoginActivity as the extras url, retrievepwdurl and
 * registerurl.
 */
package com.briterio.administrator.maim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动页：把登录、找回密码、注册的地址(res/values/strings.xml)交给LoginActivity
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.putExtra("url", getString(R.string.url));
        intent.putExtra("retrievepwdurl", getString(R.string.retrievepwdurl));
        intent.putExtra("registerurl", getString(R.string.registerurl));
        startActivity(intent);
        // finish() drops this screen from the back stack, so Back from login does not return to
        // it.
        finish();
    }
}
