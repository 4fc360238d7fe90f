/*
 * Bundles a venue id, a privacy flag, a category id and a source value, all private and set only
 * through the constructor.
 */
package com.norvitix.android.network.models;

public class BookmarkCategoriedModel {
    private int poiId;
    private boolean isprivate;
    private String categoryId;
    private int source;

    public BookmarkCategoriedModel(int poiId, boolean isprivate, String categoryId, int source) {
        this.poiId = poiId;
        this.isprivate = isprivate;
        this.categoryId = categoryId;
        this.source = source;
    }
}
