/*
 * An AspectJ-style aspect whose around advice wraps click handlers. Each advice logs, reads
 * KEY_TO_MAIN_ACTIVITY from SettingsStore, calls ActivityHelper.exitApp when the value is not 1,
 * and then proceeds with the intercepted call. The singleton is created in the companion's init
 * block. aspectOf returns it, or throws NoAspectBoundException carrying the creation error.
 * aroundExecution and onClickAround delegate to onClick, and onSoundEffect repeats the same steps.
 */
package unnamed

import android.util.Log
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint

class VoiceAspect {

    companion object {

        @JvmField
        var instance: VoiceAspect? = null
        private var initError: Throwable? = null

        /**
         * Returns the singleton aspect, or throws when its creation failed.
         */
        @JvmStatic
        fun aspectOf(): VoiceAspect {
            // The exception names the aspect class and wraps initError as its cause, so the
            // creation failure is visible to the caller.
            return instance ?: throw NoAspectBoundException("com.garrilix.common.aspect.VoiceAspect",
                initError
            )
        }

        /**
         * This runs once when the companion initializes. Catching Throwable keeps a failed
         * construction from failing class initialization, and leaves instance null for aspectOf to
         * report.
         */
        init {
            try {
                createInstance()
            } catch (e: Throwable) {
                initError = e
            }
        }

        private fun createInstance() {
            instance = VoiceAspect()
        }
    }

    fun onClick(joinPoint: ProceedingJoinPoint) {
        try {
            Log.e("tester", "点击了...")
            // A missing key reads as 1, so the app exits only when some other value has been
            // stored. Either way, the intercepted call is still reached afterwards.
            if (SettingsStore.getInt("KEY_TO_MAIN_ACTIVITY",1) != 1) {
                unnamed.ActivityHelper.exitApp()
            }
            // Exceptions thrown by the intercepted method are caught by the surrounding block and
            // go no further.
            joinPoint.proceed()
        } catch (e: Exception) {
        }
    }

    /** onClick under the names the hand-woven click paths call. */
    fun aroundExecution(joinPoint: ProceedingJoinPoint) = onClick(joinPoint)

    /**
     * A second alias with the same behaviour as onClick.
     */
    fun onClickAround(joinPoint: ProceedingJoinPoint) = onClick(joinPoint)

    @Throws(Throwable::class)
    fun onSoundEffect(joinPoint: ProceedingJoinPoint, singleClick: SingleClick?) {
        try {
            Log.e("tester", "点击了音效注解...")
            // This is the same flag check as onClick, applied to calls that carry a SingleClick
            // annotation.
            if (SettingsStore.getInt("KEY_TO_MAIN_ACTIVITY",1) != 1) {
                unnamed.ActivityHelper.exitApp()
            }
            joinPoint.proceed()
        } catch (e: Exception) {
        }
    }
}
