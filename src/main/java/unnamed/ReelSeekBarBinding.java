/*
 * Data-binding holder for the reel_seek_bar layout, exposing its play and mute image views, its
 * seek bar and its time text view as final fields set once by the constructor. It declares no
 * bindable variables. Inflate and bind overloads without a binding component forward to the
 * deprecated overloads with DataBindingUtil's default component, and those cast ViewDataBinding's
 * result for this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ReelSeekBarBinding extends ViewDataBinding {

    public final ImageView playButton;

    public final ImageView muteButton;

    public final SeekBar seekBar;

    public final TextView timeText;

    /**
     * The view arguments are assigned positionally, so a subclass must pass them in this order:
     * play, mute, seek bar, time text.
     */
    protected ReelSeekBarBinding(Object bindingComponent, View view, int localFieldCount, ImageView playButton, ImageView muteButton, SeekBar seekBar, TextView timeText) {
        super(bindingComponent, view, localFieldCount);
        this.playButton = playButton;
        this.muteButton = muteButton;
        this.seekBar = seekBar;
        this.timeText = timeText;
    }

    public static ReelSeekBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is false, the parent still supplies layout parameters but the root is
     * not added to it.
     */
    @Deprecated
    public static ReelSeekBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ReelSeekBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reel_seek_bar, viewGroup, attachToParent, bindingComponent);
    }

    public static ReelSeekBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReelSeekBarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ReelSeekBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reel_seek_bar, null, false, bindingComponent);
    }

    public static ReelSeekBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing hierarchy inflated from reel_seek_bar.
     */
    @Deprecated
    public static ReelSeekBarBinding bind(View view, Object bindingComponent) {
        return (ReelSeekBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.reel_seek_bar);
    }
}
