package unnamed;

/**
 * The animate state of a takeaway date/time row (S2oDateTimeItemBinding's animateState variable,
 * ViewTransitionAnimate.AnimateState). Nothing calls a member on it and no caller sets it; written from the
 * binding, which only stores it.
 */
public final class ViewTransitionAnimate {

    private ViewTransitionAnimate() {
    }

    public static class AnimateState {
    }
}
