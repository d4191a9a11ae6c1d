/*
 * Stand-in for the app's web backend, which can't be had: a small login server on the JDK's HTTP server.
 * java stubs/LoginServer.java ACCOUNT:PASSWORD ...  listens on port 8090, as res/values/strings.xml names.
 * POST /login with form fields uname, pwd, mcode answers {"errcode":0,"uniquecode":"<new code>"} for a
 * given account and password, else {"errcode":1,"uniquecode":""}.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LoginServer {
    public static HttpServer start(int port, String... accounts) throws Exception {
        List<String> known = Arrays.asList(accounts);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
                form.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            String code = known.contains(form.get("uname") + ":" + form.get("pwd")) ? UUID.randomUUID().toString() : null;
            byte[] body = ("{\"errcode\":" + (code == null ? 1 : 0) + ",\"uniquecode\":\"" + (code == null ? "" : code) + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(8090, args);
    }
}
