package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The home step tab's dialogs: doubling a gold reward after its video, opening red packets, the seven-day
 * sign-in, the nine-grid lottery (the server draws the prize), free energy, SMS checks, the RTA withdraw gift
 * and the reward video task. Gold and money go to the user on {@link AppServer}; prizes are recorded.
 */
public class HomeDialogDesk {
    private final AppServer app;
    private final JsonObject data;
    /** The days signed so far, and the lottery draws made. */
    public final List<Integer> signedDays = new ArrayList<>();
    public int draws;
    /** The zero-threshold packets opened, and whether the RTA gift was paid. */
    public int lmkOpened;
    public boolean rtaPaid;
    /** Whether the user did today's daily sign-in. */
    public boolean signedToday;
    /** The SMS code last sent, and the phone it went to. */
    public String smsCode;
    public String smsPhone;

    HomeDialogDesk(AppServer app, JsonObject data) {
        this.app = app;
        this.data = data.getAsJsonObject("home_dialogs");
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("gold_double", this::goldDouble);
        routes.put("red_packet_open", this::openRedPacket);
        routes.put("newer_sign_in", this::signIn);
        routes.put("lottery_draw", body -> draw());
        routes.put("daily_sign_in", body -> signToday());
        routes.put("sms_send", this::smsSend);
        routes.put("sms_verify", this::smsVerify);
        routes.put("rta_withdraw", body -> {
            if (rtaPaid) throw new AppServer.Refusal(1, "已领取");
            rtaPaid = true;
            return money(data.get("rta_money").getAsDouble());
        });
        routes.put("reward_video_task", body -> {
            int reward = data.get("video_task_gold").getAsInt();
            app.gold += reward;
            app.goldRecords.add(reward);
            JsonObject answer = new JsonObject();
            answer.addProperty("gold", String.valueOf(reward));
            return answer;
        });
    }

    /** The gold of a reward is given once more (the video was watched). */
    private Object goldDouble(JsonObject body) {
        int gold = body.get("gold").getAsInt();
        if (gold <= 0) throw new AppServer.Refusal(1, "no gold");
        app.gold += gold;
        app.goldRecords.add(gold);
        JsonObject bean = new JsonObject();
        bean.addProperty("gold", gold * 2);
        bean.addProperty("money", app.withdraw.balance);
        return bean;
    }

    /**
     * A red packet by its position (YunDongEvent): 1 the zero-threshold packets, the list's next one to the
     * balance (the last marked); otherwise gold, doubled at 3 ("twice"), a random packet at 4, a step one at 5.
     */
    private Object openRedPacket(JsonObject body) {
        int position = body.has("position") ? body.get("position").getAsInt() : 0;
        JsonObject bean = new JsonObject();
        if (position == 1) {
            JsonArray packets = data.getAsJsonArray("lmk_money");
            if (lmkOpened >= packets.size()) throw new AppServer.Refusal(1, "红包已领完");
            double money = packets.get(lmkOpened++).getAsDouble();
            app.withdraw.balance += money;
            // Kept by its id for its withdrawal (withdraw_envelope).
            bean.addProperty("did", "lmk-" + lmkOpened);
            app.withdraw.packets.put("lmk-" + lmkOpened, money);
            bean.addProperty("lmkHongBao", true);
            bean.addProperty("money", money);
            bean.addProperty("last_one", lmkOpened == packets.size());
        } else {
            int gold = body.has("gold") ? (int) body.get("gold").getAsDouble() : 0;
            // The task list's countdown task (rule 5) plays its video at 102: the task's gold.
            if (gold <= 0 && position == 102) gold = taskGold(5);
            if (gold <= 0) gold = data.get("red_packet_gold").getAsInt();
            if (position == 3) gold *= 2;
            app.gold += gold;
            app.goldRecords.add(gold);
            bean.addProperty("gold", gold);
            bean.addProperty("money", app.withdraw.balance);
            bean.addProperty("randomGold", position == 4);
            bean.addProperty("homeStep", position == 5);
        }
        bean.addProperty("user_money", app.withdraw.balance);
        return bean;
    }

