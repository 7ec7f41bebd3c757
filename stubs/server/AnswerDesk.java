package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

/**
 * The server's idiom-challenge endpoints (the 赢千元 tab): the rolling list of winners.
 */
public class AnswerDesk {
    private final AppServer server;
    private final JsonObject data;

    AnswerDesk(AppServer server, JsonObject data) {
        this.server = server;
        this.data = data.getAsJsonObject("answer");
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("answer_rolling", body -> {
            JsonObject result = new JsonObject();
            result.add("broadcast_list", data.get("rolling"));
            return result;
        });
    }
}
