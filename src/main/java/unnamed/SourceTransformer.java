/*
 * Maps an UpstreamSource of Upstream elements to a DownstreamSource of Downstream elements.
 */
package unnamed;

public interface SourceTransformer<Upstream, Downstream> {
    DownstreamSource<Downstream> apply(UpstreamSource<Upstream> upstream);
}
