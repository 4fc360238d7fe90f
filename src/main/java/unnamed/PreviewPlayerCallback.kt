package unnamed

/**
 * What the clip player (com.talnenor.solution.player.PreviewPlayer) reports to the clip screen
 * (written from its caller, CutClipActivity): state codes as ITemplatePlayer's PLAYER_STATE_*
 * (1002 prepared, 1004 paused, 1005 playing), errors, play position in ms and the end of the clip.
 */
interface PreviewPlayerCallback {
    fun onStateChanged(code: Int)

    fun onError(code: Int, msg: String)

    fun onProgress(position: Long)

    fun onPlayEnd()

    fun onPrepared()
}
