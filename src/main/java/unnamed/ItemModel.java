package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of the mini-program list item layout as BaseItemBinding/ItemBinding read it: title,
 * subtitle, image URL and the click action (each of the row's three click targets runs it).
 * Declared from those bindings; the rows' models implement it.
 */
public interface ItemModel {
    String getTitle();

    String getSubtitle();

    String getImageUrl();

    Function0<Unit> getOnClick();
}
