package com.garrilix.common.bean.walk;

/** The tools row, shown as an image. */
public class HomeToolImageTask extends HomeRowTask {
}
