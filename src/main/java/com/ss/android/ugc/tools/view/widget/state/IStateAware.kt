/*
 * Contract for objects holding a mutable state value taken from an enum.
 */
package com.ss.android.ugc.tools.view.widget.state

interface IStateAware<STATE : Enum<STATE>> {
    var state: STATE
}
