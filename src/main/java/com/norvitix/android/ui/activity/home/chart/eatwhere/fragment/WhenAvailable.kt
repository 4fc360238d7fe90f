package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import unnamed.GearStrategyABR1

// 工廠 lambda（無參數，建立預設實例）
internal val WhenAvailable = { GearStrategyABR1() }
