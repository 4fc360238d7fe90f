/*
 * Plain field holder for a popular search entry, with no methods.
 */
package com.norvitix.android.network.models;

public class PopularSearchModel {
    public String name;

    public int type;

    public String searchKey;
}
