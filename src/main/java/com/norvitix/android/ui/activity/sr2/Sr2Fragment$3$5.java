package com.norvitix.android.ui.activity.sr2;

import android.view.View;

final class Sr2Fragment$3$5 implements View.OnClickListener {
    private Sr2Fragment$3 handler;

    Sr2Fragment$3$5(Sr2Fragment$3 handler) {
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.handler.fragment.loadData();
    }
}
