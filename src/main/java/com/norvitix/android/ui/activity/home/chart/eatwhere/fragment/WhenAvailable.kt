package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import unnamed.VideoManager

// 工廠 lambda（無參數，建立預設實例）
internal val WhenAvailable = { VideoManager() }
