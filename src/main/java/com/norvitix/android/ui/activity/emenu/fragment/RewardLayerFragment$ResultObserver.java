package com.norvitix.android.ui.activity.emenu.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import unnamed.nativeGetDisposalMode;
import unnamed.setDropDownBackgroundResource;

/**
 * Shows the model's message as a short toast when the result code is 0. Any other code, or null,
 * does nothing.
 */
final class RewardLayerFragment$ResultObserver<T> implements setDropDownBackgroundResource {
    private final nativeGetDisposalMode viewModel;
    private final RewardLayerFragment fragment;
    
    @Override
    public final void onChanged(final Object t) {
        final Integer resultCode = (Integer)t;
        if (resultCode != null && resultCode.intValue() == 0) {
            final Context context = (Context)this.fragment.getActivity();
            final Object value = this.viewModel.MediaBrowserCompat$ItemReceiver.RemoteActionCompatParcelizer;
            Object o;
            if (value == LiveData.write) {
                o = null;
            }
            else {
                o = value;
            }
            final String message = (String)o;
            // A null message still shows a toast, with empty text.
            Toast.makeText(context, (CharSequence)((message != null) ? message : ""), 0).show();
        }
    }
    
    RewardLayerFragment$ResultObserver(final nativeGetDisposalMode viewModel, final RewardLayerFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }
}
