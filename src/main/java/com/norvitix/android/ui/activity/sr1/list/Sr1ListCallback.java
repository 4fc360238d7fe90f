package com.norvitix.android.ui.activity.sr1.list;

/**
 * The type of a Sr1ListFragment field that no code reads members from: it has no members.
 */
public class Sr1ListCallback {
}
