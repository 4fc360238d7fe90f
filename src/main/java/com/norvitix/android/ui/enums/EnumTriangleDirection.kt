package com.norvitix.android.ui.enums

/**

 * 三角形的方向

 */
enum class EnumTriangleDirection(val value: Int) {

    //上
    TOP(0),

    //下
    BOTTOM(1),

    //右
    RIGHT(2),

    //左
    LEFT(3)

}
