package com.garrilix.common.event;

import com.garrilix.common.bean.walk.YunDongEvent;

/**
 * The app's position codes (reward positions, bind types, home actions, dialog types), and the event
 * that carries one: a task or bind step at position, with its task's type, source, id and package.
 */
public class EventPositions {
    public static final int HOME = 1;
    public static final int HOME_STEP = 2;
    public static final int POSITION_NEWER_SIGN_IN = 101;
    // The home's reward videos, credited by the server's red packet at their position: the task list's
    // countdown gold (rule 5), the lucky packet's random coins, the doubled ("twice") packet.
    public static final int POSITION_STEP_GOLD = 102;
    public static final int POSITION_STEP_RED_PACKET = YunDongEvent.POSITION_RANDOM_COIN;
    public static final int POSITION_DOUBLE_GOLD = 104;
    public static final int POSITION_DOUBLE_RED_PACKET = YunDongEvent.POSITION_RED_TWICE;
    public static final int RANDOM_COIN_AD_POSITION = POSITION_STEP_RED_PACKET;
    public static final int RULE_FIVE_AD_POSITION = POSITION_STEP_GOLD;
    // The home's WeChat login positions: the one its bind code arrives under (WECHAT_BIND).
    public static final int WECHAT_BIND = 203;
    public static final int WECHAT_BIND_TYPE = WECHAT_BIND;
    public static final int BIND_WECHAT = WECHAT_BIND;
    public static final int ALIPAY_BIND = 204;
    public static final int TASK_COMPLETE = 301;
    public static final int TX_DONE = 302;
    public static final int DAILY_TASK_VIDEO = 303;
    public static final int WATCH_VIDEO_DONE = 401;
    public static final int PENDING_ACTION = 402;
    public static final int WITHDRAW_POPUP = 403;
    public static final int DAILY_GOLD = 404;
    public static final int NINE_LOTTERY = 405;
    public static final int SIGN_IN = 501;
    public static final int FLOATING_HB = 502;
    public static final int REFRESH = 503;
    // The withdraw page's reward videos and binds.
    public static final int WITHDRAW_TASK = 601;
    public static final int WITHDRAW_GOLD = 602;
    public static final int WITHDRAW_BIND = 603;
    public static final int NINE_LOTTERY_GOLD = 604;
    public static final int COIN_WITHDRAW = 605;
    // The challenge home: the withdraw's reward video, binding WeChat.
    public static final int WIN_HOME_WITHDRAW_VIDEO = 801;
    public static final int WIN_HOME_BIND_WX = 802;
    // The wallets: binding WeChat through the message check, the withdraw reward video, the message check.
    public static final int BIND_WX = 701;
    public static final int REWARD_AD = 702;
    public static final int MESSAGE_AUTH = 703;
    // The idiom quiz's result panel: the reward ad before the next question, the interstitial to revive.
    public static final int POS_NEXT_AD = 801;
    public static final int POS_REVIVE_AD = 802;

    public int position;
    public String did;
    public String type;
    public String source;
    public String taskId;
    public String pkgName;
    public boolean taskEvent;

    public EventPositions(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getDid() {
        return did;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public boolean isTaskEvent() {
        return taskEvent;
    }
}
