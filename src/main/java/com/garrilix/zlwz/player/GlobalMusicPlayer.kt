/*
 * Wraps one shared MediaPlayer in a singleton that tracks playback as an integer state and reports
 * each change to one state listener. init() must run first: it creates the player, registers this
 * object for its callbacks and sets 1. play() then loads a URL and prepares it asynchronously;
 * onPrepared sets 4, after which resume() starts playback. While playing, a background timer
 * computes a percentage and posts it to the main thread. After release() sets 10, init() rebuilds
 * the player only once setInitialized(false) has been called.
 */
package com.garrilix.zlwz.player

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import unnamed.DebugLogger

/**
 * Android 音频播放器核心类
 */
object GlobalMusicPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    private var player: MediaPlayer? = null

    /** The player itself, under the name the detail page calls. */
    val instance get() = this
    private var progressExecutor: ScheduledExecutorService? = null
    private var musicUrl: String? = null
    private var initialized = false
    /**
     * The timer thread reads state through checkActive and isPlaying, so writes made on other
     * threads must be visible to it.
     */
    @Volatile
    private var state = 0

    /**
     * 状态回调
     */
    private var onStateListener: ((Int) -> Unit)? = {}

    /**
     * 进度回调
     */
    private var progressListener: ((Int) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val progressUpdater = ProgressUpdater()

    private val progressTicker = ProgressTicker()

    /**
     * Carries the latest percentage from the timer thread to the main thread; the one instance is
     * reused for every post.
     */
    class ProgressUpdater : Runnable {

        private var progress = 0f

        override fun run() {
            progressListener?.invoke(progress.toInt())
        }

        fun setProgress(value: Float) {
            progress = value
        }
    }

    private fun startProgressTimer() {
        if (progressListener == null) return
        // A new executor is made only when none exists or stopProgressTimer shut the last one
        // down, so repeated resume() calls do not stack timers.
        if (progressExecutor?.isShutdown == true || progressExecutor == null) {
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.scheduleAtFixedRate(progressTicker, 0, 1, TimeUnit.MILLISECONDS)
            progressExecutor = executor
        }
    }

    /**
     * 停止计时器
     */
    private fun stopProgressTimer() {
        if (progressExecutor?.isShutdown == false) {
            progressExecutor?.shutdownNow()
        }
    }

    private class ProgressTicker : Runnable {

        override fun run() {
            if (!checkActive()) return
            if (player != null && isPlaying()) {
                // 播放进度百分比
                progressUpdater.setProgress(getCurrentPosition() * 1.0f / getDuration() * 1.0f * 100f + 0.9f)
                mainHandler.post(progressUpdater)
            }
        }
    }

    /**
     * 检验是否正常
     */
    private fun checkActive(): Boolean {
        // False in state 1 (after init or an error reset), 3 (right after prepareAsync) and 10
        // (after release).
        return state != 1 && state != 10 && state != 3
    }

    /**
     * 取得歌曲持续时间
     */
    @Synchronized
    private fun getDuration(): Int {
        DebugLogger.log("GlobalMusicPlayer", "music_duration=${player?.duration ?: 0}")
        return player?.duration ?: 0
    }

    /**
     * 取得歌曲当前位置
     */
    @Synchronized
    private fun getCurrentPosition(): Int {
        return player?.currentPosition ?: 0
    }

    /**
     * 播放失败
     */
    override fun onError(mediaPlayer: MediaPlayer?, errorCode: Int, errorType: Int): Boolean {
        DebugLogger.log("GlobalMusicPlayer", "error_exception22=$errorCode  $errorType")
        // State 9 is reported before the reset; if reset throws, the state stays 9.
        state = 9
        onStateListener?.invoke(state)
        try {
            if (player != null) player?.reset()
            state = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true keeps MediaPlayer from also calling onCompletion, so the reset player
        // stays idle (1) rather than completed (7), which resume() would start.
        return true
    }

    /**
     * 监听准备完成
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        state = 4
        onStateListener?.invoke(state)
    }

    /**
     * 播放完毕
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        state = 7
        onStateListener?.invoke(state)
    }

    override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int) {
    }

    override fun onInfo(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /**
     * 当前是否正在播放
     */
    @Synchronized
    fun isPlaying(): Boolean {
        // A released player is never touched; a null player makes player!! throw, which is caught
        // and reported as false.
        if (state == 10) return false
        try {
            return player!!.isPlaying
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 开始播放
     */
    fun play(musicUrl: String) {
        if (player == null) return
        this.musicUrl = musicUrl
        try {
            player?.apply {
                reset()
                setDataSource(this@GlobalMusicPlayer.musicUrl)
                setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                setVolume(1.0f, 1.0f)
                // The listener gets 2 and then 3 within this call; prepareAsync returns at once,
                // and onPrepared later sets 4.
                state = 2
                onStateListener?.invoke(state)
                prepareAsync()
                state = 3
                onStateListener?.invoke(state)
            }
        } catch (e: Exception) {
            // A failure here is only logged; the state keeps its last value and the listener is
            // not told.
            DebugLogger.log("GlobalMusicPlayer", "error_exception11=${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        if (player != null) {
            player?.stop()
            // State 8 is neither 4, 6 nor 7, so resume() ignores it until play() prepares the
            // player again.
            state = 8
            onStateListener?.invoke(state)
        }
        stopProgressTimer()
    }

    /**
     * 继续播放
     */
    fun resume() {
        if (player == null) return
        // Only states 4 and 6 start the progress timer; state 7 restarts from position 0, and any
        // other state is ignored.
        if (state == 4 || state == 6) {
            player?.start()
            state = 5
            onStateListener?.invoke(state)
            startProgressTimer()
        } else if (state == 7) {
            player?.seekTo(0)
            player?.start()
            state = 5
            onStateListener?.invoke(state)
        }
    }

    /**
     * 设置是否已初始化
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * 当前播放状态
     */
    fun getState(): Int {
        return state
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Only a playing player (state 5) can pause.
        if (player == null || state != 5) return
        player?.pause()
        state = 6
        onStateListener?.invoke(state)
    }

    /**
     * 释放播放器
     */
    fun release() {
        stopProgressTimer()
        if (player != null) {
            player?.release()
            state = 10
            onStateListener?.invoke(state)
        }
        // The field is cleared even when it was already null; state becomes 10 only when a player
        // existed.
        player = null
    }

    /**
     * 设置状态回调
     */
    fun setOnStateListener(listener: ((Int) -> Unit)?) {
        onStateListener = listener
    }

    /**
     * 静音
     */
    fun setMuted(muted: Boolean) {
        val v = if (muted) 0.0f else 1.0f
        player?.setVolume(v, v)
    }

    /**
     * 设置重复播放
     */
    fun setLooping(loop: Boolean) {
        player?.isLooping = loop
    }

    /**
     * 初始化播放器
     */
    fun init() {
        // Further calls do nothing while initialized is true, so the one player and its listeners
        // stay in place.
        if (initialized) return
        initialized = true
        val mPlayer = MediaPlayer()
        mPlayer.setOnPreparedListener(this)
        mPlayer.setOnErrorListener(this)
        mPlayer.setOnCompletionListener(this)
        mPlayer.setOnInfoListener(this)
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player = mPlayer
        state = 1
        onStateListener?.invoke(state)
    }
}
