/*
 * Holds one url string and has no behavior of its own.
 */
package com.norvitix.android.network.models;

public class UrlModel {

    public String url;

}
