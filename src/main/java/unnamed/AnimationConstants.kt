package unnamed

internal object AnimationConstants {

  // Shared instance that always reports itself as disposed
  private val EMPTY: Disposable = object : Disposable {
    override fun dispose() {
    }

    override val isDisposed: Boolean
      get() = true
  }

  /**
   * Same instance on every call; it already reports disposed.
   */
  @JvmStatic
  fun emptyDisposable(): Disposable {
    return EMPTY
  }
}
