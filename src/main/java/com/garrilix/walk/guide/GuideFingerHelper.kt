package com.garrilix.walk.guide

/** The finger guide's flags: whether the cash red packet was recorded, and whether the guide may show. */
object GuideFingerHelper {
    var hongBaoRecorded = false
        private set
    var guideEnabled = false
        private set

    @JvmStatic
    fun setHongBaoRecorded(recorded: Boolean) {
        hongBaoRecorded = recorded
    }

    @JvmStatic
    fun setGuideEnabled(enabled: Boolean) {
        guideEnabled = enabled
    }
}
