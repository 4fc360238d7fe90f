/*
 * Converts a HomeFeaturedOfferViewModel into a value of type R.
 */
package unnamed;

public interface RestaurantManager<R> {
    R convert(HomeFeaturedOfferViewModel model);
}
