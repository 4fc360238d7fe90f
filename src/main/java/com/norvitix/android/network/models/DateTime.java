package com.norvitix.android.network.models;

import java.util.Date;

/** A server date-time; RetrofitModule's Gson reads it from the formats the API sends. */
public class DateTime extends Date {

    public DateTime(long time) {
        super(time);
    }
}
