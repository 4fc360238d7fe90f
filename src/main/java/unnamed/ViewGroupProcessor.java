/*
 * Passes a view's direct children to a callback and reports a view's on-screen bounds as JSON.
 * sendEvent does nothing unless the view is a ViewGroup; it then hands each child, this processor
 * and the shared JSON object to the callback, in child-index order or grouped by ascending Z.
 * buildJson reads the view's size and screen position into the reused screenLocation array.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewGroupProcessor implements ViewProcessor {

    /**
     * Scratch buffer that getLocationOnScreen fills with x at index 0 and y at index 1, reused
     * across buildJson calls instead of allocating.
     */
    public final int[] screenLocation = new int[2];

    @Override
    public void sendEvent(View view, JSONObject targetBuilder, ChildCallback dispatcher, boolean visitChildrenInZIndex) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            if (visitChildrenInZIndex) {
                dispatchSortedByZ(viewGroup, targetBuilder, dispatcher);
            } else {
                dispatchInOrder(viewGroup, targetBuilder, dispatcher);
            }
        }
    }

    @Override
    public JSONObject buildJson(View view) {
        JSONObject result;
        if (view == null) {
            // A null view yields all-zero bounds instead of failing.
            result = ViewStateJson.fromBounds(0, 0, 0, 0);
        } else {
            final int width = view.getWidth();
            final int height = view.getHeight();
            view.getLocationOnScreen(screenLocation);
            result = ViewStateJson.fromBounds(
                    screenLocation[0],
                    screenLocation[1],
                    width, height);
        }

        return result;
    }

    // Visits children grouped by their Z value, lowest first.
    private void dispatchSortedByZ(ViewGroup containerView, JSONObject targetBuilder, ChildCallback dispatcher) {
        // Children are bucketed by exact float Z and keep child-index order within a bucket, e.g.
        // children with Z values 4, 0, 4 are visited as child 1, then children 0 and 2.
        final HashMap<Float, ArrayList<View>> addedViews = new HashMap<>();

        for (int i = 0; i < containerView.getChildCount(); ++i) {
            final View view = containerView.getChildAt(i);
            final float elevation = view.getZ();
            ArrayList<View> views = addedViews.get(elevation);

            if (views == null) {
                views = new ArrayList<>();
                addedViews.put(elevation, views);
            }
            views.add(view);
        }

        final ArrayList<Float> elevations = new ArrayList<>(addedViews.keySet());
        // HashMap key order is unspecified, so the Z keys are sorted explicitly to get ascending
        // order.
        Collections.sort(elevations);

        for (Float elevation : elevations) {
            final ArrayList<View> views = addedViews.get(elevation);

            for (View view : views) {
                dispatcher.onEventResult(view, this, targetBuilder);
            }
        }
    }

    /**
     * Visits children by index from 0 to getChildCount() - 1, ignoring their Z values.
     */
    private void dispatchInOrder(ViewGroup viewGroup, JSONObject targetJsonObject, ChildCallback dispatcher) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            final View childView = viewGroup.getChildAt(i);
            dispatcher.onEventResult(childView, this, targetJsonObject);
        }
    }
}
