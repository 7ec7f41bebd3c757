package unnamed

/** The inline ad under a dialog: the place it is shown in. */
class BottomADParam(val position: String)
