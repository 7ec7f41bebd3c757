/*
 * Carries one gold award's fields as public values with bean getters and setters, none of which
 * check or convert anything; a new instance holds 0, 0.0, null and false until it is filled.
 */
package com.garrilix.common.bean;

/** Gold the server gave: how much, from where, and the balance after it. */
public class GoldBean {
    public int gold;
    /**
     * money and user_money are doubles, so decimal amounts are held approximately: 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    public double money;
    public double user_money;
    public String did;
    /**
     * last_one and is_finish are separate flags, and neither getter derives one from the other.
     */
    public boolean last_one;
    public boolean is_finish;
    public boolean lmkHongBao;
    public boolean homeStep;
    public boolean randomGold;
    public boolean newRandomGold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isLast_one() {
        return last_one;
    }

    public void setLast_one(boolean last_one) {
        this.last_one = last_one;
    }

    /**
     * The getter name follows the bean rule of "is" plus the field name, and the field name itself
     * starts with is.
     */
    public boolean isIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public boolean isLmkHongBao() {
        return lmkHongBao;
    }

    public void setLmkHongBao(boolean lmkHongBao) {
        this.lmkHongBao = lmkHongBao;
    }

    public boolean isHomeStep() {
        return homeStep;
    }

    public void setHomeStep(boolean homeStep) {
        this.homeStep = homeStep;
    }

    public boolean isRandomGold() {
        return randomGold;
    }

    public void setRandomGold(boolean randomGold) {
        this.randomGold = randomGold;
    }

    public boolean isNewRandomGold() {
        return newRandomGold;
    }

    public void setNewRandomGold(boolean newRandomGold) {
        this.newRandomGold = newRandomGold;
    }

    /**
     * Reads the same last_one field as isLast_one, so setLast_one changes what both return.
     */
    public boolean isLastOne() {
        return last_one;
    }
}
