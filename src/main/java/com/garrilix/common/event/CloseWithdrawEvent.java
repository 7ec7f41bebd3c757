package com.garrilix.common.event;

/** The extra withdraw dialog was closed by its close button. */
public class CloseWithdrawEvent {
}
