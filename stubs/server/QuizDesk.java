package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The server's idiom quiz: the question of the user's level (from data.json's "quiz"), the judging of a choice,
 * the lives (a wrong answer costs one; one comes back every life_seconds up to max_lives; free energy adds some a
 * few times a day), and the result panel's red packets, whose money goes to the user's balance on AppServer.
 */
public class QuizDesk {
    private final AppServer app;
    private final JsonObject data;
    /** The user's lives, and since when the next one is coming back (ms of the clock). */
    public int lives;
    long since;
    /** The level the user is on (1 the first); the question asked is the level's one of the list. */
    public int level = 1;
    /** Right answers so far. */
    public int rights;
    int freeEnergyUsed;
    int redsLeft;
    final Set<Integer> redsOpened = new HashSet<>();
    /** Added to the time of day, so that tests can let time pass. */
    public long clockOffset;

    QuizDesk(AppServer app, JsonObject data) {
        this.app = app;
        this.data = data.getAsJsonObject("quiz");
        lives = num("max_lives");
        redsLeft = num("red_num");
        since = now();
    }

    void register(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("quiz_question", body -> question());
        routes.put("quiz_answer", this::answer);
        routes.put("quiz_page", body -> page());
        routes.put("quiz_reds", body -> reds());
        routes.put("quiz_open_red", this::openRed);
        routes.put("quiz_free_energy", body -> freeEnergy());
        routes.put("quiz_back", body -> back());
    }

    private int num(String key) {
        return data.get(key).getAsInt();
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private JsonObject current() {
        JsonArray questions = data.getAsJsonArray("questions");
        return questions.get((level - 1) % questions.size()).getAsJsonObject();
    }

    /** Levels passed: the one count the quiz, the wallets and the challenge read. */
    public int passed() {
        return level - 1;
    }

    /** The user's lives after the ones that came back since the last count. */
    JsonObject live() {
        int max = num("max_lives");
        long lifeMs = num("life_seconds") * 1000L;
        if (lives >= max) {
            since = now();
        } else {
            long back = (now() - since) / lifeMs;
            lives = (int) Math.min(max, lives + back);
            since = lives >= max ? now() : since + back * lifeMs;
        }
        JsonObject live = new JsonObject();
        live.addProperty("lives", lives);
        live.addProperty("next_live_time", lives >= max ? -1 : (int) ((lifeMs - (now() - since)) / 1000));
        return live;
    }

    private JsonObject question() {
        JsonObject question = current();
        JsonObject asked = new JsonObject();
        asked.add("id", question.get("id"));
        asked.addProperty("question_num", level);
        JsonArray words = question.getAsJsonArray("words").deepCopy();
        words.set(question.get("blank").getAsInt(), new com.google.gson.JsonPrimitive(""));
        asked.add("words", words);
        asked.add("options", question.get("options"));
        asked.add("pinyin", question.get("pinyin"));
        asked.add("explain", question.get("explain"));
        JsonObject page = new JsonObject();
        page.add("questions", asked);
        page.add("live", live());
        JsonObject profile = new JsonObject();
        profile.addProperty("close_red_num", rights % num("ad_every"));
        page.add("user_profile", profile);
        page.addProperty("remove_red_num", redsLeft);
        page.add("withdrawal_limit", data.get("withdrawal_limit"));
        page.add("ti_li_url", data.get("ti_li_url"));
        return page;
    }

    /** Judges the choice for the question asked: right moves to the next level, wrong costs a life. */
    private JsonObject answer(JsonObject body) {
        JsonObject live = live();
        if (lives <= 0) throw new AppServer.Refusal(2, "体力不足");
        JsonObject question = current();
        if (body.get("id").getAsInt() != question.get("id").getAsInt()) throw new AppServer.Refusal(3, "题目已更新");
        String answer = question.getAsJsonArray("words").get(question.get("blank").getAsInt()).getAsString();
        boolean right = answer.equals(body.get("choice").getAsString());
        String tip = "";
        if (right) {
            level++;
            rights++;
            int left = num("withdraw_levels") - (level - 1) % num("withdraw_levels");
            tip = "再答对<font color='#FF4E4E'>" + left + "</font>关可提现" + data.get("withdrawal_limit").getAsString() + "元";
        } else {
            if (lives >= num("max_lives")) since = now();
            lives--;
            live = live();
        }
        JsonObject result = new JsonObject();
        result.addProperty("right", right);
        result.addProperty("answer", answer);
        result.addProperty("withdraw_rule_msg", tip);
        result.add("user_live", live);
        return result;
    }

    private JsonObject page() {
        JsonObject page = new JsonObject();
        page.addProperty("remove_red_num", redsLeft);
        page.add("withdrawalLimit", data.get("withdrawal_limit"));
        page.add("live", live());
        return page;
    }

    private JsonArray reds() {
        JsonArray reds = new JsonArray();
        for (int i = 0; i < data.getAsJsonArray("reds").size(); i++) {
            JsonObject red = new JsonObject();
            red.addProperty("index", i);
            red.addProperty("status", redsOpened.contains(i) ? 0 : 1);
            reds.add(red);
        }
        return reds;
    }

    /** Opens red packet [index] of the grid, while packets are left today: its money goes to the balance. */
    private JsonObject openRed(JsonObject body) {
        int index = body.get("index").getAsInt();
        if (redsLeft <= 0) throw new AppServer.Refusal(1, "今日红包已拆完，请明日再来");
        if (!redsOpened.add(index)) throw new AppServer.Refusal(1, "红包已拆开");
        JsonElement red = data.getAsJsonArray("reds").get(index);
        redsLeft--;
        app.withdraw.balance += red.getAsDouble();
        JsonObject bean = new JsonObject();
        bean.add("red", red);
        return bean;
    }

    /** The exit-retention dialog: without lives the wait for the next (p 5), packets left (p 2), else the way on (p 1). */
    private JsonObject back() {
        JsonObject live = live();
        JsonObject back = new JsonObject();
        JsonObject tip = new JsonObject();
        if (lives <= 0) {
            int wait = live.get("next_live_time").getAsInt();
            back.addProperty("p", 5);
            tip.addProperty("title_msg", String.format("体力恢复还剩%02d:%02d", wait / 60, wait % 60));
        } else if (redsLeft > 0) {
            back.addProperty("p", 2);
            tip.addProperty("title_msg", "还有" + redsLeft + "个红包未拆");
        } else {
            back.addProperty("p", 1);
            tip.addProperty("title_msg", "再答对" + (num("withdraw_levels") - passed() % num("withdraw_levels")) + "关可提现");
        }
        tip.addProperty("title_msg_sub", "确定要离开吗？");
        back.add("tip_obj", tip);
        return back;
    }

    /** Free energy: free_energy_lives more lives, free_energy_times a day. */
    private JsonObject freeEnergy() {
        if (freeEnergyUsed >= num("free_energy_times")) throw new AppServer.Refusal(1, "可领取的体力值已领取完毕！");
        freeEnergyUsed++;
        live();
        lives = Math.min(num("max_lives"), lives + num("free_energy_lives"));
        return live();
    }
}
