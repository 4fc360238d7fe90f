/*
 * String keys for passing a category and a clicked position as arguments, plus a category type
 * value.
 */
package unnamed

const val KEY_CATEGORY = "ARG_KEY_CATEGORY"
const val KEY_CLICKED_POSITION = "ARG_KEY_CLICKED_POSITION"

const val CATEGORY_TYPE = 2
