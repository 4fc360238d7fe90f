/*
 * Queues hint bubbles in priority order and, on request, shows the first one whose settings key is
 * still enabled and that reports itself showable, anchored to its own view. Showing one switches
 * that key off and discards the whole queue, so later enqueue and showNext calls return at once.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.ui.activity.widget.BubbleMaker;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class BubbleScheduler {
    /**
     * The order comes from comparePriority with the arguments swapped, the reverse of
     * a.comparePriority(b), and two bubbles comparing as 0 count as one entry, so only one of them
     * is kept.
     */
    private SortedSet<BubbleInterface> pending = new TreeSet<BubbleInterface>(new Comparator(){

        @Override
        public int compare(Object object, Object object2) {
            return this.compareProcessors((BubbleInterface)object, (BubbleInterface)object2);
        }

        public int compareProcessors(BubbleInterface bubbleInterface, BubbleInterface bubbleInterface2) {
            return bubbleInterface2.comparePriority(bubbleInterface);
        }
    });

    public void enqueue(BubbleInterface bubbleInterface) {
        if (this.pending == null || bubbleInterface == null) {
            return;
        }
        // TreeSet.add keeps an existing entry that compares equal, so removing first lets the new
        // instance replace it and take its place in the order.
        this.pending.remove(bubbleInterface);
        this.pending.add(bubbleInterface);
    }

    // Shows the first eligible bubble, then stops scheduling any further ones.
    public void showNext() {
        if (this.pending == null) {
            return;
        }
        for (BubbleInterface bubbleInterface : this.pending) {
            if (!((NorviTixApplication)NorviTixApplication.resolveInstance(new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis())).getSettings().isEnabled(bubbleInterface.getPreferenceKey()) || !bubbleInterface.isShowable()) continue;
            Context context = bubbleInterface.getView().getContext();
            new BubbleMaker(context, bubbleInterface.getView().getContext().getString(bubbleInterface.getMessageResId()))
                    .make(bubbleInterface.getView(), bubbleInterface.getPlacement());
            ((NorviTixApplication)NorviTixApplication.resolveInstance(new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis())).getSettings().setEnabled(bubbleInterface.getPreferenceKey(), false);
            this.pending.clear();
            this.pending = null;
            break;
        }
    }

}
