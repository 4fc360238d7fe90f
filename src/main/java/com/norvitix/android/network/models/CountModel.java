/*
 * Holds a single integer count and has no behaviour of its own.
 */
package com.norvitix.android.network.models;

public class CountModel {

    public int count;

}
