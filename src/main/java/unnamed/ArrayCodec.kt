/*
 * Int constants whose values overlap, so 0 and 1 each appear under two names.
 */
package unnamed

public object ArrayCodec {
  public const val AUTH_CONTEXT: Int = 0
  public const val PERCENT_DOWNLOADED: Int = 1
  public const val HIERARCHY: Int = 2
  public const val CUSTOM_HTTP_HEADERS: Int = 0
  public const val INSERT_EVENT_SEPARATOR_STATE: Int = 1
}
