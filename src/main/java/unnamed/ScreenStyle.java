package unnamed;

/** Customization of the challenge toolbar: background colour, title and button (secondary) text. */
public class ScreenStyle extends CustomizationBase {
    private String backgroundColor;
    private String titleText;
    private String secondaryText;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }
}
