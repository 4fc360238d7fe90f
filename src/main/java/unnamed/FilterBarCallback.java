package unnamed;

/**
 * A single-method interface, so an implementation can be given as a lambda. Sr1FilterBarBaseFragment
 * implements it; its list fragments (news, offers, home eat-where) override onDismiss.
 */
public interface FilterBarCallback {
    void onDismiss();
}
