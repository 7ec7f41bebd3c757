package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The server's withdraw endpoints: the withdraw page's data (balance, rules, bound accounts), its extra task,
 * the two-step submit with its checks, the home tab's balance withdrawal and zero-threshold red packets, the
 * account binds, the captcha and phone checks, the videos watched for a rule, and the records. Balance and records live in memory; payouts are recorded, never paid.
 */
public class WithdrawDesk {
    private final JsonObject data;
    /** The user's balance in yuan. */
    public double balance;
    public boolean alipayBound;
    public boolean wechatBound;
    boolean captchaPassed;
    /** Captcha checks tried today (each counted, passed or not). */
    public int captchaTries;
    boolean phonePassed;
    /** Videos watched today for the rules' quota, and for the extra task. */
    public int dayVideos;
    public int extraVideos;
    boolean randomUnlocked;
    /** Every withdrawal paid out: money, withdraw_id, pay_type. */
    public final List<JsonObject> records = new ArrayList<>();
    /** The zero-threshold red packets opened and not yet withdrawn: their id (did) and money. */
    public final Map<String, Double> packets = new HashMap<>();

    WithdrawDesk(JsonObject data) {
        this.data = data.getAsJsonObject("withdraw");
        reset();
    }

    /** Back to the user's state at the start: the balance of data.json, nothing bound, checked or paid. */
    public void reset() {
        balance = data.get("balance").getAsDouble();
        alipayBound = wechatBound = captchaPassed = phonePassed = randomUnlocked = false;
        dayVideos = extraVideos = captchaTries = 0;
        records.clear();
        packets.clear();
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("withdraw_info", this::info);
        routes.put("withdraw_tasks", body -> tasks());
        routes.put("withdraw_submit", this::submit);
        routes.put("withdraw_bind", this::bind);
        routes.put("withdraw_envelope", this::withdrawEnvelope);
        // The challenge home's Alipay bind: the signed string that starts Alipay's authorisation.
        routes.put("answer_win_alipay_auth", body -> Map.of("auth_str", "app_id=walk&scope=auth_user"));
        routes.put("withdraw_verify", this::verify);
        routes.put("withdraw_video", body -> {
            if ("extra".equals(str(body, "kind"))) extraVideos++;
            else dayVideos++;
            return null;
        });
        routes.put("withdraw_records", body -> records);
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject rule(String id) {
        for (JsonElement element : data.getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            if (rule.get("withdrawId").getAsString().equals(id)) return rule;
        }
        return null;
    }

    /** A rule as the user sees it now: random amount and locks, videos watched, checks still to pass. */
    private JsonObject userRule(JsonObject rule) {
        JsonObject copy = rule.deepCopy();
        boolean random = "random".equals(rule.get("type").getAsString());
        if (random) {
            copy.addProperty("money", randomUnlocked ? data.get("random_money").getAsDouble() : 0.0);
            copy.addProperty("jhjiesuo", !randomUnlocked);
            copy.addProperty("qdjiesuo", true);
        }
        copy.addProperty("dayVideo", dayVideos);
        copy.addProperty("verifyCaptcha", rule.get("verifyCaptcha").getAsBoolean() && !captchaPassed);
        copy.addProperty("verifyPhone", rule.get("verifyPhone").getAsInt() != 0 && !phonePassed ? 1 : 0);
        return copy;
    }

    /** Withdrawals allowed a day (the wallets count against it too). */
    int perDay() {
        return data.get("per_day").getAsInt();
    }

    /** The extra task's withdrawals left today: each other payout grants one (at most its times), less its own payouts. */
    public int extraLeft() {
        JsonObject task = data.getAsJsonObject("task");
        int granted = 0, paid = 0;
        for (JsonObject record : records) {
            if (task.get("withdrawId").getAsString().equals(record.get("withdraw_id").getAsString())) paid++;
            else granted++;
        }
        return Math.max(0, Math.min(granted, task.get("times").getAsInt()) - paid);
    }

    /** The success dialog's tips and button after a payout: the extra task's videos still to watch, or none left. */
    private void successTexts(JsonObject result) {
        JsonObject task = data.getAsJsonObject("task");
        boolean more = extraLeft() > 0;
        result.addProperty("withdraw_tips2", more ? String.format(java.util.Locale.ROOT, data.get("success_tips").getAsString(),
            Math.max(0, task.get("needNum").getAsInt() - extraVideos), task.get("money").getAsString()) : data.get("done_tips").getAsString());
        result.addProperty("detx_btn_text", data.get(more ? "success_button" : "done_button").getAsString());
    }

    private boolean captchaOut() {
        return !captchaPassed && captchaTries >= data.get("captcha_limit").getAsInt();
    }

    private boolean noneLeft() {
        return records.size() >= data.get("per_day").getAsInt();
    }

    private Object info(JsonObject body) {
        String refresh = str(body, "refresh");
        if ("random".equals(refresh)) randomUnlocked = true;
        JsonObject info = new JsonObject();
        info.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", balance));
        JsonArray rules = new JsonArray();
        for (JsonElement rule : data.getAsJsonArray("rules")) rules.add(userRule(rule.getAsJsonObject()));
        info.add("withdrawNoteRules", rules);
        info.addProperty("bindZfb", alipayBound);
        info.addProperty("bindWx", wechatBound);
        info.addProperty("verifyPhone", balancePhoneCheck());
        info.addProperty("status", noneLeft() ? "2" : "1");
        info.addProperty("refreshType", refresh);
        info.addProperty("yundong_red_remain", Math.max(0, data.get("red_remain").getAsInt() - dayVideos));
        info.addProperty("captchaVerifyOut", captchaOut());
        info.addProperty("captchaVerifyOutText", data.get("captcha_out_text").getAsString());
        info.addProperty("yzsm", data.get("verify_text").getAsString());
        info.addProperty("txguizeUrl", data.get("rules_url").getAsString());
        return info;
    }

    private Object tasks() {
        JsonObject task = data.getAsJsonObject("task").deepCopy();
        task.addProperty("finishNum", extraVideos);
        task.addProperty("remainNum", extraLeft());
        task.addProperty("verifyCaptcha", task.get("verifyCaptcha").getAsBoolean() && !captchaPassed);
        task.addProperty("verifyPhone", task.get("verifyPhone").getAsBoolean() && !phonePassed);
        task.addProperty("verifyContent", data.get("verify_text").getAsString());
        task.addProperty("bind_zfb", alipayBound);
        task.addProperty("bind_wx", wechatBound);
        JsonArray list = new JsonArray();
        list.add(task);
        return list;
    }

    /** A zero-threshold red packet by its id: its money, from the balance, to the bound account (Alipay first). */
    private Object withdrawEnvelope(JsonObject body) {
        String id = str(body, "hongbao_id");
        Double money = packets.get(id);
        if (money == null) throw new AppServer.Refusal(1, "红包不存在");
        if (noneLeft()) throw new AppServer.Refusal(2, "今日提现次数已用完");
        if (money > balance + 1e-9) throw new AppServer.Refusal(5, "余额不足");
        if (!alipayBound && !wechatBound) throw new AppServer.Refusal(6, "请先绑定提现账号");
        String payType = alipayBound ? "2" : "1";
        balance -= money;
        packets.remove(id);
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("withdraw_id", "hongbao-" + id);
        record.addProperty("pay_type", payType);
        records.add(record);
        JsonObject result = new JsonObject();
        result.addProperty("money", money);
        result.addProperty("payType", Integer.parseInt(payType));
        return result;
    }

    private Object submit(JsonObject body) {
        if (str(body, "withdraw_id").isEmpty()) return submitBalance(body);
        JsonObject task = data.getAsJsonObject("task");
        if (task.get("withdrawId").getAsString().equals(str(body, "withdraw_id"))) return submitTask(task, body);
        JsonObject rule = rule(str(body, "withdraw_id"));
        if (rule == null) throw new AppServer.Refusal(1, "提现规则不存在");
        if (noneLeft()) throw new AppServer.Refusal(2, "今日提现次数已用完");
        JsonObject seen = userRule(rule);
        if ("random".equals(rule.get("type").getAsString()) && !randomUnlocked)
            throw new AppServer.Refusal(3, "请先解锁提现金额");
        if (seen.get("needVideo").getAsInt() > dayVideos) throw new AppServer.Refusal(4, "观看视频次数不足");
        double money = seen.get("money").getAsDouble();
        if (money > balance + 1e-9) throw new AppServer.Refusal(5, "余额不足");
        String payType = str(body, "pay_type");
        if ("2".equals(payType) ? !alipayBound : !wechatBound) throw new AppServer.Refusal(6, "请先绑定提现账号");
        if (seen.get("verifyPhone").getAsInt() != 0) throw new AppServer.Refusal(8, "请先完成手机号验证");
        JsonObject result = new JsonObject();
        String step = str(body, "step");
        if ("1".equals(step)) {
            result.addProperty("prepay", "1");
            return result;
        }
        if (!"2".equals(step)) throw new AppServer.Refusal(9, "提现步骤错误");
        if (seen.get("verifyCaptcha").getAsBoolean()) throw new AppServer.Refusal(7, "请先完成安全验证");
        balance -= money;
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("withdraw_id", rule.get("withdrawId").getAsString());
        record.addProperty("pay_type", payType);
        records.add(record);
        boolean big = rule.get("big").getAsBoolean();
        result.addProperty("prepay", "0");
        result.addProperty("money", money);
        result.addProperty("payType", "2".equals(payType) ? 2 : 1);
        result.addProperty("is_big", big);
        successTexts(result);
        if (big) result.addProperty("waiter_url", data.get("waiter_url").getAsString());
        return result;
    }

    /** The balance withdrawal's phone check still to pass (data.json's balance_verify_phone). */
    private boolean balancePhoneCheck() {
        return data.get("balance_verify_phone").getAsBoolean() && !phonePassed;
    }

    /** The home tab's balance withdrawal: the money asked, from the balance, to the account of pay_type, at once. */
    private Object submitBalance(JsonObject body) {
        if (noneLeft()) throw new AppServer.Refusal(2, "今日提现次数已用完");
        double money = body.get("money").getAsDouble();
        if (money <= 0 || money > balance + 1e-9) throw new AppServer.Refusal(5, "余额不足");
        String payType = str(body, "pay_type");
        if ("2".equals(payType) ? !alipayBound : !wechatBound) throw new AppServer.Refusal(6, "请先绑定提现账号");
        if (balancePhoneCheck()) throw new AppServer.Refusal(8, "请先完成手机号验证");
        balance -= money;
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("withdraw_id", "balance");
        record.addProperty("pay_type", payType);
        records.add(record);
        JsonObject result = new JsonObject();
        result.addProperty("money", money);
        result.addProperty("payType", Integer.parseInt(payType));
        result.addProperty("contact_tips", 1);
        return result;
    }

    /** The extra task's withdraw: its amount once its videos are watched, not from the balance. */
    private Object submitTask(JsonObject task, JsonObject body) {
        if (extraLeft() == 0) throw new AppServer.Refusal(2, data.get("done_tips").getAsString());
        if (extraVideos < task.get("needNum").getAsInt()) throw new AppServer.Refusal(4, "观看视频次数不足");
        String payType = str(body, "pay_type");
        if ("2".equals(payType) ? !alipayBound : !wechatBound) throw new AppServer.Refusal(6, "请先绑定提现账号");
        if (task.get("verifyCaptcha").getAsBoolean() && !captchaPassed) throw new AppServer.Refusal(7, "请先完成安全验证");
        if (task.get("verifyPhone").getAsBoolean() && !phonePassed) throw new AppServer.Refusal(8, "请先完成手机号验证");
        JsonObject result = new JsonObject();
        if ("1".equals(str(body, "step"))) {
            result.addProperty("prepay", "1");
            return result;
        }
        double money = task.get("money").getAsDouble();
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("withdraw_id", task.get("withdrawId").getAsString());
        record.addProperty("pay_type", payType);
        records.add(record);
        extraVideos = 0;
        result.addProperty("prepay", "0");
        result.addProperty("money", money);
        result.addProperty("payType", "2".equals(payType) ? 2 : 1);
        successTexts(result);
        return result;
    }

    private Object bind(JsonObject body) {
        Map<String, Object> answer = new HashMap<>();
        if ("alipay".equals(str(body, "account"))) {
            alipayBound = true;
        } else {
            wechatBound = true;
            answer.put("nickname", data.get("wechat_nickname").getAsString());
        }
        return answer;
    }

    private Object verify(JsonObject body) {
        if ("captcha".equals(str(body, "kind"))) {
            if (captchaOut()) throw new AppServer.Refusal(12, data.get("captcha_out_text").getAsString());
            captchaTries++;
            if (str(body, "validate").isEmpty()) throw new AppServer.Refusal(10, "验证失败");
            captchaPassed = true;
        } else {
            if (str(body, "token").isEmpty()) throw new AppServer.Refusal(11, "手机号验证失败");
            phonePassed = true;
        }
        return null;
    }
}
