package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The quick-search card bindings' settings variable, as their layouts read it: only the click
 * action. Declared from those callers; whatever shows such a card implements Config.
 */
public final class NewPoiCard {
    private NewPoiCard() {
    }

    public interface Config {
        Function0<Unit> getOnClick();
    }
}
