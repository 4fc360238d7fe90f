/*
 * Seven integer icon identifiers, numbered one to seven, in one object.
 */
package unnamed

object IconConstants {
    const val ICON_1 = 1
    const val ICON_2 = 2
    const val ICON_3 = 3
    const val ICON_4 = 4
    const val ICON_5 = 5
    const val ICON_6 = 6
    const val ICON_7 = 7
}