    /** The gold of the home's task of [rule] (a task row, or an entry of a row's list), 0 if none. */
    private int taskGold(int rule) {
        for (JsonElement row : app.data.getAsJsonObject("home").getAsJsonArray("rows")) {
            List<JsonElement> tasks = new ArrayList<>(List.of(row));
            JsonElement list = row.getAsJsonObject().has("data") ? row.getAsJsonObject().getAsJsonObject("data").get("list") : null;
            if (list != null) list.getAsJsonArray().forEach(tasks::add);
            for (JsonElement task : tasks) {
                JsonObject t = task.getAsJsonObject();
                if (t.has("rule_id") && t.get("rule_id").getAsInt() == rule && t.has("gold")) return t.get("gold").getAsInt();
            }
        }
        return 0;
    }

    /** Day N of the seven-day sign-in: its money goes to the balance, once per day. */
    private Object signIn(JsonObject body) {
        int day = body.get("day").getAsInt();
        JsonArray days = data.getAsJsonArray("sign_in_money");
        if (day < 1 || day > days.size()) throw new AppServer.Refusal(1, "no such day");
        if (signedDays.contains(day)) throw new AppServer.Refusal(2, "今日已签到");
        signedDays.add(day);
        return money(days.get(day - 1).getAsDouble());
    }

    /** Today's daily sign-in (the user's sign_data entry marked today): its gold to the user, once. */
    private Object signToday() {
        if (signedToday) throw new AppServer.Refusal(2, "今日已签到");
        JsonObject user = app.data.getAsJsonObject("home").getAsJsonObject("user_info");
        for (JsonElement day : user.getAsJsonObject("sign_data").getAsJsonArray("daily_gold")) {
            if (!day.getAsJsonObject().get("is_today").getAsBoolean()) continue;
            signedToday = true;
            int gold = day.getAsJsonObject().get("gold").getAsInt();
            app.gold += gold;
            app.goldRecords.add(gold);
            JsonObject answer = new JsonObject();
            answer.addProperty("gold", String.valueOf(gold));
            return answer;
        }
        throw new AppServer.Refusal(1, "今日无签到");
    }

    private JsonObject money(double amount) {
        app.withdraw.balance += amount;
        JsonObject answer = new JsonObject();
        answer.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", amount));
        answer.addProperty("balance", String.format(java.util.Locale.ROOT, "%.2f", app.withdraw.balance));
        return answer;
    }

    /** The nine cells and the one drawn: the next of the list of draws; a cash prize goes to the balance. */
    private Object draw() {
        JsonArray cells = data.getAsJsonArray("lottery_cells");
        JsonArray order = data.getAsJsonArray("lottery_draws");
        int index = order.get(draws % order.size()).getAsInt();
        draws++;
        JsonObject cell = cells.get(index).getAsJsonObject();
        if ("money".equals(cell.get("type").getAsString())) app.withdraw.balance += cell.get("amount").getAsDouble();
        else app.gold += cell.get("amount").getAsInt();
        JsonObject answer = new JsonObject();
        answer.add("cells", cells);
        answer.addProperty("index", index);
        return answer;
    }

    private Object smsSend(JsonObject body) {
        String phone = body.get("phone").getAsString();
        if (!phone.matches("1\\d{10}")) throw new AppServer.Refusal(1, "请输入正确的手机号");
        smsPhone = phone;
        smsCode = data.get("sms_code").getAsString();
        return null;
    }

    private Object smsVerify(JsonObject body) {
        if (smsCode == null || !smsCode.equals(body.get("code").getAsString())
                || !body.get("phone").getAsString().equals(smsPhone)) {
            throw new AppServer.Refusal(1, "验证码错误");
        }
        app.withdraw.phonePassed = true;
        return null;
    }
}
