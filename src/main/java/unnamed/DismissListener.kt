package unnamed

/** Hears a dialog close. */
interface DismissListener {
    fun onDismiss()
}
