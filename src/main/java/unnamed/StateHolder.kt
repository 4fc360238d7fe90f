/*
 * Holds a mutable ValueHolder that wraps a freshly created ViewState.
 */
package unnamed

class StateHolder {
  var state: ValueHolder<ViewState> = ValueHolder(ViewState())
}
