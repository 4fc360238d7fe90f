package unnamed;

/** Customization of the challenge input field: border colour and width, corner radius (0: unset). */
public class InputStyle extends CustomizationBase {
    private String borderColor;
    private int borderWidth;
    private int cornerRadius;

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
