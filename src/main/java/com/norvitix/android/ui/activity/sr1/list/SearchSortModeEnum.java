/*
 * Names sort modes and the integer codes they carry, and getName turns a code back into the
 * lowercase constant name.
 */
package com.norvitix.android.ui.activity.sr1.list;

import java.util.Locale;

public enum SearchSortModeEnum {
	ScoreSmileDesc(2),
	ScoreSmileAsc(9),
	ScoreCryDesc(10),
	ScoreCryAsc(3),
	ReviewCountDesc(20),
	ReviewCountAsc(7),
	ConsumeDesc(11),
	ConsumeAsc(4),
	ScoreAllDesc(1),
	ScoreAllAsc(8),
	ScorePriceDesc(23),
	ScorePriceAsc(24),
	NewPoiRecommend(88),  // 推薦
	ScoreSmileMinusCryDesc(100),
	ScoreSmileMinusCryAsc(101),
	ORScoreDesc(31),
	ORScoreAsc(32),
	NameLang2Desc(41),
	NameLang2Asc(42),
    NameLang1Desc(43),
    NameLang1Asc(44),
    CoupnPublishTime(51),
    CouponExpireTimeDesc(52),
    CouponExpireTimeAsc(53),
    CouponRestaurantNameAsc(54),
    CouponRestaurantNameDesc(55),
    Distance(60), // 距離
	BookmarkedDesc(62), // 收藏數目
	BookmarkedAsc(63),  // 收藏數目
	BookmarkTimeDesc(64), // 最新收藏時間
	NameAsc(83), // 名稱
	NameDesc(84),  // 名稱
	Overall(200),   // 綜合
	Discount(201),   // 折扣
	MobilePublishTime(202),  // 最新上架
	ExpiredDate(203),  // 到期日期
	Default(0);   // 默認
	
	/**
	 * This field is public and not final, so assigning to it changes what getName matches.
	 */
	public int value;
	 
    private SearchSortModeEnum(int value) {
        this.value = value;
    }
    
    /**
     * Does a linear scan and returns the first match; the codes listed are distinct. For example,
     * getName(60) returns "distance", and an unknown code returns an empty string.
     */
    public static String getName(int value) {
        for (SearchSortModeEnum c : SearchSortModeEnum.values()) {
            if (c.value == value) {
                return c.toString();
            }
        }
        return "";
    }
    
    @Override
    public String toString() {
    	// Locale.ROOT keeps the lowercasing the same on every device locale; for example,
    	// ScoreSmileDesc becomes "scoresmiledesc".
    	return super.toString().toLowerCase(Locale.ROOT);
    }
}
