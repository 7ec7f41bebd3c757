package com.garrilix.common.bean.qcjb

/** The ad under a dialog: whether it sits in a dialog, the module it is shown in, and its did. */
class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String)
