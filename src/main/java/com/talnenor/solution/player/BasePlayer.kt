/*
 * Defines the contract every player implements: prepare resources, play, release, and report
 * duration and playback state. Subclasses wrap either an NLE player or a TemplatePlayer, and the
 * two toPlayState overloads translate each engine's own state into the shared PlayState enum, so
 * callers see one state model.
 */
package com.talnenor.solution.player

import com.bytedance.ies.talnenor.cut_android.TemplatePlayer
import com.bytedance.ies.nle.editor_jni.NLEPlayerState

abstract class BasePlayer {

    /**
     * 准备资源
     */
    abstract fun prepare()

    /**
     * 开始播放
     */
    abstract fun play()

    /**
     * 释放资源
     */
    abstract fun release()

    /**
     * 获取视频长度
     */
    abstract fun duration(): Long

    /**
     * 获取播放状态
     */
    abstract fun playState(): PlayState


    /**
     * Both STOPPED and IDLE become IDLE, so callers cannot tell a stopped player from an idle one.
     * Any state not listed, such as a newer engine value, becomes UNKNOWN.
     */
    fun toPlayState(state: NLEPlayerState): PlayState {
        return when (state) {
            NLEPlayerState.STARTED -> PlayState.PLAYING
            NLEPlayerState.SEEKING -> PlayState.SEEKING
            NLEPlayerState.PAUSED -> PlayState.PAUSED
            NLEPlayerState.STOPPED -> PlayState.IDLE
            NLEPlayerState.IDLE -> PlayState.IDLE
            else -> PlayState.UNKNOWN
        }
    }

    /**
     * ERROR is reachable only through this overload and SEEKING only through the NLE one.
     */
    fun toPlayState(state: TemplatePlayer.State): PlayState {
        return when (state) {
            TemplatePlayer.State.UNKNOWN -> PlayState.UNKNOWN
            TemplatePlayer.State.IDLE -> PlayState.IDLE
            TemplatePlayer.State.PLAYING -> PlayState.PLAYING
            TemplatePlayer.State.PAUSED -> PlayState.PAUSED
            TemplatePlayer.State.ERROR -> PlayState.ERROR

            else -> PlayState.UNKNOWN
        }
    }

    /**
     * 播放状态
     */
    enum class PlayState {
        UNKNOWN,IDLE,ERROR,PLAYING,PAUSED,SEEKING;
    }


}
