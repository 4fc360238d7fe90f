package unnamed;

import org.emvco.threeds.core.exceptions.InvalidInputException;

/**
 * Text properties shared by the challenge screens' UI customizations (3-D Secure SDK): colour as
 * "#RRGGBB", font name, font size (0: unset).
 */
public class CustomizationBase {
    private String textColor;
    private String textFontName;
    private int textFontSize;

    public String getTextColor() {
        return textColor;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    /** Colours are "#RRGGBB" or "#AARRGGBB"; anything else is refused. */
    protected void validateHexColorCode(String color, String name) {
        if (color == null || !color.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
            throw new InvalidInputException("'" + name + "' is not a valid hex color code!", null);
        }
    }
}
