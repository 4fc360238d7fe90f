/*
 * Holds a mutable date and an integer mode behind plain setters and getters, with no validation.
 */
package unnamed;

class AcceptanceMarkDisplay {
    public static final int DEFAULT_MODE = 11;
    public static final int ALTERNATE_MODE = 12;
    /**
     * Starts at DEFAULT_MODE (11); setMode accepts any int, not just the two constants.
     */
    int mode = AcceptanceMarkDisplay.DEFAULT_MODE;
    java.util.Date date = null;

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public java.util.Date getDate() {
        return date;
    }

    public int getMode() {
        return mode;
    }

}
