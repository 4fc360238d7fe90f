package unnamed

/** Whether the offer list refreshes from the network when its pager starts (OfferSr1ViewModel). */
interface PagingConfigProvider {
    fun config(): Boolean
}
