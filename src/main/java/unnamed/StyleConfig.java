/*
 * Read-only holder for challenge-screen styling: getters return a heading customization, an input
 * style, a screen style, an optional theme resource id and a button style looked up by ButtonType.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import org.emvco.threeds.core.ui.ButtonType;

/** The UI customization of the challenge screens: label, input, toolbar and button styles, theme. */
public class StyleConfig {
    private HeadingCustomization labelStyle;
    private InputStyle inputStyle;
    private ScreenStyle screenStyle;
    /**
     * Boxed Integer, so null can mark that no theme is set.
     */
    private Integer themeResId;
    private final Map<ButtonType, ButtonStyle> buttonStyles = new EnumMap<>(ButtonType.class);

    public HeadingCustomization getLabelStyle() {
        return labelStyle;
    }

    public InputStyle getInputStyle() {
        return inputStyle;
    }

    public ScreenStyle getScreenStyle() {
        return screenStyle;
    }

    public Integer getThemeResId() {
        return themeResId;
    }

    /**
     * EnumMap.get returns null both for a type with no entry and for a null type, so callers must
     * handle null.
     */
    public ButtonStyle getButtonStyle(ButtonType buttonType) {
        return buttonStyles.get(buttonType);
    }
}
