package com.ss.android.ugc.cut_ui

/**
 * The kinds of CutSource; desc is the name the template engine is given.
 */
enum class CutSourceType(val desc: String) {
    NEW("new"),
    JSON("json"),
    PATH("path"),
    URL("url"),
    WORKSPACE("workspace")
}
