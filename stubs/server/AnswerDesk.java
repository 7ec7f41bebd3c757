package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The server's idiom-challenge endpoints (the 赢千元 tab): the home's state (enrollment 1 not enrolled,
 * 2 enrolled, 3 ended, 4 passed; the quiz's lives; progress and seconds left), the withdraw grid with its rolling list,
 * and the two-step withdraw of a grid item (recorded, never paid).
 */
public class AnswerDesk {
    private final AppServer server;
    private final JsonObject data;
    public int bmCgStatus = 2;
    public int bmCount = 0;
    public int cgNum = 10;
    public int remainingTime = 3600;
    public boolean phoneBound;
    /** Every grid withdrawal paid out: withdraw_id, type. */
    public final List<JsonObject> records = new ArrayList<>();

    AnswerDesk(AppServer server, JsonObject data) {
        this.server = server;
        this.data = data.getAsJsonObject("answer_win");
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("answer_win_home", body -> {
            JsonObject home = new JsonObject();
            home.addProperty("bmCgStatus", bmCgStatus);
            home.addProperty("bm_count", bmCount);
            JsonObject live = new JsonObject();
            live.addProperty("lives", server.quiz.lives);
            home.add("live", live);
            JsonObject cging = new JsonObject();
            cging.addProperty("cgNum", cgNum);
            cging.addProperty("remainingTime", remainingTime);
            home.add("cgingInfo", cging);
            home.add("drawRule", data.get("draw_rule"));
            home.addProperty("bind_phone", phoneBound);
            home.addProperty("bind_ali", server.withdraw.alipayBound);
            home.addProperty("bind_wx", server.withdraw.wechatBound);
            home.addProperty("ctivity_rules_link", "about:blank");
            return home;
        });
        routes.put("answer_win_result", body -> null);
        // "1" when the user was enrolled just now: an unenrolled user with lives left is enrolled.
        routes.put("answer_win_bm_status", body -> {
            if (bmCgStatus != 1 || server.quiz.lives <= 0) return "0";
            bmCgStatus = 2;
            return "1";
        });
        routes.put("answer_win_withdraw_info", body -> {
            JsonObject info = new JsonObject();
            info.add("list", data.get("list"));
            info.add("lb_list", data.get("lb_list"));
            return info;
        });
        routes.put("answer_win_withdraw", body -> {
            JsonObject result = new JsonObject();
            String id = str(body, "withdraw_id");
            for (JsonElement element : data.getAsJsonArray("list")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("withdraw_id").getAsString().equals(id)) result.add("money", item.get("money"));
            }
            if (!result.has("money")) throw new AppServer.Refusal(1, "no such withdraw");
            if ("2".equals(str(body, "step"))) {
                JsonObject record = new JsonObject();
                record.addProperty("withdraw_id", id);
                record.addProperty("type", str(body, "type"));
                records.add(record);
            }
            return result;
        });
        routes.put("answer_win_take_lives", body -> {
            server.quiz.lives += 1;
            JsonObject result = new JsonObject();
            result.addProperty("lives", server.quiz.lives);
            return result;
        });
    }
}
