package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The news filter's load-failure view (FragmentNewsFilterBinding.errorView): startFailLoadView
 * shows it and hands a tap on it to the given listener; stopFailLoadView hides it again.
 */
public class FailLoadView extends FrameLayout {

    public FailLoadView(Context context) {
        super(context);
    }

    public FailLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFailLoadView(OnClickListener onRetry) {
        setOnClickListener(onRetry);
        setVisibility(VISIBLE);
    }

    public void stopFailLoadView() {
        setOnClickListener(null);
        setVisibility(GONE);
    }
}
