/*
 * Robolectric tests of the login screen, reached the way the app opens it: through the Intent
 * MainActivity starts. Tests that log in start a local server on port 8090 that accepts user01
 * with secret1 and replies with a new UUID code. The login helper then polls the main looper until
 * a toast or a started activity appears. The tests cover input checks, a refused account, a reply
 * that isn't JSON, no server, and the password and register pages.
 */
package com.briterio.administrator.maim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.briterio.administrator.maim.way.pattern.CreateGesturePasswordActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // Stopping frees port 8090 for the next test. A test that stops the server itself sets the
        // field to null, so nothing runs here.
        if (server != null) server.stop(0);
    }

    //从启动页进入登录页，如同用户打开应用
    private LoginActivity start() {
        // Running MainActivity captures the Intent it starts, so LoginActivity gets the three URL
        // extras exactly as it does in the app.
        Intent intent = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    //输入账号密码，点登录，等异步回调到达主线程
    private LoginActivity login(String user, String pw) throws Exception {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.loginuser)).setText(user);
        ((EditText) login.findViewById(R.id.loginpw)).setText(pw);
        login.findViewById(R.id.login).performClick();
        // Up to 200 rounds of 50 ms, about 10 seconds. The HTTP reply arrives on another thread,
        // and idling the main looper runs the callback posted there. The loop ends as soon as a
        // toast or a next activity exists.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && shadowOf(login).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    @Test
    public void startHandsLoginTheThreeUrls() {
        Intent intent = start().getIntent();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The values come from the string resources, which point at the local server's port 8090.
        assertEquals("http://localhost:8090/login http://localhost:8090/retrievepwd http://localhost:8090/register",
                intent.getStringExtra("url") + " " + intent.getStringExtra("retrievepwdurl") + " " + intent.getStringExtra("registerurl"));
    }

    @Test
    public void goodLoginSavesCodeAndOpensGesturePassword() throws Exception {
        server = LoginServer.start(8090, "user01:secret1");
        LoginActivity login = login("user01", "secret1");
        assertEquals(CreateGesturePasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences saved = login.getSharedPreferences("uniquecode", 0);
        // 36 is the length of a UUID string, like the code the server returns. The saved json must
        // contain that same code.
        assertEquals(36, saved.getString("uniquecode", "").length());
        assertTrue(saved.getString("json", "").contains(saved.getString("uniquecode", "")));
    }

    @Test
    public void refusedAccountBadJsonAndNoServerToast() throws Exception {
        server = LoginServer.start(8090, "user01:secret1");
        LoginActivity login = login("user01", "wrong12");
        assertEquals("无效账号，请注册账号", ShadowToast.getTextOfLatestToast());
        // Text that isn't JSON is handed straight to the data callback, which must toast and must
        // not open another screen.
        login.data("<html>", 1928309);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        server.stop(0);
        server = null;
        // Without the reset, the earlier toast would end the polling in login() at once, before
        // the failed connection reports.
        ShadowToast.reset();
        login("13800138000", "secret1");
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputChecksToast() throws Exception {
        // Each row is account, password, expected toast. The refused inputs are a leading digit, a
        // phone number whose second digit is 2, a three-letter name, an empty password, and
        // passwords of 5 and 21 characters. The email address passes the account check and fails
        // only on the password.
        String[][] cases = {{"", "secret1", "请输入账号..."}, {"1user", "secret1", "请输入正确的账号"},
                {"12800138000", "secret1", "请输入正确的账号"}, {"abc", "secret1", "请输入正确的账号"},
                {"a@mail.example.com", "", "请输入密码..."}, {"user01", "12345", "密码长度至少为6位"},
                {"user01", "123456789012345678901", "密码最大长度为20位"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            login(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pwAndRegisterOpenTheirPages() {
        LoginActivity login = start();
        login.findViewById(R.id.pw).performClick();
        MemoryPWActivity pw = Robolectric.buildActivity(MemoryPWActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        WebView page = pw.findViewById(R.id.pwregister);
        assertEquals("http://localhost:8090/retrievepwd", shadowOf(page).getLastLoadedUrl());
        // The password page's WebView must load the recovery URL, and the custom suffix must be
        // appended to its user agent.
        assertTrue(page.getSettings().getUserAgentString().endsWith(";MMTECH/1.0"));
        login.findViewById(R.id.register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("http://localhost:8090/register", shadowOf((WebView) register.findViewById(R.id.webregister)).getLastLoadedUrl());
    }
}
