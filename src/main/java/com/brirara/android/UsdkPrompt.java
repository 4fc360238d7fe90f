package com.brirara.android;

/**
 * UsdkPrompt class prompt text in UsdkPrompt layout
 */
class UsdkPrompt {

    /**
     * Expected values of the keyboard field. Nothing in this class enforces them.
     */
    static final String NUMERIC_KEYBOARD_TYPE_VALUE = "NUMERIC";
    static final String EMAIL_KEYBOARD_TYPE_VALUE = "EMAIL";

    /**
     * There are no setters or constructor, so these fields stay null unless set by reflection, and
     * the getters may return null.
     */
    private String message;
    private String keyboard;
    private String heading;

    /**
     *  Returned message string in Usdk prompt
     * @return message
     */
    String getMessage() {
        return message;
    }

    /**
     * Keyboard string content in Usdk prompt
     * @return keyboard message
     */
    String getKeyboard() {
        return keyboard;
    }

    /**
     * Header string content in Usdk prompt
     * @return heading message
     */
    String getHeading() {
        return heading;
    }
}
