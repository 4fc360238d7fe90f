package unnamed

/**
 * The demo recorder's recording session, which PreviewViewModel holds or not (its callers only ask
 * whether there is one); nothing in the tree starts one.
 */
class RecordSession
