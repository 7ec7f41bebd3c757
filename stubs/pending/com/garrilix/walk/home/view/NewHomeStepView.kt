/*
 * TEMPORARY, until src/main/java/com/garrilix/walk/home/view/NewHomeStepView.kt compiles (it needs the
 * home tab, which needs WithdrawFragment): the companion flags of the home step view that WithdrawFragment
 * sets, as that file declares them. Delete this file when NewHomeStepView.kt leaves build.excludes.
 */
package com.garrilix.walk.home.view

class NewHomeStepView {
    companion object {
        private var stepPaused = false

        fun setStepPaused(paused: Boolean) {
            stepPaused = paused
        }

        fun isStepPaused(): Boolean = stepPaused
    }
}
