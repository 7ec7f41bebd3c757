package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The idiom wallet's endpoints: its data (the user's balance and bound accounts from the withdraw desk,
 * the level withdrawals with each task's status by the levels passed), the two-phase submit, the
 * limited activity's enrolment, the free energy and the activity's rolling list. The captcha and phone
 * checks are the withdraw desk's. Payouts are recorded in the withdraw desk's records, never paid.
 */
public class WalletDesk {
    private final JsonObject data;
    private final WithdrawDesk withdraw;
    /** The quiz's desk, which keeps the user's lives and levels; the challenge's, which keeps the enrolment. */
    private final QuizDesk quiz;
    private final AnswerDesk challenge;
    /** Free-energy videos left today. */
    public int videoDayNum;
    /** The level withdrawals paid. */
    public final Set<String> paid = new HashSet<>();
    /** The cash-withdraw screen's risk answers, which only a test sets: the account abnormal, refused, or paid at risk. */
    public boolean abnormal;
    public boolean refused;
    public boolean risky;

    WalletDesk(JsonObject data, WithdrawDesk withdraw, QuizDesk quiz, AnswerDesk challenge) {
        this.data = data.getAsJsonObject("wallet");
        this.withdraw = withdraw;
        this.quiz = quiz;
        this.challenge = challenge;
        videoDayNum = this.data.get("video_day_num").getAsInt();
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("wallet_info", body -> info());
        routes.put("wallet_submit", this::submit);
        routes.put("wallet_enroll", body -> {
            challenge.enrol();
            return null;
        });
        routes.put("take_lives", body -> takeLives());
        routes.put("cash_wallet", body -> cashWallet());
        routes.put("cash_withdraw", this::cashWithdraw);
        routes.put("answer_rolling", body -> {
            JsonObject answer = new JsonObject();
            answer.add("broadcastList", data.get("rolling"));
            return answer;
        });
    }

    /** Free lives for a video, video_day_num times a day. */
    JsonObject takeLives() {
        if (videoDayNum <= 0) throw new AppServer.Refusal(1, "可领取的体力值已领取完毕！");
        videoDayNum--;
        quiz.live();
        quiz.lives += data.get("free_lives").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("lives", quiz.lives);
        return answer;
    }

    /** A task as the user sees it now: 1 to do, 2 ready to withdraw, 3 paid; the checks still to pass. */
    private JsonObject userRule(JsonObject rule) {
        JsonObject copy = rule.deepCopy();
        String id = rule.get("withdraw_id").getAsString();
        int target = rule.get("target").getAsInt();
        copy.addProperty("progress", Math.min(quiz.passed(), target));
        copy.addProperty("withdraw_status", paid.contains(id) ? 3 : quiz.passed() >= target ? 2 : 1);
        copy.addProperty("is_verify_captcha", rule.get("is_verify_captcha").getAsBoolean() && !withdraw.captchaPassed);
        copy.addProperty("is_verify_phone", rule.get("is_verify_phone").getAsInt() != 0 && !withdraw.phonePassed ? 1 : 0);
        return copy;
    }

