/*
 * Joins MapContract and SimpleMap; Implementation adds nothing to MapContract.Base.
 */
package unnamed;

public interface SimpleMap extends MapContract {
    class Implementation extends MapContract.Base implements SimpleMap {
    }
}
