package unnamed;

/**
 * The user of a caption hash-tag row (HashTagItemBinding's user variable). Nothing calls a member on it and
 * no caller sets it; written from the binding, which only stores it.
 */
public class CaptionUser {
}
