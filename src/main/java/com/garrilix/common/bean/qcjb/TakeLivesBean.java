package com.garrilix.common.bean.qcjb;

/** Answer of the free-energy request. */
public class TakeLivesBean {
    public Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /** The lives the user has after the request. */
    public static class Result {
        public int lives;

        public int getLives() {
            return lives;
        }

        public void setLives(int lives) {
            this.lives = lives;
        }
    }
}
