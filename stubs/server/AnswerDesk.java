package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

/**
 * The server's idiom-challenge endpoints (the 赢千元 tab).
 */
public class AnswerDesk {
    private final AppServer server;

    AnswerDesk(AppServer server, JsonObject data) {
        this.server = server;
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
    }
}
