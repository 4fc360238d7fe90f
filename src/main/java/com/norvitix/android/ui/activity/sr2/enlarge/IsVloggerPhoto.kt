package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.PhotoModel

/**
 * A photo is "from a vlogger" only when its [PhotoModel.user] has
 * `isVlogger == true`. A null [PhotoModel] or user yields `false`.
 */
internal fun PhotoModel?.isVloggerPhoto(): Boolean = this?.user?.isVlogger == true
