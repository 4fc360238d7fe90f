/*
 * Empty interface merging the getCoverPhoto and isVertical types into one.
 */
package unnamed;

public interface removeTrack extends getCoverPhoto, isVertical {
}
