// Stand-in for the video editor SDK's missing class com.ss.ugc.android.editor.core.draft.DraftItem:
// one saved editor draft (its serialized model, cover, duration, times, id, size and name).
package com.ss.ugc.android.editor.core.draft

class DraftItem(
    var draftData: String?,
    var duration: Long,
    var icon: String?,
    var createTime: Long,
    var updateTime: Long,
    var uuid: String,
    var draftSize: Long,
    var draftName: String?
)
