package unnamed;

import android.view.View;

/**
 * Click callback for one of a row's photos: the photo, its slot index in the row, and the view
 * that was tapped.
 */
public interface PhotoClickListener<T> {
    void onItemClicked(T item, int index, View clickedView);
}
