/*
 * Captures the generic type Map<String, Integer> so Gson can deserialize into it.
 */
package com.norvitix.android.ui.activity.home;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class HomeActivityMapTypeToken extends TypeToken<Map<String, Integer>> {
    HomeActivityMapTypeToken() {
    }
}
