/*
 * Abstract data-binding class for the coachmark_reel layout that exposes its image, text and
 * constraint-layout views as public final fields. Each inflate or bind overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. That twin
 * inflates or binds the layout and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CoachmarkReelBinding extends ViewDataBinding
{
    public final ImageView coachmarkImage;
    public final ConstraintLayout constraintLayout;
    public final TextView coachmarkText;

    /**
     * The first three arguments go unchanged to ViewDataBinding as the binding component, the root
     * view and the count of observed local fields, and the three views are stored as given.
     */
    protected CoachmarkReelBinding(final Object o, final View view, final int n, final ImageView coachmarkImage, final ConstraintLayout constraintLayout, final TextView coachmarkText) {
        super(o, view, n);
        this.coachmarkImage = coachmarkImage;
        this.constraintLayout = constraintLayout;
        this.coachmarkText = coachmarkText;
    }

    /**
     * The boolean is the attach-to-parent flag, passed through to inflation along with the parent
     * view group.
     */
    public static CoachmarkReelBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoachmarkReelBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (CoachmarkReelBinding)ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.coachmark_reel, viewGroup, b, o);
    }

    public static CoachmarkReelBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoachmarkReelBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (CoachmarkReelBinding)ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.coachmark_reel, null, false, o);
    }

    public static CoachmarkReelBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoachmarkReelBinding bind(final View view, final Object o) {
        return (CoachmarkReelBinding)bind(o, view, com.norvitix.android.R.layout.coachmark_reel);
    }
}
