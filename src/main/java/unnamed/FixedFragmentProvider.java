/*
 * Supplies the one fragment given at construction on every provide call; the map argument is never
 * read.
 */
package unnamed;

import java.util.Map;

public class FixedFragmentProvider implements FragmentProvider {
    private final CanvasBlurFragment fragment;

    public FixedFragmentProvider(CanvasBlurFragment canvasBlurFragment) {
        this.fragment = canvasBlurFragment;
    }

    @Override
    public CanvasBlurFragment provide(Map map) {
        return this.fragment;
    }
}
