package com.garrilix.common.bean.walk;

/** A row of task images. */
public class HomeImageTask extends HomeRowTask {
}
