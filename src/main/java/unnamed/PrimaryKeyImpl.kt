/*
 * Implements PrimaryKey by forwarding execute to a PrimaryKeyExecutor and start and stop to a
 * PrimaryKeySession. Each is created on first use.
 */
package unnamed

/**
 * Delegates to lazily created executor and session instances
 */
class PrimaryKeyImpl : PrimaryKey {
  override fun execute(
    text: String,
    values: IntArray,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    flag: Boolean,
    callback: ExecuteCallback,
  ): Int = executorInstance.execute(
    text,
    values,
    x,
    y,
    width,
    height,
    flag,
    callback,
  )

  override fun start(
    input: String,
    output: String,
    from: Int,
    to: Int,
    mode: String,
    option: Int?,
    node: ConcatNode?,
  ) {
    sessionInstance.start(
      input,
      output,
      from,
      to,
      mode,
      option,
      node,
    )
  }

  override fun stop() {
    sessionInstance.stop()
  }

  /**
   * This does nothing: neither callback is ever invoked.
   */
  override fun startWithCallbacks(
    input: String,
    output: String,
    from: Int,
    to: Int,
    mode: String,
    onProgress: (Float) -> Unit,
    onComplete: (Int) -> Unit,
  ) = Unit

  /**
   * by lazy builds the instance on first access and reuses it; its default synchronized mode gives
   * concurrent first callers one instance.
   */
  private val executorInstance: PrimaryKeyExecutor by lazy { PrimaryKeyExecutor() }
  private val sessionInstance: PrimaryKeySession by lazy { PrimaryKeySession() }
}
