package unnamed;

/**
 * What an sr1 list screen's host activity shows for its list (Sr1ListActivity implements it); the
 * members are those the list reports through RequestBodyListener.
 */
public interface Sr1ListHost extends RequestBodyListener {
}
