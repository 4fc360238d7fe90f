/*
 * Joins StatusHost and StatusListener and adds one accessor that returns a StatusModel.
 */
package unnamed;

public interface StatusModelProvider extends StatusHost, StatusListener {

    StatusModel getStatusModel();
}
