package unnamed;

import android.text.style.StrikethroughSpan;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StrikethroughDecorator implements ViewDecorator {
    private final Set<DecoratedItem> items;

    public StrikethroughDecorator(Collection<DecoratedItem> collection) {
        // Copied at construction: later changes to the passed collection are ignored, duplicates
        // collapse, and a null collection throws.
        this.items = Collections.synchronizedSet(new HashSet(collection));
    }

    @Override
    public boolean shouldDecorate(DecoratedItem item) {
        return this.items.contains(item);
    }

    @Override
    public void decorate(DecoratorFacade facade) {
        facade.setDisabled(true);
        facade.addSpan(new StrikethroughSpan());
    }
}
