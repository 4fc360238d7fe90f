/*
 * Declares a template video player contract whose methods cover registering state and error
 * listeners, attaching a SurfaceView and an ITemplateSource, preparing asynchronously, controlling
 * playback with start, pause, seekToDone and stop, and release. Stub lets a local Binder subclass
 * act as the player.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.view.SurfaceView

interface ITemplatePlayer : IInterface {

    /**
     * [ITemplatePlayerState] 播放器状态模型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ITemplatePlayerState

    fun setOnStateChangedListener(listener: ITemplatePlayerStateListener)

    fun setOnErrorListener(listener: ITemplatePlayerErrorListener)

    /**
     * 配置播放器Surface
     */
    fun setSurface(surface: SurfaceView)

    /**
     * 配置播放器元数据
     */
    fun setDataSource(source: ITemplateSource)

    /**
     * 异步Prepare
     */
    fun prepareAsync()

    /**
     * 开始播放
     */
    fun start()

    /**
     * 停止播放
     */
    fun stop()


    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 快进/快退到当前位置
     * 第一个参数为目标位置
     * 第二个参数表示是否触发播放模式
     */
    fun seekToDone(position : Int, isAutoPlay : Boolean)

    /**
     * 释放播放器
     */
    fun release()

    /**
     * State codes passed to ITemplatePlayerStateListener.onChanged; they run consecutively from
     * 1001 to 1007.
     */
    companion object {
        const val PLAYER_STATE_IDLE = 1001
        const val PLAYER_STATE_PREPARED = 1002
        const val PLAYER_STATE_VE_PREPARED = 1003
        const val PLAYER_STATE_PAUSED = 1004
        const val PLAYER_STATE_PLAYING = 1005
        const val PLAYER_STATE_ERROR = 1006
        const val PLAYER_STATE_DESTROYED = 1007
    }

    abstract class Stub : Binder(), ITemplatePlayer {
        override fun asBinder(): IBinder = this

        companion object {
            /**
             * Returns the binder itself when it implements the player, and null for a null binder
             * or any other type; no proxy is created.
             */
            fun asInterface(binder: IBinder?): ITemplatePlayer? {
                binder ?: return null
                return binder as? ITemplatePlayer
            }
        }
    }
}
