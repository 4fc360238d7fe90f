package com.norvitix.android.ui.activity.sr2;

import android.view.View;

/**
 * Forwards the stored type and source to access$8400 on every click.
 */
final class Sr2Fragment$28 implements View.OnClickListener {
    private Sr2Fragment fragment;
    private int type;
    private String source;
    Sr2Fragment$28(Sr2Fragment fragment, int type, String source) {
        this.fragment = fragment;
        this.type = 1;
        this.source = source;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Sr2Fragment.loadRestaurantCategories(this.fragment, this.type, this.source);
    }
}
