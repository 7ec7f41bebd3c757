package com.garrilix.common.bean.qcjb

/** A banner at the bottom of a page or dialog: in a dialog or not, the place's name, the ad's did. */
data class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String)
