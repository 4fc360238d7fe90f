package com.norvitix.android.sponsor;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <code>SponsorManager</code> is a control for user to manage the informations of insterting ad positions
 */
public class SponsorManager {
    /**
     * Lowest density level of the ads that uses the base positions
     */
    private static final int LEVEL_THRESHOLD = 3;

    private int level;
    private HashSet<Integer> sponsorPositions = null;
    /**
     * The description of ITEMTYPE on the list of search result,either for normal restaurant reference or ad
     */
    public enum ITEMTYPE {
        NONADITEM, SPONSOR
    }
    /**
     * Set sponsor positions according to the density level of ads, refer to constructor summary for more
     */
    private Integer[] emptyPositions = {};
    private Integer[] singlePositions = {0};
    private Integer[] pairPositions = {0, 7};
    private Integer[] basePositions = {0, 6, 12, 20, 28};

    /**
     * Constructor of the <code>SponsorManager</code>
     *
     * @param level The number of the density for ads
     *
     * <the higher level is, the more ad are there>
     */
    public SponsorManager(int level) {
        // A negative level matches no branch below, so sponsorPositions stays null and getItemType
        // must not be called.
        this.level = level;

        if (level == 0) {

            sponsorPositions = new HashSet<Integer>(Arrays.asList(emptyPositions));

        }
        else if (level == 1) {

            sponsorPositions = new HashSet<Integer>(Arrays.asList(singlePositions));

        }
        else if (level == 2 ) {

            sponsorPositions = new HashSet<Integer>(Arrays.asList(pairPositions));

        } else if (level > 2 ) {//bigger than start threshold LEVEL_THRESHOLD
            // Levels 3 to 5 all get the same five base positions, so the number of ads can be
            // higher than the level.
            sponsorPositions = new HashSet<Integer>(Arrays.asList(basePositions));

            // Beyond five, each extra level adds a slot 4 after the previous one: level 7 gives 32
            // and 36.
            if( sponsorPositions.size() < level ){
                //add number of different ITEM POSITIONS
                int last =basePositions[basePositions.length-1];
                // Starts from the current size, so exactly level minus 5 positions are added.
                for (int i = sponsorPositions.size(); i < level; i++) {
                    last += 4;
                    sponsorPositions.add(last);
                }
            }
        }

    }


    /**
     * Checks whether the position is ad or not
     *
     * @param position The position of the insertion and normal referenece
     * @return return the enum corresponding to the input
     */
    public ITEMTYPE getItemType(int position) {

        // Positions are 0-based indexes into the result list.
        if (sponsorPositions.contains(position)) {
            return ITEMTYPE.SPONSOR;
        }

        return ITEMTYPE.NONADITEM;
    }

}
