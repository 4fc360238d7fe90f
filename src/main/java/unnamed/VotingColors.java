/*
 * Holds a shared color constant as an Android ARGB integer.
 */
package unnamed;

import android.graphics.Color;

public abstract class VotingColors {


    /**
     * Parsed once when the class loads; a six-digit hex gets full alpha.
     */
    public static final int VOTING_BLUE = Color.parseColor("#1434cb");
}
