package com.garrilix.common.event

/** A video ad at position [id] was watched to its end. */
class WatchVideoEvent(val id: Int)
