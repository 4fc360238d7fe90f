/*
 * Gives subclasses a shared public selection flag and makes them Serializable.
 */
package com.norvitix.android.network.models;

import java.io.Serializable;

public class SelectableModel implements Serializable {
    public boolean selected;
}
