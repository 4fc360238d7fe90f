package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel

// 常量 lambda：狀態是否為 15
internal val StatusIs15 = { publication: SearchCuisineOrDishMetaDataModel ->
    publication.status == 15
}
