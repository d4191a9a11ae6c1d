/*
 * Tests the asynchronous HTTP helper and the JSON converter. The test class itself is the
 * ResponseOncall, so each reply lands in answers as "tag body" or as "error". await idles the main
 * looper, where callbacks arrive, until the expected count is reached or about 10 seconds pass.
 * Requests go one at a time, so the indexes in answers match the calls.
 */
package com.briterio.administrator.maim.maimoncall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class HttpAsyncHelperTest implements ResponseOncall {
    private final List<String> answers = new ArrayList<>();

    @Override
    public void data(String data, int tag) {
        answers.add(tag + " " + data);
    }

    @Override
    public void error() {
        answers.add("error");
    }

    //等待第n个回调到达主线程
    private void await(int n) throws Exception {
        for (int i = 0; i < 200 && answers.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postAndGetHandOnAnswerAndTagOrError() throws Exception {
        HttpServer server = LoginServer.start(8090, "user01:secret1");
        try {
            HttpAsyncHelper helper = new HttpAsyncHelper().setOncall(this);
            RequestParams params = new RequestParams();
            params.put("uname", "user01");
            params.put("pwd", "secret1");
            helper.AsyncHttpClientPost(7, "http://localhost:8090/login", params);
            await(1);
            // A GET sends no form body, so the server reads uname and pwd as null, finds no
            // account "null:null" and answers errcode 1.
            helper.AsyncHttpClientGet(8, "http://localhost:8090/login");
            await(2);
            // The server has no /none context, so it replies 404 and the helper reports error(),
            // which carries no tag.
            helper.AsyncHttpClientGet(9, "http://localhost:8090/none");
            await(3);
        } finally {
            server.stop(0);
        }
        assertTrue(answers.get(0).startsWith("7 {\"errcode\":0,"));
        assertEquals("8 {\"errcode\":1,\"uniquecode\":\"\"}", answers.get(1));
        assertEquals("error", answers.get(2));
    }

    static class Bean {
        String name;
        int age;
    }

    @Test
    public void parsonjsonTurnsJsonIntoBeanAndBack() {
        // Fields map by name, and beanToJson writes them back in declared order. Text that can't
        // be parsed yields null rather than an exception.
        Bean bean = Parsonjson.jsonToBeanObj("{\"name\":\"张三\",\"age\":3}", Bean.class);
        assertEquals("张三 3", bean.name + " " + bean.age);
        assertEquals("{\"name\":\"张三\",\"age\":3}", Parsonjson.beanToJson(bean));
        assertNull(Parsonjson.jsonToBeanObj("not json", Bean.class));
    }
}
