package com.norvitix.android.ui.enums;

/**
 * Constants carry no explicit codes; reordering them changes each ordinal().
 */
public enum ActivityTypeEnum {
	 Res,

	 FirstJoin,
	 Photo /* A photo */,
	 Photos /* Multiple photos */,
	 ReviewPublished /* Published Review */,
	 ReviewChosen /* Chosen Review */,

	 ReviewSubmitted, /*Review submitted*/
	 ReviewShared,
	 BookmarkPoi,/*Bookmark a single POI*/
	 BookmarkPois,/*Bookmark Multiple POIs*/
	 PhotoUpload, /*Upload Photo*/
	 PhotosUpload;/*Upload Multiple Photos*/
}
