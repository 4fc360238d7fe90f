/*
 * Maps an upstream value of one type to a downstream value of another.
 */
package unnamed;

public interface PlaceablePlacementScope<Upstream, Downstream> {
    subDouble4<Downstream> map(subDouble2<Upstream> upstream);
}
