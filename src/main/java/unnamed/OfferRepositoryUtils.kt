/*
 * Adds extension functions to OfferRepository that chain its own loading and saving calls.
 * refreshOffers runs six steps in a fixed order with the same page and query, and loadOffers only
 * forwards to it. processOfferSr1 and processOffers take offers from a result or a list and save
 * them. They then flatten the POIs, door photos and other nested lists and save each one that
 * isn't empty. The remaining functions pass their arguments straight to repository methods and
 * fill in defaults.
 */
package unnamed

import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferSr1Model

/** Runs every offer loading step for the given page and query, one after another. */
suspend fun OfferRepository.refreshOffers(page: Int, query: String) {
    // Each call returns before the next one starts, so the steps always run in this order.
    prepareOffers(page, query)
    fetchOffers(page, query)
    cacheOffers(page, query)
    storeOffers(page, query)
    publishOffers(page, query)
    finishOffers(page, query)
}

suspend fun OfferRepository.loadOffers(page: Int, query: String) {
    refreshOffers(page, query)
}

/** Saves the offers of a result and everything nested in it; empty lists are skipped. */
suspend fun OfferRepository.processOfferSr1(model: OfferSr1Model, page: Int, query: String) {
    // If the pagination result or its results list is null, this save and every later save based
    // on offers is skipped without an error.
    model.paginationResult?.results?.let { offers ->
        if (offers.isNotEmpty()) saveOffers(offers)
    }
    model.paginationResult?.results
        ?.mapNotNull { offer -> offer.pois }
        ?.flatten()
        ?.let { pois ->
            if (pois.isNotEmpty()) savePois(pois)
        }
    model.paginationResult?.results
        ?.mapNotNull { offer -> offer.doorPhotos }
        ?.flatten()
        ?.let { photos ->
            if (photos.isNotEmpty()) savePhotos(photos)
        }
    // Unlike the other lists, the top-level filter bar options are saved whenever they are
    // non-null, even when empty.
    model.filterBarOptions?.let { options -> saveFilterBarOptions(options) }
    model.filterBarOptions
        ?.mapNotNull { option -> option.options }
        ?.flatten()
        ?.let { options ->
            if (options.isNotEmpty()) saveFilterBarOptions(options)
        }
    model.hideAndSelectedSearchOptions?.let { hideAndSelected ->
        saveHideAndSelected(hideAndSelected)
    }
    // mapNotNull drops offers that have no booking menu detail or no badges; for example, three
    // offers with badge lists of sizes 2, null and 1 give three badges.
    model.paginationResult?.results
        ?.mapNotNull { offer -> offer.bookingMenuDetail?.menuPriceBadges }
        ?.flatten()
        ?.let { badges ->
            if (badges.isNotEmpty()) saveBadges(badges)
        }
}

suspend fun OfferRepository.loadOfferSr1(model: OfferSr1Model, page: Int, query: String) {
    processOfferSr1(model, page, query)
}

/** Saves the offers, then their POIs and door photos when there are any. */
suspend fun OfferRepository.processOffers(offers: List<OfferModel>) {
    // The offers are saved even when the list is empty; only the nested lists are checked.
    saveOffers(offers)
    offers.mapNotNull { offer -> offer.pois }
        .flatten()
        .let { pois ->
            if (pois.isNotEmpty()) savePois(pois)
        }
    offers.mapNotNull { offer -> offer.doorPhotos }
        .flatten()
        .let { photos ->
            if (photos.isNotEmpty()) savePhotos(photos)
        }
}

suspend fun OfferRepository.submitOffers(offers: List<OfferModel>) {
    processOffers(offers)
}

fun OfferRepository.getRelatedOfferList(
    offerId: Int,
    pagination: Boolean = true,
    query: String
) = fetchRelatedOffers(offerId, pagination, query)

fun OfferRepository.getOffersPagingSource(
    pageSize: Int,
    orderByDistance: Boolean = false,
    query: String
) = createOffersPagingSource(pageSize, orderByDistance, query)
