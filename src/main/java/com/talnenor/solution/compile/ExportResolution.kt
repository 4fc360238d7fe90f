/*
 * Lists the export resolutions, each pairing a display label with pixel width, height and a
 * numeric level.
 */
package com.talnenor.solution.compile

enum class ExportResolution(val label: String, val width: Int, val height: Int, val level: Int) {
    V_4K("4K", 3840, 2160, 4000),
    V_2K("2K", 2560, 1440, 2000),
    V_1080P("1080p", 1920, 1080, 1080),
    V_720P("720p", 1280, 720, 720),
    V_480P("480p", 858, 480, 480)
}
