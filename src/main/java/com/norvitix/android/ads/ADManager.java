/*
 * Decides, for a list position, whether it shows a sponsor item, a banner ad or ordinary content.
 * A constructor picks fixed position tables, either by an integer layout type or by ADTYPE, and
 * copies them into two sets. getItemType then answers each position by looking it up in those
 * sets, so an instance's layout is fixed once it is built.
 */
package com.norvitix.android.ads;

import com.norvitix.android.network.models.SearchConditionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class ADManager {

    private static final int LEVEL_LIMIT = 3;

    public static interface SearchConditionProvider {
        public SearchConditionObject getSearchCondition();

        public ArrayList<String> getAdUnitIds();
    }

    public static enum ADTYPE {
        NORMAL,
        REVIEW,
        LATESTREVIEW
    }

    public static enum ADITEMTYPE {
        NONADITEM,
        SPONSOR,
        ADBANNER
    }

    private int type = 0;
    /**
     * Positions that show a sponsor item; getItemType checks this set before bannerSet, so a
     * position in both counts as a sponsor.
     */
    private HashSet<Integer> sponsorSet = null;
    private HashSet<Integer> bannerSet = null;

    public static int stepSize = 4;

    // Banner ads per list, across its pages; every banner position list holds four slots.
    public static final int MAX_BANNER_COUNT = 4;

    private Integer[] emptyPositions = new Integer[]{};

    private Integer[] type1SponsorPositions = new Integer[]{0};
    private Integer[] type2SponsorPositions = new Integer[]{0, 6};
    private Integer[] sponsorPositions = new Integer[]{0, 6, 12, 20, 28};

    private Integer[] type0BannerPositions = new Integer[]{2, 7, 13, 20};
    private Integer[] type1BannerPositions = new Integer[]{3, 8, 14, 21};
    private Integer[] type2BannerPositions = new Integer[]{3, 9, 15, 22};
    private Integer[] overflowBannerPositions = new Integer[]{3, 9, 16, 24};
    private Integer[] type4BannerPositions = new Integer[]{3, 9, 12, 18};

    private Integer[] reviewBannerPositions = new Integer[]{0, 7, 14};
    private Integer[] latestReviewBannerPositions = new Integer[]{2, 9, 16};

    /**
     * Type 0 has no sponsors, and types 1 and 2 have one and two sponsor slots. Type 4 pairs the
     * five fixed sponsor slots with its own banner table, and every other type above 2 uses the
     * five slots plus the overflow banners.
     */
    public ADManager(int type) {
        this.type = type;
        if (type == 0) {
            sponsorSet = new HashSet<Integer>(Arrays.asList(emptyPositions));
            bannerSet = new HashSet<Integer>(Arrays.asList(type0BannerPositions));
        } else if (type == 1) {
            sponsorSet = new HashSet<Integer>(Arrays.asList(type1SponsorPositions));
            bannerSet = new HashSet<Integer>(Arrays.asList(type1BannerPositions));
        } else if (type == 2) {
            sponsorSet = new HashSet<Integer>(Arrays.asList(type2SponsorPositions));
            bannerSet = new HashSet<Integer>(Arrays.asList(type2BannerPositions));
        }else if(type == 4) {
            sponsorSet = new HashSet<Integer>(Arrays.asList(sponsorPositions));
            bannerSet = new HashSet<Integer>(Arrays.asList(type4BannerPositions));
        } else if (type > 2) {
            sponsorSet = new HashSet<Integer>(Arrays.asList(sponsorPositions));
            bannerSet = new HashSet<Integer>(Arrays.asList(overflowBannerPositions));
            // For type 7 the set holds five slots, so the loop runs for i = 5 and 6 and adds 32
            // and 36 after the last fixed slot, 28. Types 3 and 5 add nothing.
            if (sponsorSet.size() < type) {
                // add further sponsor slots every 4 positions after the last predefined one
                int offset = sponsorPositions[sponsorPositions.length - 1];
                for (int i = sponsorSet.size(); i < type; i++) {
                    offset = offset + 4;
                    sponsorSet.add((offset));
                }
            }
        }
    }

    /**
     * Review layouts have banners but no sponsors, and NORMAL gets two empty sets, so every
     * position is ordinary content.
     */
    public ADManager(ADTYPE type) {
        sponsorSet = new HashSet<Integer>(Arrays.asList(emptyPositions));
        switch (type) {
            case REVIEW:
                bannerSet = new HashSet<Integer>(Arrays.asList(reviewBannerPositions));
                break;
            case LATESTREVIEW:
                bannerSet = new HashSet<Integer>(Arrays.asList(latestReviewBannerPositions));
                break;
            default:
                bannerSet = new HashSet<Integer>(Arrays.asList(emptyPositions));
                break;
        }
    }

    /**
     * Returns the length of the type 0 banner table, 4, whatever layout this instance was built
     * with.
     */
    public int getItemCount() {
        return type0BannerPositions.length;
    }

    /**
     * With type 4, position 12 is in both sets and yields SPONSOR, 18 yields ADBANNER and 5 yields
     * NONADITEM.
     */
    public ADITEMTYPE getItemType(int position) {
        if (sponsorSet.contains(position))
            return ADITEMTYPE.SPONSOR;
        if (bannerSet.contains(position))
            return ADITEMTYPE.ADBANNER;
        return ADITEMTYPE.NONADITEM;
    }
}
