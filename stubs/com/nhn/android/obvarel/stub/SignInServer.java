/*
 * Stand-in for the sign-in service the login SDK talks to (the real one can't be had here): a plain
 * local replacement, written from the SDK's client code (LoginApi, NidApi, the JSON models it reads).
 *
 * Start: SignInServer.start() listens on 127.0.0.1 on a free port and returns its base URL
 * ("http://127.0.0.1:<port>", no trailing '/'); the system property obvarel.signin set to it points
 * the SDK here (NidCookieManager.URI_HTTPS_NID_NAVER). stop() ends it and forgets every session.
 *
 * Answers (HTTP 200, JSON {login_info, additional_user_info[, oauth_v1_result]}):
 *  - the login paths (LoginApi's and NidApi's: *.oauth, /nidlogin.login): a login. With an encrypted password (encpw) any id succeeds;
 *    the password is not decrypted, an empty one (the SDK sends none when there is nothing to encrypt)
 *    is refused with code LoginFault. With a token (oauth_token) or the session's cookies it succeeds
 *    too; mode del_xauth deletes nothing and succeeds. A success sets new NID_AUT and NID_SES cookies,
 *    issues a token and answers id_type N; the id is left empty, since the id only travels inside the
 *    encrypted password (the SDK then keeps the id that was typed).
 *  - /login/api/appenv: the cookie refresh; with the session's NID_AUT and NID_SES it answers SUCCESS
 *    and sets the same cookies again, otherwise Failure.
 *  - /nidlogin.logout: ends the session and expires NID_AUT and NID_SES.
 *  - /login/ext/getSecretIDList: no confident ids; /login/ext/getStatusList: an empty list.
 */
package com.nhn.android.obvarel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class SignInServer {
    private static final Gson GSON = new Gson();
    private static final String EXPIRED = "; Expires=Thu, 01-Jan-1970 00:00:00 GMT; Path=/";

    private static HttpServer server;
    /** The live sessions, by their NID_AUT value; each maps to its NID_SES value. */
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final Set<String> TOKENS = new HashSet<>();

    private SignInServer() {
    }

    /** Starts the server (once) on 127.0.0.1 and a free port; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", SignInServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        SESSIONS.clear();
        TOKENS.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Map<String, String> cookies = cookies(exchange.getRequestHeaders().getFirst("Cookie"));
        String body;
        synchronized (SignInServer.class) {
            switch (path.endsWith(".oauth") ? "/oauth" : path) {
                case "/oauth":
                case "/nidlogin.login":
                    body = login(exchange, query, cookies);
                    break;
                case "/login/api/appenv":
                    body = refresh(exchange, cookies);
                    break;
                case "/nidlogin.logout":
                    SESSIONS.remove(cookies.get("NID_AUT"));
                    exchange.getResponseHeaders().add("Set-Cookie", "NID_AUT=expired" + EXPIRED);
                    exchange.getResponseHeaders().add("Set-Cookie", "NID_SES=expired" + EXPIRED);
                    body = GSON.toJson(answer("SUCCESS", null, null));
                    break;
                case "/login/ext/getSecretIDList":
                    body = "{\"ret_msg\":\"success\",\"ret_data\":[]}";
                    break;
                case "/login/ext/getStatusList":
                    body = "[]";
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String login(HttpExchange exchange, Map<String, String> query, Map<String, String> cookies) {
        if ("del_xauth".equals(query.get("mode"))) {
            TOKENS.remove(query.get("oauth_token"));
            return GSON.toJson(answer("SUCCESS", null, null));
        }
        boolean byPassword = query.containsKey("encpw");
        boolean granted = byPassword ? !query.get("encpw").isEmpty()
                : !query.getOrDefault("oauth_token", "").isEmpty() || isSession(cookies);
        if (!granted) {
            return GSON.toJson(answer("LoginFault", "Login failed", byPassword ? "Please enter your password." : "Please log in again."));
        }
        String aut = UUID.randomUUID().toString().replace("-", "");
        String ses = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(aut, ses);
        setSessionCookies(exchange, aut, ses);
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        Map<String, Object> oauth = new LinkedHashMap<>();
        oauth.put("token", token);
        oauth.put("token_secret", UUID.randomUUID().toString());
        Map<String, Object> answer = answer("SUCCESS", null, null);
        answer.put("oauth_v1_result", oauth);
        return GSON.toJson(answer);
    }

    private static String refresh(HttpExchange exchange, Map<String, String> cookies) {
        if (!isSession(cookies)) {
            return GSON.toJson(answer("Failure", null, null));
        }
        setSessionCookies(exchange, cookies.get("NID_AUT"), cookies.get("NID_SES"));
        return GSON.toJson(answer("SUCCESS", null, null));
    }

    private static boolean isSession(Map<String, String> cookies) {
        String ses = SESSIONS.get(cookies.get("NID_AUT"));
        return ses != null && ses.equals(cookies.get("NID_SES"));
    }

    private static void setSessionCookies(HttpExchange exchange, String aut, String ses) {
        exchange.getResponseHeaders().add("Set-Cookie", "NID_AUT=" + aut + "; Path=/");
        exchange.getResponseHeaders().add("Set-Cookie", "NID_SES=" + ses + "; Path=/");
    }

    /** The SDK's answer shape: the outcome (login_info) and the account (additional_user_info). */
    private static Map<String, Object> answer(String code, String title, String text) {
        Map<String, Object> loginInfo = new LinkedHashMap<>();
        loginInfo.put("issue_datetype", "");
        loginInfo.put("code", code);
        loginInfo.put("title", title);
        loginInfo.put("text", text);
        loginInfo.put("timestamp", System.currentTimeMillis() / 1000);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "");
        user.put("id_no", "");
        user.put("id_type", "N");
        user.put("junior", "no");
        user.put("adult", "yes");
        user.put("realname", "yes");
        user.put("isgroup", "N");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("login_info", loginInfo);
        answer.put("additional_user_info", user);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Map<String, String> cookies(String header) {
        Map<String, String> map = new HashMap<>();
        if (header == null) {
            return map;
        }
        for (String cookie : header.split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) {
                map.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
            }
        }
        return map;
    }
}
