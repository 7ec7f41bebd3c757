package com.garrilix.common.bean.walk;

/** The withdraw page changed the user's money: pages showing it load again. */
public class RefreshWithdrawCoinEvent {
}
