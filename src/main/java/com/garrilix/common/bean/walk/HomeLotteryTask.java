package com.garrilix.common.bean.walk;

/** The lucky wheel and random red packet row. */
public class HomeLotteryTask extends HomeRowTask {
}
