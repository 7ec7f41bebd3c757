package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's server, which cannot be had here: a plain JDK HTTP server on a localhost port.
 * Each endpoint takes a JSON object and answers {"code": 0, "msg": "ok", "data": ...}; a code other than 0
 * is a refusal with its message. The user's state lives in memory; the lists come from data.json beside
 * this file. Payouts and ads are recorded, never paid.
 */
public class AppServer {
    /** A refusal: answered with its code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final HttpServer http;
    /** The lists the server reads: data.json. */
    public final JsonObject data;
    /** Every event the app reported, in order. */
    public final List<JsonObject> events = new ArrayList<>();
    /** The withdraw page's endpoints and the user's balance, accounts and records. */
    public final WithdrawDesk withdraw;
    /** The home step tab's dialogs: doubles, red packets, sign-in, lottery, energy, SMS checks. */
    public final HomeDialogDesk homeDialogs;
    /** The idiom challenge's endpoints (赢千元 tab). */
    public final AnswerDesk challenge;
    /** The idiom quiz: questions, judging, lives and the result panel's red packets. */
    public final QuizDesk quiz;
    /** The idiom wallet's endpoints: levels, lives and its level withdrawals. */
    public final WalletDesk wallet;
    /** The user's gold. */
    public int gold;
    /** Flip-card red envelopes: the cards turned so far. */
    public int cardsFlipped;
    /** The user's name and avatar, shown on the home and the mine tab. */
    public String nickname;
    public String avatar;
    /** The gold given, in order. */
    public final List<Integer> goldRecords = new ArrayList<>();

    private AppServer(int port) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        nickname = data.getAsJsonObject("user").get("nickname").getAsString();
        avatar = data.getAsJsonObject("user").get("avatar").getAsString();
        routes.put("report", body -> {
            events.add(body);
            return null;
        });
        withdraw = new WithdrawDesk(data);
        withdraw.register(routes);
        homeDialogs = new HomeDialogDesk(this, data);
        homeDialogs.register(routes);
        quiz = new QuizDesk(this, data);
        quiz.register(routes);
        challenge = new AnswerDesk(this, data);
        challenge.register(routes);
        wallet = new WalletDesk(data, withdraw, quiz, challenge);
        wallet.register(routes);
        // Flip-card red envelopes: each turned card credits the next prize of the list, while turns are left.
        routes.put("flipCard", body -> {
            JsonObject flip = data.getAsJsonObject("flip_card");
            int times = flip.get("times").getAsInt();
            if (cardsFlipped >= times) throw new Refusal(1, "今日翻牌次数已用完");
            JsonArray prizes = flip.getAsJsonArray("prizes");
            int prize = prizes.get(cardsFlipped % prizes.size()).getAsInt();
            cardsFlipped++;
            gold += prize;
            Map<String, Object> answer = new HashMap<>();
            answer.put("gold", prize);
            answer.put("total_gold", gold);
            answer.put("times", times - cardsFlipped);
            return answer;
        });
        // Home step tab: the home data from data.json's "home" with the user's gold and balance, the
        // floating red packet (gold added to the user, recorded), and binding WeChat with a code.
        routes.put("home", body -> {
            JsonObject home = data.getAsJsonObject("home").deepCopy();
            home.getAsJsonObject("config").addProperty("sytxcs", withdraw.extraLeft());
            JsonObject user = home.getAsJsonObject("user_info");
            user.addProperty("nickname", nickname);
            user.addProperty("gold", gold);
            user.addProperty("money", withdraw.balance);
            user.addProperty("xjhb_money", withdraw.balance);
            user.addProperty("bind_wx", withdraw.wechatBound);
            user.addProperty("bind_zfb", withdraw.alipayBound);
            // The daily sign-in: today's entry is signed once the user signed today.
            if (user.has("sign_data")) for (JsonElement day : user.getAsJsonObject("sign_data").getAsJsonArray("daily_gold")) {
                if (day.getAsJsonObject().get("is_today").getAsBoolean()) day.getAsJsonObject().addProperty("is_signed", homeDialogs.signedToday ? 1 : 0);
            }
            // The seven-day sign-in: a day signed on the server is marked signed; today's signed, it pops up no more.
            if (home.has("seven_sign_in")) for (JsonElement day : home.getAsJsonObject("seven_sign_in").getAsJsonArray("daily_gold")) {
                JsonObject entry = day.getAsJsonObject();
                boolean signed = homeDialogs.signedDays.contains(entry.get("day").getAsInt());
                entry.addProperty("is_signed", signed ? 1 : 0);
                if (signed && entry.has("is_today") && entry.get("is_today").getAsBoolean()) {
                    home.getAsJsonObject("seven_sign_in").addProperty("sign_pop_switch", false);
                }
            }
            // The idiom task (rule 1) carries the challenge's enrolment and the user's lives.
            for (JsonElement row : home.getAsJsonArray("rows")) {
                JsonObject task = row.getAsJsonObject();
                if (!task.has("rule_id") || task.get("rule_id").getAsInt() != 1) continue;
                task.addProperty("bmCgStatus", challenge.bmCgStatus);
                task.addProperty("lives", quiz.live().get("lives").getAsInt());
            }
            return home;
        });
        routes.put("floating_hb", body -> {
            int reward = data.getAsJsonObject("home").get("floating_hb_gold").getAsInt();
            gold += reward;
            goldRecords.add(reward);
            JsonObject bean = new JsonObject();
            bean.addProperty("gold", reward);
            bean.addProperty("money", withdraw.balance);
            return bean;
        });
        routes.put("bind_wx", body -> {
            String code = body.has("code") ? body.get("code").getAsString() : "";
            if (code.isEmpty()) throw new Refusal(1, "no code");
            withdraw.wechatBound = true;
            JsonObject bean = new JsonObject();
            bean.addProperty("openid", code);
            return bean;
        });
        // Tool tabs: the meditation list, the "mine" page (the user, and the update entry (id 18) marked while a
        // version newer than the app's is out), and the update check against the latest version.
        routes.put("tool_meditation", body -> data.get("tool_meditation"));
        routes.put("tool_mine", body -> {
            JsonObject mine = data.getAsJsonObject("tool_mine").deepCopy();
            mine.addProperty("name", nickname);
            mine.addProperty("user_img", avatar);
            for (JsonElement row : mine.getAsJsonArray("about_list_tool")) {
                if (row.getAsJsonObject().get("id").getAsInt() == 18) {
                    row.getAsJsonObject().addProperty("notice", newerThan(body) ? "1" : "");
                }
            }
            return mine;
        });
        routes.put("tool_banner", body -> data.get("tool_banner"));
        routes.put("app_update", body -> {
            JsonObject latest = data.getAsJsonObject("app_update");
            JsonObject answer = new JsonObject();
            answer.addProperty("has_update", newerThan(body));
            answer.add("version_name", latest.get("version_name"));
            answer.add("url", latest.get("url"));
            return answer;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** True when the latest version is newer than the request's version_code. */
    private boolean newerThan(JsonObject body) {
        return data.getAsJsonObject("app_update").get("version_code").getAsInt() > body.get("version_code").getAsInt();
    }

    /** Starts a server on the port (0: a free one). */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    /** The address the app's ApiClient is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = HttpURLConnection.HTTP_OK;
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath().substring(1);
            Function<JsonObject, Object> route = routes.get(path);
            if (route == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                answer.addProperty("msg", "no such endpoint: " + path);
            } else {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                Object result;
                synchronized (this) {
                    result = route.apply(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", gson.toJsonTree(result));
            }
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts a server for the app on the port given (default: a free one) and prints its address. */
    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
