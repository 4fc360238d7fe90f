package unnamed

/**
 * The search-history API that SearchModule provides. Nothing calls a member of it; its requests
 * did not survive (the quick-search history delete lives in QuickSearchTipsApi).
 */
interface SearchHistoryService
