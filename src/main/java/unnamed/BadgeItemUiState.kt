package unnamed

/**
 * One badge of an explore eat-where POI item (HomeExploreEatWhereViewPoiItemUiState.badgeItemUiStateList). Its class
 * did not survive and nothing reads a member of it, so it has none.
 */
class BadgeItemUiState
