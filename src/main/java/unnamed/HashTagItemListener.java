package unnamed;

/**
 * The listener of a publish-form hash-tag row (ItemPublishFormHashTagBinding's userList variable). Nothing
 * calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public interface HashTagItemListener {
}
