package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

// 常量 lambda 作為鍵值選擇器（取出 searchKey）
internal val SearchKeySelector = { model: SearchCuisineOrDishMetaDataModel ->
    model.searchKey
}
