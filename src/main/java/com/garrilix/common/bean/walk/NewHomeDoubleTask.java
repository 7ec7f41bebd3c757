package com.garrilix.common.bean.walk;

/** Two tasks side by side. */
public class NewHomeDoubleTask extends HomeRowTask {
}
