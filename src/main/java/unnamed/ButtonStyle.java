package unnamed;

/** Customization of one challenge button type: background colour, corner radius (0: unset). */
public class ButtonStyle extends CustomizationBase {
    private String backgroundColor;
    private int cornerRadius;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
