package unnamed;

/**
 * Holds whether Click to Pay is the chosen payment method. CardItemClickListener clears it when a
 * row of another gateway is clicked.
 */
public final class ClickToPayHelper {
    public static final ClickToPayHelper INSTANCE = new ClickToPayHelper();

    private boolean clickToPaySelected;

    private ClickToPayHelper() {
    }

    public boolean isClickToPaySelected() {
        return clickToPaySelected;
    }

    public void setClickToPaySelected(boolean selected) {
        clickToPaySelected = selected;
    }
}
