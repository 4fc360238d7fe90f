package unnamed

/**
 * Shared stateless instance for callers that must supply a Control callback.
 */
object ControlNoOp17 : (Control) -> Unit {
  override fun invoke(control: Control) {
    // Intentionally does nothing.
  }
}
