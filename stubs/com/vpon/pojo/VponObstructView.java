// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package com.vpon.pojo;

import android.view.View;

/** A view the app declares as a friendly obstruction over an ad (it does not count against viewability). */
public class VponObstructView {
    private final View obstructView;
    private final String description;

    public VponObstructView(View obstructView, String description) {
        this.obstructView = obstructView;
        this.description = description;
    }

    public View getObstructView() {
        return obstructView;
    }

    public String getDescription() {
        return description;
    }
}
