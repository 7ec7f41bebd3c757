package com.garrilix.common.bean.walk;

/** A task row shown as one image. */
public class HomeSingleImageTask extends HomeRowTask {
}
