package com.garrilix.common.bean.qcjb;

import java.util.List;

/** The rolling list of the challenge's latest winners. */
public class AnswerRollingBean {
    public static class Result {
        private List<Broadcast> broadcast_list;

        public List<Broadcast> getBroadcastList() {
            return broadcast_list;
        }
    }

    /** One line of the list: who won how much. */
    public static class Broadcast {
        private String nickname;
        private String money;

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }
    }
}
