package unnamed

/**
 * Shared stateless instance for callers that must supply a Control callback.
 */
object ControlNoOp7 : (Control) -> Unit {
  override fun invoke(control: Control) {
    // Intentionally does nothing.
  }
}
