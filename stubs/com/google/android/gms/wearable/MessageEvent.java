// Stand-in for the Wear OS data layer's message (play-services-wearable): the path a watch sent.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();
}
