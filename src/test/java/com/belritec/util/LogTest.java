/*
 * Each test sets the default tag and clears Robolectric's captured logs first, then sets a level,
 * logs through the app's Log class and reads the entries by tag. One-argument calls land under the
 * default tag, and two-argument calls use their first argument as the tag.
 */
package com.belritec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app logger as the application sets it up: production builds set level 100 and log nothing,
 * other builds set level 2 (verbose) and log under the default tag unless a tag is given.
 */
@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Before
    public void setUp() {
        Log.setDefaultLogTag("Dinefinder");
        ShadowLog.clear();
    }

    @Test
    public void productionLevelSilencesEvenErrors() {
        // 100 is above every android.util.Log priority, where ASSERT is 7, so error, wtf and warn
        // calls are all dropped.
        Log.setLogLevel(100);
        Log.e("Error on enabling web debug", new IllegalStateException("x"));
        Log.wtf("No payment session ID");
        Log.w("RegionManger", "updatePhoneCountry API Fail");
        assertTrue(ShadowLog.getLogsForTag("Dinefinder").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("RegionManger").isEmpty());
    }

    @Test
    public void debugLevelLogsUnderDefaultTagOrGivenTag() {
        Log.setLogLevel(android.util.Log.VERBOSE);
        Log.v("Analytics ===== trackScreenName .Home");
        Log.w("RegionManger", "updatePhoneCountry API Fail");
        // The one-argument verbose call is recorded under the default tag with VERBOSE priority.
        assertEquals(android.util.Log.VERBOSE, ShadowLog.getLogsForTag("Dinefinder").get(0).type);
        assertEquals("updatePhoneCountry API Fail", ShadowLog.getLogsForTag("RegionManger").get(0).msg);
    }

    @Test
    public void levelFiltersLowerPriorities() {
        // WARN is 5, so debug (3) and info (4) are dropped and error (6) passes, leaving one
        // entry.
        Log.setLogLevel(android.util.Log.WARN);
        Log.d("dropped");
        Log.i("Dinefinder", "dropped");
        Log.e("kept");
        assertEquals(1, ShadowLog.getLogsForTag("Dinefinder").size());
        assertEquals("kept", ShadowLog.getLogsForTag("Dinefinder").get(0).msg);
    }
}
