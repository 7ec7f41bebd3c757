// Stand-in for XPopup (see XPopup.java): Builder members under shrunk names whose characters Kotlin does not
// see in Java sources, declared here for the Kotlin callers.
package com.lxj.xpopup

/** dismissOnTouchOutside. */
fun XPopup.Builder.ᛳ(dismissOnTouchOutside: Boolean): XPopup.Builder = dismissOnTouchOutside(dismissOnTouchOutside)
