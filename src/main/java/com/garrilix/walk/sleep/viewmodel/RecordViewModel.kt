package com.garrilix.walk.sleep.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The sleep record, shared by the pages of the flow (scoped to their activity): which page shows, the
 * microphone permission, and the running record with the last one that ended.
 */
class RecordViewModel : BaseViewModel() {

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    /** The page: 0 ready, 1 recording, 2 result. */
    val state = MutableLiveData<Int>()

    /** The page, under the name the recording page uses. */
    val recordStatus get() = state

    /** Each asked permission and whether it was granted, from the last request. */
    val permissionResult = MutableLiveData<Map<String, Boolean>?>()

    /** False while a record runs, true once it has been reset. */
    val recordFinished = MutableLiveData<Boolean>()

    var isRecording = false
        private set

    /** When the running record began (ms). */
    var startTime = 0L
        private set

    /** The last record that ended on the recording page: its begin and end (ms), 0 when none. */
    var lastStart = 0L
        private set
    var lastEnd = 0L
        private set

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Takes the permission requests through the flow's container fragment. */
    fun attach(fragment: Fragment) {
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionResult.value = it
        }
    }

    fun hasPermissions(activity: Activity): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions() {
        permissionLauncher?.launch(PERMISSIONS)
    }

    /** Starts a record now; the screen stays on through the night. */
    fun start(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        startAt(System.currentTimeMillis())
    }

    fun startAt(time: Long) {
        startTime = time
        isRecording = true
        recordFinished.value = false
    }

    /** Moves the running record's begin. */
    fun setTime(time: Long) {
        startTime = time
    }

    /**
     * Ends the running record. Ended on the recording page, it becomes the last record, which the result
     * page shows; the reset as the pages close keeps it.
     */
    fun reset() {
        if (isRecording && state.value == 1) {
            lastStart = startTime
            lastEnd = System.currentTimeMillis()
        }
        isRecording = false
        recordFinished.value = true
    }
}
