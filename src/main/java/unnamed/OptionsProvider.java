/*
 * Interface that builds ApiOptions from a given StorageScorer and names itself with a label.
 */
package unnamed;

interface OptionsProvider {
    ApiOptions getOptions(StorageScorer scorer);

    String getLabel();
}
