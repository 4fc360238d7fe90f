package unnamed;

import android.text.TextUtils;

import org.emvco.threeds.core.exceptions.InvalidInputException;

public class HeadingCustomization extends CustomizationBase {

    private String headingTextColor;

    private int headingTextFontSize;

    private String headingTextFontName;

    /**
     * Function to set the font size for heading part texts to be displayed on screen.
     *
     * @param headingTextFontSize font size for heading part texts in integer.
     */
    public void setHeadingTextFontSize(int headingTextFontSize) {
        // Zero is accepted and only negatives are rejected. InvalidInputException needs no throws
        // clause, so it is unchecked.
        if (headingTextFontSize < 0) {
            throw new InvalidInputException("'headingTextFontSize' can not be negative!", null);
        }
        this.headingTextFontSize = headingTextFontSize;
    }

    /**
     * Function to get the font size for heading part texts to be displayed on screen.
     *
     * @return headingTextFontSize font size for heading part texts in integer.
     */
    public int getHeadingTextFontSize() {
        // Returns 0 until a size is set.
        return this.headingTextFontSize;
    }

    /**
     * @return headingTextFontName font name for heading part texts in string.
     */
    public String getHeadingTextFontName() {
        // Returns null until a name is set.
        return this.headingTextFontName;
    }

    /**
     * Function to set the font name for heading part texts to be displayed on screen.
     * <p>
     *
     * @param headingTextFontName font name for heading part texts in string.
     */
    public void setHeadingTextFontName(String headingTextFontName) {
        // TextUtils.isEmpty is true for both null and "", so both throw and the old name stays.
        if (TextUtils.isEmpty(headingTextFontName)) {
            throw new InvalidInputException("'headingTextFontName' can not be null or empty!", null);
        }
        this.headingTextFontName = headingTextFontName;
    }

    /**
     * Function to set the text color for heading part texts to be displayed on screen.
     * <p>
     *
     * @param headingTextColor for heading part texts in string.
     */
    public void setHeadingTextColor(String headingTextColor) {
        // Validation runs before assignment, so an invalid color leaves the previous value in
        // place.
        validateHexColorCode(headingTextColor, "headingTextColor");
        this.headingTextColor = headingTextColor;
    }

    /**
     * Function to get the text color for heading part texts to be displayed on screen.
     * <p>
     *
     * @return headingTextColor
     */
    public String getHeadingTextColor() {
        // Returns null until a color is set.
        return this.headingTextColor;
    }

}
