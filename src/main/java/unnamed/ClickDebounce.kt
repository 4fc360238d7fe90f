/*
 * Debounces view clicks by keeping the interval and the last accepted click time as tags on each
 * view, so every view keeps its own state and a click runs the callback only after the interval
 * has passed.
 */
package unnamed

import android.view.View

const val LAST_CLICK_TIME_KEY = 1123460103
const val CLICK_INTERVAL_KEY = 1123461123

fun <T : View> T.setDebouncedClickListener(interval: Long = 600L, onClick: (T) -> Unit) {
  setClickInterval(interval)
  setOnClickListener {
    if (shouldTriggerClick()) {
      @Suppress("UNCHECKED_CAST")
      onClick(it as T)
    }
  }
}

private fun View.shouldTriggerClick(): Boolean {
  val currentTime = System.currentTimeMillis()
  // With no stored time the default of -601 makes the difference exceed the interval, so the first
  // click passes.
  return if (currentTime - getLastClickTime() >= getClickInterval()) {
    setLastClickTime(currentTime)
    true
  } else {
    false
  }
}

private fun View.getClickInterval(): Long {
  return getTag(CLICK_INTERVAL_KEY)?.let { it as Long } ?: 600L
}

private fun View.setClickInterval(clickInterval: Long) {
  setTag(CLICK_INTERVAL_KEY, clickInterval)
}

private fun View.getLastClickTime(): Long {
  return getTag(LAST_CLICK_TIME_KEY)?.let { it as Long } ?: -(600L + 1L)
}

private fun View.setLastClickTime(lastClickTime: Long) {
  setTag(LAST_CLICK_TIME_KEY, lastClickTime)
}
