/*
 * Launch contract shared by Cukaie and its components, with an optional delay flag.
 */
package com.ss.android.ugc.tools.launcher

interface ILaunchComponent {

    fun launch()

    fun launch(delay: Boolean)
}
