/*
 * Serves the app's calls on loopback. handle takes the action named by the path after /api/ and
 * answers 404 if there is none. answer decrypts the RSA-wrapped AES key and then the params,
 * checks the RSA signature over the MD5 of params and timestamp, and refuses an unknown token, or
 * a missing one on NEEDS_LOGIN calls. PLAIN calls get the action's JSON as is; the others get it
 * AES-encrypted under a fresh key, which is sent RSA-encrypted to the app. Any exception gives
 * code 1002. start and stop keep one instance, and the RUNNING property lets a new one free the
 * port.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lorlelin.CryptoUtils;
import lorlelin.Md5Utils;

/**
 * Stand-in for the app's server, which can't be had here. A small HTTP server on loopback, at the
 * port of the app's setting server_base_url (src/main/res/values/server_config.xml), that speaks
 * the app's request protocol: it checks each request's sign, decrypts its params with its key
 * halves (keys.properties), keeps the tokens it issues, and answers each call "api/kind" of
 * InquiryApi and ApiService from the data file data/kind.json, read at start, encrypted as the app
 * decrypts it. It also serves the placeholder images of data/img/ at img/name and the pages of data/h5/ at h5/name. Start: {@code mvn -q -B compile exec:java@server} (README).
 */
public class StandInServer {
    static final String DIR = "stubs/server/";
    static final String CONFIG = "src/main/res/values/server_config.xml";
    /** The calls that need a logged-in user's token. */
    static final Set<String> NEEDS_LOGIN =
            Set.of("loginAfterPage", "increaseLimit", "markMessage", "profile", "records", "coupons", "orders");
    /** The calls of ApiService, answered unencrypted. */
    static final Set<String> PLAIN = Set.of("appProtocol", "sendCode", "login");
    /** The HttpServer of this JVM, so that a start from another class loader (a test sandbox) frees the port. */
    static final String RUNNING = "standin.server";

    /** What a call answers ({code, msg, data}), from its decrypted params and the caller's token. */
    public interface Action {
        JsonElement answer(String params, String token) throws Exception;
    }

    private static StandInServer instance;
    public final String baseUrl;
    private final HttpServer http;
    private final PrivateKey serverKey;
    private final PublicKey appKey;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The SMS codes sent, by account: the stand-in has no SMS to send, it logs each code. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        System.out.println("stand-in server at " + start().baseUrl);
        new CountDownLatch(1).await();
    }

    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            instance = new StandInServer();
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            System.getProperties().remove(RUNNING);
            instance = null;
        }
    }

    private StandInServer() throws Exception {
        Matcher url = Pattern.compile("name=\"server_base_url\"[^>]*>([^<]+)<").matcher(read(new File(CONFIG)));
        baseUrl = url.find() ? url.group(1) : null;
        Properties keys = new Properties();
        try (Reader in = Files.newBufferedReader(new File(DIR + "keys.properties").toPath())) {
            keys.load(in);
        }
        serverKey = CryptoUtils.parsePrivateKey(keys.getProperty("serverPrivateKey"));
        appKey = CryptoUtils.parsePublicKey(keys.getProperty("appPublicKey"));
        for (File file : new File(DIR + "data").listFiles((dir, name) -> name.endsWith(".json"))) {
            JsonElement page = JsonParser.parseString(read(file).replace("{base}", baseUrl));
            actions.put(file.getName().replace(".json", ""), (params, token) -> page);
        }
        // Calls with work of their own (send-code, login, ...) go here: actions.put(kind, action).
        actions.put("sendCode", (params, token) -> {
            String account = field(params, "loginAccount");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            codes.put(account, code);
            System.out.println("stand-in server: SMS code for " + account + " is " + code);
            return envelope("0000", "验证码已发送");
        });
        actions.put("login", (params, token) -> {
            String account = field(params, "loginAccount");
            if (account.isEmpty() || !field(params, "smsCode").equals(codes.get(account))) {
                return envelope("1003", "验证码错误");
            }
            codes.remove(account);
            JsonObject data = new JsonObject();
            data.addProperty("loginAccount", account);
            data.addProperty("userToken", issueToken(account));
            JsonObject answer = envelope("0000", "登录成功");
            answer.add("data", data);
            return answer;
        });
        Object running = System.getProperties().get(RUNNING);
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseUrl).getPort()), 0);
        http.createContext("/api/", this::handle);
        http.createContext("/img/", exchange -> serve(exchange, "data/img", "image/png"));
        http.createContext("/h5/", exchange -> serve(exchange, "data/h5", "text/html; charset=utf-8"));
        http.start();
        System.getProperties().put(RUNNING, http);
    }

    /** A new token for an account: from now on the calls accept it as logged in. */
    public String issueToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** From now on answers the call kind with this {code, msg, data} instead of its data file's. */
    public void answer(String kind, String json) {
        JsonElement page = JsonParser.parseString(json.replace("{base}", baseUrl));
        actions.put(kind, (params, token) -> page);
    }

    /** The last SMS code sent to an account (what the log shows), or null. */
    public String sentCode(String account) {
        return codes.get(account);
    }

    private static String field(String params, String name) {
        JsonElement value = JsonParser.parseString(params).getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring("/api/".length());
        Action action = actions.get(kind);
        if (action == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject answer;
        try {
            answer = answer(kind, action, exchange);
        } catch (Exception e) {
            answer = envelope("1002", "请求参数错误");
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET img/name or h5/name: the file data/img/name (PNG) or data/h5/name (a page), or 404. */
    private void serve(HttpExchange exchange, String dir, String type) throws IOException {
        File file = new File(DIR + dir, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, type, Files.readAllBytes(file.toPath()));
    }

    /** A 200 answer: the bytes, of this content type. */
    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String kind, Action action, HttpExchange exchange) throws Exception {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String aesKey = CryptoUtils.decryptRsa(request.get("key").getAsString(), serverKey);
        String params = CryptoUtils.decryptAes(request.get("params").getAsString(), aesKey);
        HashMap<String, String> signed = new HashMap<>();
        signed.put("params", params);
        signed.put("timestamp", request.get("timestamp").getAsString());
        String md5 = Md5Utils.md5(CryptoUtils.toQueryString(signed), StandardCharsets.UTF_8);
        if (!CryptoUtils.verifySignature(request.get("sign").getAsString(), md5, appKey)) {
            return envelope("1001", "签名校验失败");
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty() ? NEEDS_LOGIN.contains(kind) : !tokens.containsKey(token)) {
            return envelope("1004", "登录已失效，请重新登录");
        }
        JsonElement result = action.answer(params, token);
        if (PLAIN.contains(kind)) {
            return result.getAsJsonObject();
        }
        String key = CryptoUtils.generateRandomKey();
        JsonObject data = new JsonObject();
        data.addProperty("key", CryptoUtils.encryptRsa(key, appKey));
        data.addProperty("params", CryptoUtils.encryptAes(result.toString(), key));
        JsonObject answer = envelope("0000", "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject envelope(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
