package stubs.stepserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the step server behind https://api.stepserver.example/walk/, which can't be had.
 * It listens over HTTPS on 127.0.0.1:443 with the self-signed certificate in stepserver.p12; the
 * app reaches it through a hosts file (-Djdk.net.hosts.file) and that file as its trust store.
 * GET /walk/updata.txt serves stepserver/updata.txt. POST /walk/walk.php and /walk/walk2.php take
 * a JSON object under the app's request encoding (InputUtils.buildCode), which is undone here;
 * accounts are the number and password pairs of stepserver/accounts.txt. walk.php records an
 * account's steps; walk2.php keeps one daily sync record per account.
 */
public final class StepServer {
    private static final Pattern PAIR = Pattern.compile(
            "\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");
    private static HttpsServer server;
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> STEPS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> SYNCS = new ConcurrentHashMap<>();
    private static int nextId = 1;

    /** Starts the server once; a server already bound to the port by another class loader serves too. */
    public static synchronized void start() throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StepServer.class.getResourceAsStream("/stepserver.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        for (String line : resource("accounts.txt").split("\n")) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 2 && !line.startsWith("#")) {
                ACCOUNTS.put(fields[0], fields[1]);
            }
        }
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException running) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/walk/updata.txt", exchange -> send(exchange, resource("updata.txt")));
        server.createContext("/walk/walk.php", exchange -> send(exchange, answer(exchange, false)));
        server.createContext("/walk/walk2.php", exchange -> send(exchange, answer(exchange, true)));
        server.start();
    }

    /** The steps last recorded for an account, or null. */
    public static String steps(String number) {
        return STEPS.get(number);
    }

    private static String answer(HttpExchange exchange, boolean sync) throws IOException {
        Map<String, String> request;
        try (InputStream in = exchange.getRequestBody()) {
            request = parse(decode(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return reply(400, "请求格式错误");
        }
        return sync ? sync(request) : walk(request);
    }

    private static String walk(Map<String, String> request) {
        if (request.containsKey("open")) {
            return reply(200, "欢迎使用");
        }
        String number = request.get("num");
        String refusal = checkAccount(number, request.get("pass"));
        if (refusal != null) {
            return refusal;
        }
        String step = request.get("step");
        if (step == null || !step.matches("\\d+")) {
            return reply(203, "步数必须是整数");
        }
        STEPS.put(number, step);
        return reply(200, "已通过接口" + request.get("jiek") + "将步数修改为" + step);
    }

    private static String sync(Map<String, String> request) {
        Map<String, String> sign;
        try {
            sign = parse(decode(String.valueOf(request.get("sign"))));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            sign = new LinkedHashMap<>();
        }
        if (!sign.containsKey("sign") || !sign.containsKey("stamp")) {
            return reply(401, "签名错误");
        }
        String number = String.valueOf(request.get("num"));
        Map<String, String> record = SYNCS.get(number);
        String type = String.valueOf(request.get("type"));
        if (type.equals("add")) {
            String refusal = checkAccount(number, request.get("pass"));
            if (refusal != null) {
                return refusal;
            }
            if (record != null) {
                return reply(409, "服务器已有该账号的同步");
            }
            record = new LinkedHashMap<>();
            synchronized (StepServer.class) {
                record.put("id", String.valueOf(nextId++));
            }
            record.put("num", number);
            for (String field : new String[] {"step", "time", "suiji_min", "suiji_max"}) {
                String value = request.get(field);
                if (value == null || !value.matches("-?\\d+")) {
                    return reply(203, field + "必须是整数");
                }
                record.put(field, value);
            }
            record.put("stop", "0");
            SYNCS.put(number, record);
            return reply(200, "同步已添加");
        }
        if (!type.matches("cx|stop|start|del")) {
            return reply(400, "未知操作");
        }
        if (record == null) {
            return reply(404, "服务器没有该账号的同步");
        }
        if (type.equals("cx")) {
            StringBuilder data = new StringBuilder();
            for (Map.Entry<String, String> field : record.entrySet()) {
                data.append(data.length() == 0 ? "{" : ",").append(quote(field.getKey())).append(':')
                        .append(field.getKey().equals("num") ? quote(field.getValue()) : field.getValue());
            }
            return "{\"code\":200,\"msg\":\"查询成功\",\"data\":" + data + "}}";
        }
        if (type.equals("del")) {
            SYNCS.remove(number);
        } else {
            record.put("stop", type.equals("stop") ? "1" : "0");
        }
        return reply(200, "操作成功");
    }

    private static String checkAccount(String number, String password) {
        if (number == null || !ACCOUNTS.containsKey(number)) {
            return reply(201, "账号不存在");
        }
        return ACCOUNTS.get(number).equals(password) ? null : reply(202, "密码错误");
    }

    /** Undoes InputUtils.buildCode: drops the markers it inserts and decodes its Base64 rounds. */
    static String decode(String code) {
        String text = code.substring(0, 20) + code.substring(28);
        for (int round = 0; round < 3; round++) {
            text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        }
        text = text.substring(0, 10) + text.substring(13);
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /** The fields of a flat JSON object, each as text. */
    static Map<String, String> parse(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher pair = PAIR.matcher(json);
        while (pair.find()) {
            fields.put(unescape(pair.group(1)), pair.group(2) != null ? unescape(pair.group(2)) : pair.group(3));
        }
        return fields;
    }

    private static String unescape(String text) {
        return text.replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\");
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String reply(int code, String message) {
        return "{\"code\":" + code + ",\"msg\":" + quote(message) + "}";
    }

    private static String resource(String name) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StepServer.class.getResourceAsStream("/stepserver/" + name), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                text.append(line).append('\n');
            }
            return text.toString();
        }
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
