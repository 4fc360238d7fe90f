/*
 * Groups three fixed string constants so callers share one spelling of each key.
 */
package unnamed;

public class SearchParamKeys {
    public final static String FROM_ADV = "fromadv";
    public final static String MODE = "mode";
    public final static String CATALOGUE = "catalogue";
}
