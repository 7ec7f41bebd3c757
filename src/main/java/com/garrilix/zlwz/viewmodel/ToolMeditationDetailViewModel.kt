/*
 * Counts the seconds of a meditation session. startTiming launches a loop on the main thread that
 * adds one to elapsedSeconds every second. The loop ends once stopTiming or setStopped(true) sets
 * the shared stopped flag.
 */
package com.garrilix.zlwz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMeditationDetailViewModel : BaseViewModel() {

    val displayText: MutableLiveData<String> = MutableLiveData("")
    var elapsedSeconds: MutableLiveData<Long> = MutableLiveData(0)
        private set
    val running: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The flag is checked before each delay, so if it is set during a delay, one more increment is
     * still posted.
     */
    private var stopped = false

    fun setStopped(value: Boolean = true) {
        stopped = value
    }

    fun stopTiming() = setStopped()

    fun startTiming() {
        viewModelScope.launch(Dispatchers.Main) {
            while (!stopped) {
                delay(1000L)
                elapsedSeconds.postValue(elapsedSeconds.value!! + 1)
            }
        }
    }

}
