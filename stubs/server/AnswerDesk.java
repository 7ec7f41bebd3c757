package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The server's idiom-challenge endpoints (the 赢千元 tab): the home's state (enrollment 1 not enrolled,
 * 2 enrolled, 3 ended, 4 passed; the quiz's lives; the progress, the quiz's levels passed since enrolment, and the
 * seconds left of the challenge's time since then), the withdraw grid with its rolling list, and the two-step
 * withdraw of a grid item once its progress is reached (recorded, never paid); the end of a challenge (passed at
 * 1000 levels, failed when the time ran out, with its tries left); the phone check by SMS code; the rank lists
 * and the game tasks, whose rewards are credited to the user's money once.
 */
public class AnswerDesk {
    private final AppServer server;
    private final JsonObject data;
    public int bmCgStatus = 2;
    /** Enrolments still under way (bm_count): while there are, the home asks again instead of enrolling. This
     *  server enrols at once, so none is ever under way. */
    public int bmCount = 0;
    /** The quiz's levels passed and the time (the quiz's clock) when the user enrolled. */
    int startLevel;
    long enrolledAt;
    public boolean phoneBound;
    /** The tries left after a failed challenge (bm_surplus_count). */
    public int triesLeft = 1;
    /** The way the passed challenge's 1000 yuan was applied for (0 none, 1 WeChat, 2 Alipay). */
    public int appliedWay;
    /** The game tasks whose reward was received, and the captcha ids checked. */
    public final List<Integer> claimedTasks = new ArrayList<>();
    public final List<String> captchasPassed = new ArrayList<>();
    private String smsPhone;
    /** Every grid withdrawal paid out: withdraw_id, type. */
    public final List<JsonObject> records = new ArrayList<>();

    AnswerDesk(AppServer server, JsonObject data) {
        this.server = server;
        this.data = data.getAsJsonObject("answer_win");
        enrolledAt = server.quiz.now();
    }

    /** Enrols the user in the challenge: its levels count from here, its time runs from now. */
    void enrol() {
        bmCgStatus = 2;
        startLevel = server.quiz.passed();
        enrolledAt = server.quiz.now();
    }

    /** The challenge's progress: the levels passed in the quiz since enrolment. */
    public int cgNum() {
        return server.quiz.passed() - startLevel;
    }

    /** The seconds left of the challenge's time. */
    public int remainingTime() {
        return (int) Math.max(0, data.get("seconds").getAsLong() - (server.quiz.now() - enrolledAt) / 1000);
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
            live.addProperty("lives", server.quiz.live().get("lives").getAsInt());
            home.add("live", live);
            JsonObject cging = new JsonObject();
            cging.addProperty("cgNum", cgNum());
            cging.addProperty("remainingTime", remainingTime());
            home.add("cgingInfo", cging);
            home.add("drawRule", data.get("draw_rule"));
            home.addProperty("bind_phone", phoneBound);
            home.addProperty("bind_ali", server.withdraw.alipayBound);
            home.addProperty("bind_wx", server.withdraw.wechatBound);
            home.addProperty("ctivity_rules_link", "about:blank");
            return home;
        });
        // The end of the running challenge, told once: all 1000 levels passed, or the time ran out. A failure
        // with tries left lets the user enrol again for a fresh challenge; with none the activity has ended.
        routes.put("answer_win_result", body -> {
            if (bmCgStatus != 2 || (cgNum() < 1000 && remainingTime() > 0)) return null;
            JsonObject result = new JsonObject();
            if (cgNum() >= 1000) {
                bmCgStatus = 4;
                result.addProperty("bm_cg_status", 2);
                result.addProperty("money", "1000");
            } else {
                bmCgStatus = triesLeft > 0 ? 1 : 3;
                result.addProperty("bm_cg_status", 5);
                result.addProperty("bm_surplus_count", triesLeft);
                if (triesLeft > 0) triesLeft--;
            }
            result.addProperty("cg_num", cgNum());
            return result;
        });
        routes.put("answer_win_final_fail", body -> {
            if (bmCgStatus != 3) throw new AppServer.Refusal(1, "闯关未结束");
            return null;
        });
        routes.put("answer_win_send_code", body -> {
            String phone = str(body, "phone");
            if (!phone.matches("1\\d{10}")) throw new AppServer.Refusal(1, "请输入正确的手机号");
            smsPhone = phone;
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", phone);
            return sent;
        });
        routes.put("answer_win_bind_phone", body -> {
            if (!str(body, "phone").equals(smsPhone) || !str(body, "code").equals(data.get("sms_code").getAsString())) {
                throw new AppServer.Refusal(2, "验证码错误");
            }
            phoneBound = true;
            return null;
        });
        routes.put("answer_win_apply_withdraw", body -> {
            if (bmCgStatus != 4 || !phoneBound) throw new AppServer.Refusal(1, "暂不能提现");
            if (appliedWay != 0) throw new AppServer.Refusal(2, "已申请提现");
            appliedWay = body.get("type").getAsInt();
            return null;
        });
        // The captcha's validate token is the one the captcha gives for a grid item's captcha id.
        routes.put("answer_win_captcha", body -> {
            String id = str(body, "captcha_id");
            boolean passed = !id.isEmpty() && str(body, "validate").equals("validate-" + id);
            if (passed) captchasPassed.add(id);
            JsonObject result = new JsonObject();
            result.addProperty("result", passed);
            return result;
        });
        routes.put("answer_rank", body -> {
            JsonObject rank = data.getAsJsonObject("rank").deepCopy();
            JsonObject self = new JsonObject();
            self.addProperty("uname", "我");
            self.addProperty("guan", "已闯" + cgNum() + "关");
            JsonObject selfGold = new JsonObject();
            selfGold.addProperty("uname", "我");
            selfGold.addProperty("gold", String.format("%.2f", server.withdraw.balance));
            rank.add("level_user_rank", self);
            rank.add("user_gold_rank", selfGold);
            return rank;
        });
        routes.put("answer_game_tasks", body -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement element : data.getAsJsonObject("tasks").getAsJsonArray(str(body, "type"))) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                task.addProperty("status", taskStatus(task));
                tasks.add(task);
            }
            JsonObject result = new JsonObject();
            result.add("taskList", tasks);
            return result;
        });
        routes.put("answer_task_reward", body -> {
            for (Map.Entry<String, JsonElement> tab : data.getAsJsonObject("tasks").entrySet()) {
                for (JsonElement element : tab.getValue().getAsJsonArray()) {
                    JsonObject task = element.getAsJsonObject();
                    if (!task.get("id").getAsString().equals(str(body, "id"))) continue;
                    int status = taskStatus(task);
                    if (status != 1) throw new AppServer.Refusal(1, status == 2 ? "奖励已领取" : "任务未完成");
                    claimedTasks.add(task.get("id").getAsInt());
                    server.withdraw.balance += task.get("red").getAsDouble();
                    JsonObject reward = new JsonObject();
                    reward.add("red", task.get("red"));
                    return reward;
                }
            }
            throw new AppServer.Refusal(2, "no such task");
        });
        // "1" when the user was enrolled just now: an unenrolled user with lives left is enrolled. The home asks it
        // on opening and on "去闯关" alike (refreshBm, refreshWithdraw); only the page acts differently on the "1".
        routes.put("answer_win_bm_status", body -> {
            if (bmCgStatus != 1 || server.quiz.live().get("lives").getAsInt() <= 0) return "0";
            enrol();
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
            JsonObject item = item(id);
            int target = item.get("cg_num").getAsInt();
            if (cgNum() < target) throw new AppServer.Refusal(4, "再闯" + (target - cgNum()) + "关可提现");
            for (JsonObject record : records) {
                if (str(record, "withdraw_id").equals(id)) throw new AppServer.Refusal(5, "已提现");
            }
            if ("2".equals(str(body, "step"))) {
                if (item.get("is_verify_captcha").getAsBoolean() && !captchasPassed.contains(str(item, "captcha_id"))) {
                    throw new AppServer.Refusal(3, "请先完成安全验证");
                }
                JsonObject record = new JsonObject();
                record.addProperty("withdraw_id", id);
                record.addProperty("type", str(body, "type"));
                records.add(record);
            }
            return result;
        });
        // Lives for a video: the wallet's, with its count of videos a day.
        routes.put("answer_win_take_lives", body -> server.wallet.takeLives());
    }

    /** A game task's status: 2 received, 1 done (its target of levels, or of grid withdrawals for type 8), 0 to do. */
    private int taskStatus(JsonObject task) {
        if (claimedTasks.contains(task.get("id").getAsInt())) return 2;
        int progress = task.get("type").getAsInt() == 8 ? records.size() : cgNum();
        return progress >= task.get("target").getAsInt() ? 1 : 0;
    }

    private JsonObject item(String withdrawId) {
        for (JsonElement element : data.getAsJsonArray("list")) {
            if (element.getAsJsonObject().get("withdraw_id").getAsString().equals(withdrawId)) return element.getAsJsonObject();
        }
        throw new AppServer.Refusal(1, "no such withdraw");
    }
}
