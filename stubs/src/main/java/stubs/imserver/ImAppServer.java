package stubs.imserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the IM app's own server, which the app names with 置服务器端地址: HTTP on 127.0.0.1
 * answering the form POST data=<command><fields joined by |*|>. getToken issues a token for that
 * user, userBlock / userUnBlock ban a user for some minutes or lift it, messageSystemPublish
 * delivers a system message from one user to another through ImCloud. Answers are JSON with
 * "code" 200, or another code and the reason in "msg".
 */
public final class ImAppServer {
    private static final String SEPARATOR = "|*|";

    /** Starts a server on a free port of 127.0.0.1 and gives its address. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ImAppServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String data = "";
        try (InputStream in = exchange.getRequestBody()) {
            for (String field : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("data=")) {
                    data = URLDecoder.decode(field.substring(5), "UTF-8");
                }
            }
        }
        byte[] body = answer(data).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String answer(String data) {
        if (data.startsWith("getToken")) {
            String[] fields = fields(data, "getToken", 3);
            if (fields == null || fields[0].isEmpty()) {
                return refuse(400, "缺少用户ID");
            }
            return "{\"code\":200,\"token\":\"" + ImCloud.issueToken(fields[0]) + "\",\"userId\":\"" + fields[0] + "\"}";
        }
        if (data.startsWith("userBlock")) {
            String[] fields = fields(data, "userBlock", 2);
            if (fields == null || !ImCloud.knows(fields[0]) || !fields[1].matches("[1-9]\\d*")) {
                return refuse(400, "用户或封禁时长有误");
            }
            ImCloud.ban(fields[0], Integer.parseInt(fields[1]));
            return "{\"code\":200}";
        }
        if (data.startsWith("userUnBlock")) {
            return ImCloud.unban(data.substring("userUnBlock".length())) ? "{\"code\":200}" : refuse(404, "该用户没有被封禁");
        }
        if (data.startsWith("messageSystemPublish")) {
            String[] fields = fields(data, "messageSystemPublish", 4);
            if (fields == null || !ImCloud.knows(fields[1])) {
                return refuse(404, "接收用户不存在");
            }
            TextMessage message = new TextMessage(fields[2]);
            message.setExtra(fields[3]);
            ImCloud.route(ImCloud.send(fields[0], RongIMClient.ConversationType.SYSTEM, fields[1], message));
            return "{\"code\":200}";
        }
        return refuse(404, "未知命令");
    }

    private static String[] fields(String data, String command, int count) {
        String[] fields = data.substring(command.length()).split("\\Q" + SEPARATOR + "\\E", -1);
        return fields.length == count ? fields : null;
    }

    private static String refuse(int code, String reason) {
        return "{\"code\":" + code + ",\"msg\":\"" + reason + "\"}";
    }

    private ImAppServer() {
    }
}
