/*
 * Item exposing its card colors and yielding an ActivityItem for a given Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityItem {
    ElevatedCardColors getCardColors();
    ActivityItem withActivity(@CSSParserSource Activity activity);
}
