/*
 * A sealed set of three list UI states: a search tip with a click action, an empty-result message
 * with an icon, and a header title.
 */
package unnamed

sealed class UiState {
    data class SearchTipState(
        val doorImgUrl: String?,
        val title: CharSequence?,
        val subTitle: CharSequence?,
        val content: String?,
        val poiId: Int,
        val onClick: () -> Unit
    ) : UiState() {
        /**
         * The printed name differs from the class name. Generated equals and hashCode still
         * include onClick, so two tips with different lambda instances compare unequal.
         */
        override fun toString(): String {
            return "SelectRestaurantSearchTipUiState(doorImgUrl=$doorImgUrl, title=$title, subTitle=$subTitle, content=$content, poiId=$poiId, onClick=$onClick)"
        }

    }

    data class NoResultState(
        val title: String,
        val subTitle: String,
        val icon: Int
    ) : UiState() {
        override fun toString(): String {
            return "SelectRestaurantNoResultUiState(title=$title, subTitle=$subTitle, icon=$icon)"
        }

    }

    data class HeaderState(
        val title: String
    ) : UiState() {
        override fun toString(): String {
            return "SelectRestaurantHeaderUiState(title=$title)"
        }
    }
}
