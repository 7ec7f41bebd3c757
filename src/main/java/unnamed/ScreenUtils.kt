package unnamed

/** The screen's size and dp conversion, under the name the one-tap login configuration uses. */
typealias ScreenUtils = com.garrilix.common.utils.ScreenUtils
