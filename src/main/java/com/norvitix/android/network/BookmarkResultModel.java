package com.norvitix.android.network;

/**
 * success defaults to false when the JSON omits it.
 */
public class BookmarkResultModel {

    /**
     * api call success or not
     * deserialize from json
     */
    public boolean success;

}
