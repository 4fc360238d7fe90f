package unnamed;

/** What KeyboardVisibilityHelper.register reports: the keyboard opened or closed. */
public interface KeyboardVisibilityListener {
    void onVisibilityChanged(KeyboardVisibilityHelper.KeyboardState state);
}