    private JsonObject rule(String id) {
        for (JsonElement element : data.getAsJsonArray("rules")) {
            if (element.getAsJsonObject().get("withdraw_id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private Object info() {
        JsonObject info = new JsonObject();
        info.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", withdraw.balance));
        info.addProperty("bind_wx", withdraw.wechatBound);
        info.addProperty("bind_zfb", withdraw.alipayBound);
        info.addProperty("yzsm", data.get("yzsm").getAsString());
        info.addProperty("bmCgStatus", challenge.bmCgStatus);
        info.addProperty("lives", quiz.live().get("lives").getAsInt());
        info.addProperty("video_day_num", videoDayNum);
        info.addProperty("ctivity_rules_link", data.get("ctivity_rules_link").getAsString());
        JsonObject levelWithdraw = new JsonObject();
        levelWithdraw.add("title", data.get("title"));
        levelWithdraw.addProperty("desc", "已通过" + quiz.passed() + "关");
        JsonArray rules = new JsonArray();
        for (JsonElement rule : data.getAsJsonArray("rules")) rules.add(userRule(rule.getAsJsonObject()));
        levelWithdraw.add("rule_list", rules);
        info.add("level_withdraw", levelWithdraw);
        return info;
    }

    /** Step 1 checks the task, balance, account and phone; step 2 also the captcha, then pays. */
    private Object submit(JsonObject body) {
        String id = body.get("withdraw_id").getAsString();
        JsonObject rule = rule(id);
        if (rule == null) throw new AppServer.Refusal(1, "提现任务不存在");
        JsonObject seen = userRule(rule);
        if (seen.get("withdraw_status").getAsInt() != 2) throw new AppServer.Refusal(2, "任务未完成或已提现");
        double money = rule.get("money").getAsDouble();
        if (money > withdraw.balance + 1e-9) throw new AppServer.Refusal(3, "账户余额不足");
        String type = body.get("type").getAsString();
        if ("2".equals(type) ? !withdraw.alipayBound : !withdraw.wechatBound) throw new AppServer.Refusal(4, "请先绑定提现账号");
        if (seen.get("is_verify_phone").getAsInt() != 0) throw new AppServer.Refusal(5, "请先完成手机号验证");
        JsonObject result = new JsonObject();
        result.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", money));
        String step = body.get("step").getAsString();
        if ("1".equals(step)) return result;
        if (seen.get("is_verify_captcha").getAsBoolean()) throw new AppServer.Refusal(6, "请先完成安全验证");
        withdraw.balance -= money;
        paid.add(id);
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("withdraw_id", "wallet-" + id);
        record.addProperty("pay_type", type);
        withdraw.records.add(record);
        result.addProperty("is_big", rule.get("is_big").getAsBoolean());
        result.add("withdraw_tips2", data.get("success_tips"));
        result.add("waiter_url", data.get("waiter_url"));
        return result;
    }

    private JsonObject cashRule(JsonObject rule, boolean level) {
        JsonObject copy = new JsonObject();
        String id = rule.get("withdraw_id").getAsString();
        copy.add("withdraw_id", rule.get("withdraw_id"));
        copy.add("money", rule.get("money"));
        copy.addProperty("is_big", rule.get("is_big").getAsBoolean());
        copy.add("captcha_id", rule.get("captcha_id"));
        copy.add("verify_mode", rule.get("verify_mode"));
        copy.addProperty("is_verify_captcha", rule.get("is_verify_captcha").getAsBoolean() && !withdraw.captchaPassed);
        copy.addProperty("is_verify_phone", rule.get("is_verify_phone").getAsInt() != 0 && !withdraw.phonePassed ? 1 : 0);
        if (level) {
            int target = rule.get("target").getAsInt();
            copy.addProperty("level", target);
            copy.addProperty("user_level", quiz.passed());
            copy.add("describe", rule.get("title"));
            copy.addProperty("withdraw_status", paid.contains(id) ? 3 : quiz.passed() >= target ? 2 : 1);
        }
        return copy;
    }

    /** The cash-withdraw screen: balance, the normal amounts, the level list (the wallet's tasks). */
    private Object cashWallet() {
        JsonObject info = new JsonObject();
        info.addProperty("money", withdraw.balance);
        info.addProperty("bind_wx", withdraw.wechatBound);
        info.addProperty("captcha_verify_out", false);
        info.addProperty("status", abnormal ? 2 : 1);
        info.add("zysm", data.get("yzsm"));
        info.add("withdraw_rule_url", data.get("ctivity_rules_link"));
        JsonObject normal = new JsonObject();
        normal.addProperty("title", "普通提现");
        JsonArray normalRules = new JsonArray();
        for (JsonElement rule : data.getAsJsonArray("normal")) normalRules.add(cashRule(rule.getAsJsonObject(), false));
        normal.add("rule_list", normalRules);
        info.add("normal_withdraw", normal);
        JsonObject levels = new JsonObject();
        levels.add("title", data.get("title"));
        levels.addProperty("desc", "已通过" + quiz.passed() + "关");
        JsonArray levelRules = new JsonArray();
        for (JsonElement rule : data.getAsJsonArray("rules")) levelRules.add(cashRule(rule.getAsJsonObject(), true));
        levels.add("rule_list", levelRules);
        info.add("level_withdraw", levels);
        return info;
    }

    private JsonObject anyRule(String id) {
        JsonObject rule = rule(id);
        if (rule != null) return rule;
        for (JsonElement element : data.getAsJsonArray("normal")) {
            if (element.getAsJsonObject().get("withdraw_id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * A withdrawal from the cash-withdraw screen: refused at the daily limit (11004) or for a refused
     * account (11007); a captcha still to pass answers prepay "1", then the phone check; else the money is paid.
     */
    private Object cashWithdraw(JsonObject body) {
        String id = body.get("withdraw_id").getAsString();
        JsonObject rule = anyRule(id);
        if (rule == null) throw new AppServer.Refusal(1, "提现金额不存在");
        if (refused) throw new AppServer.Refusal(11007, "系统检测账号状态异常");
        if (withdraw.records.size() >= withdraw.perDay()) throw new AppServer.Refusal(11004, "今日提现次数超过限制！请明日再来");
        boolean level = rule(id) != null;
        JsonObject seen = cashRule(rule, level);
        if (level && seen.get("withdraw_status").getAsInt() != 2) throw new AppServer.Refusal(2, "请先完成任务");
        double money = rule.get("money").getAsDouble();
        if (money > withdraw.balance + 1e-9) throw new AppServer.Refusal(3, "账户余额不足");
        if (!withdraw.wechatBound) throw new AppServer.Refusal(4, "请先绑定微信");
        JsonObject result = new JsonObject();
        if (seen.get("is_verify_captcha").getAsBoolean()) {
            result.addProperty("prepay", "1");
            return result;
        }
        if (seen.get("is_verify_phone").getAsInt() != 0) throw new AppServer.Refusal(5, "请先完成手机号验证");
        result.addProperty("prepay", "0");
        result.addProperty("risk", risky ? 2 : 0);
        result.addProperty("risk_tips", risky ? "系统检测账号状态异常" : "");
        result.addProperty("contact_tips", 1);
        if (risky) return result;
        withdraw.balance -= money;
        if (level) paid.add(id);
        JsonObject record = new JsonObject();
        record.addProperty("money", money);
        record.addProperty("withdraw_id", "cash-" + id);
        record.addProperty("pay_type", "1");
        withdraw.records.add(record);
        return result;
    }
}
