/*
 * Hands out a new video mask panel fragment on each call through IVideoMaskService.
 */
package com.ss.ugc.android.editor.components.mask

import androidx.fragment.app.Fragment

import com.ss.ugc.android.editor.components.base.api.IVideoMaskService

class VideoMaskService: IVideoMaskService {
    override fun getVideoMaskFragment(): Fragment {
        return VideoMaskFragment()
    }
}
