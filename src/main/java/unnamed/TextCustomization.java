/*
 * Stores a font name, color and size for text. Its setters reject bad input by throwing
 * InvalidInputException, and its getters return the stored values as set.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

import org.emvco.threeds.core.exceptions.InvalidInputException;

public class TextCustomization implements Serializable {
    /**
     * A null color is rejected first. Otherwise Android's Color.parseColor does the check, and any
     * throwable it raises becomes an InvalidInputException naming the field.
     */
    void validateHexColorCode(String clr, String name) {
        if (clr == null) {
            throw new InvalidInputException(String.format("'%s' can not be null!", name), null);
        }
        try {
            android.graphics.Color.parseColor(clr);
        } catch (Throwable t) {
            throw new InvalidInputException(String.format("Invalid '%s'!", name), null);
        }
    }

    protected String textFontName;
    protected String textColor;
    protected int textFontSize;

    public void setTextFontSize(int s) {
        // Zero is accepted; only negative sizes are rejected.
        if (s < 0) {
            throw new InvalidInputException("'textFontSize' can not be negative!", null);
        }

        this.textFontSize = s;
    }

    public void setTextFontName(String fn) {
        // TextUtils.isEmpty rejects both null and zero-length names.
        if (TextUtils.isEmpty(fn)) {
            throw new InvalidInputException("'textFontName' can not be null or empty!", null);
        }

        this.textFontName = fn;
    }

    public void setTextColor(String clr) {
        validateHexColorCode(clr, "textColor");
        this.textColor = clr;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public String getTextColor() {
        return this.textColor;
    }
}
