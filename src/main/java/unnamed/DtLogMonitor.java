/*
 * Mutable holder pairing a log level with an optional date; level starts at LEVEL_DEFAULT and date
 * at null.
 */
package unnamed;

import java.util.Date;

class DtLogMonitor {
    public static final int LEVEL_DEFAULT = 11;
    public static final int LEVEL_EXTENDED = 12;
    int level = LEVEL_DEFAULT;
    Date date = null;

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Any int is accepted, not only the two constants.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public Date getDate() {
        return date;
    }

    public int getLevel() {
        return level;
    }

}
