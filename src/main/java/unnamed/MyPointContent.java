package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content view of fragment_my_point (FragmentMyPointBinding.contentView), a custom view of the layout.
 * Nothing calls a member on it; the inflater's constructor only.
 */
public class MyPointContent extends FrameLayout {
    public MyPointContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
