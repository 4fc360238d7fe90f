/*
 * Holds a single success flag returned as a result.
 */
package com.norvitix.android.network.models;

public class BooleanResultModel {
    public boolean success;
}
