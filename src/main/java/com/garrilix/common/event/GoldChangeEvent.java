/*
 * Carries a type code and two doubles, amount and balance, through public fields with getters and
 * setters; the no-argument constructor leaves all three at zero. Nothing here relates amount to
 * balance, so whatever their difference means is up to the sender.
 */
package com.garrilix.common.event;

/** The gold (type 1) or red-packet money (type 2) went up from balance to amount. */
public class GoldChangeEvent {
    public int type;
    public double amount;
    public double balance;

    public GoldChangeEvent() {
    }

    public GoldChangeEvent(int type, double amount, double balance) {
        this.type = type;
        this.amount = amount;
        this.balance = balance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
