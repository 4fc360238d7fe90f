/*
 * Tracks how far the list in a child fragment has scrolled vertically and hands that value to the
 * parent fragment so it can move a shared header. The running scrollY grows from onScrolled deltas
 * once a subclass attaches OnChildScrollListener. It is trimmed when a loading row is detached or
 * the root view moves up in its window, and it is re-read from the RecyclerView in scrollTo.
 * Subclasses supply the RecyclerView and header, and the listeners are attached only if the root
 * view or list exist when onViewCreated runs.
 */
package com.norvitix.android.ui.activity.widget.translationheader;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

public abstract class TranslationHeaderChildFragment extends NorviTixSuperFragment {
  private final static String TAG = "TranslationHeaderChildFragment";
  /**
   * Window y of the root view at the last layout pass, null until the first pass.
   */
  private Integer lastPositionY = null;
  /**
   * Running vertical scroll offset in pixels that is passed to the parent's translateHeader.
   */
  private int                  scrollY;
  /**
   * The gate starts enabled; the scroll-state listener below sets enabled to false whenever the
   * list is dragging or settling.
   */
  private AnimationSwitch.ClickGate status = new AnimationSwitch.ClickGate(true);

  public AnimationSwitch.ClickGate getStatus() {
    return status;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (rootView != null) {
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          int[] location = new int[2];
          rootView.getLocationInWindow(location);
          // The first layout pass only records the position, so no adjustment happens until the
          // view has actually moved.
          if (lastPositionY == null) {
            lastPositionY = location[1];
          }
          if (location[1] != lastPositionY) {
            if (location[1] < lastPositionY) { // The view moved up in the window
              scrollY -= lastPositionY;
              if (scrollY < 0) {
                scrollY = 0;
              }
            }
          }
          lastPositionY = location[1];
        }
      });
    }
    if (getRecyclerView() != null) {
      getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          status.enabled = newState == RecyclerView.SCROLL_STATE_IDLE;
        }
      });
      getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
        // Adapter counts taken at the last attach or detach of the loading row; their difference
        // tells whether that row was removed.
        int itemCount = 0;
        int prevItemCount = 0;

        @Override
        public void onChildViewAttachedToWindow(View childView) {
          if (childView.getId() == R.id.loading_container && getRecyclerView().getAdapter() != null) {
            prevItemCount = itemCount;
            itemCount = getRecyclerView().getAdapter().getItemCount();
          }
        }

        @Override
        public void onChildViewDetachedFromWindow(View childView) {
          if (childView.getId() == R.id.loading_container && getRecyclerView().getAdapter() != null) {
            prevItemCount = itemCount;
            itemCount = getRecyclerView().getAdapter().getItemCount();
            // Example: a count of 21 at attach and 20 at detach gives a difference of 1, so the
            // row's height is subtracted; a change of any other size leaves scrollY alone.
            if (prevItemCount - itemCount == 1) { // Loading row removed: take its height off the scroll position
              scrollY -= childView.getHeight();
            }
          }
        }
      });
    }
  }

  protected TranslationHeaderParentFragment getTranslationHeaderParentFragment() {
    // Returns null when there is no parent fragment, and the cast throws if the parent is of
    // another type.
    return (TranslationHeaderParentFragment) getParentFragment();
  }

  public abstract RecyclerView getRecyclerView();

  public abstract RecyclerViewHeader getRecyclerHeader();

  public void onTabClicked() {
  }

  public void scrollToTop(int offset) {
    scrollTo(0, offset);
  }

  /**
   * Does nothing without a parent; the target is the parent's maximum header translation.
   */
  public void hideHeader(int offset) {
    if (getTranslationHeaderParentFragment() != null) {
      scrollTo(getTranslationHeaderParentFragment().getMaxTranslationY(), offset);
    }
  }

  public int getScrollY() {
    return scrollY;
  }

  /**
   * Horizontal scroll offset of the list.
   */
  public int getScrollX() {
    return getRecyclerView().computeHorizontalScrollOffset();
  }

  /**
   * Scrolls the list to the given vertical position and moves the header along.
   */
  public void scrollTo(int y, int offset) {
    // Nothing moves and scrollY stays unchanged unless the list, the header and the layout manager
    // all exist.
    if (getRecyclerView() == null || getRecyclerHeader() == null || getRecyclerView().getLayoutManager() == null) {
      return;
    }

    // Scrolls by the gap from the tracked offset, so scrollY 300 and y 0 give a dy of -300;
    // scrollY is then re-read from the list before the header is moved.
    getRecyclerView().scrollBy(getScrollX(), y - scrollY);
    scrollY = getRecyclerView().computeVerticalScrollOffset();
    getTranslationHeaderParentFragment().translateHeader(this, scrollY, offset);
  }

  public void onChildSelected() {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }

    // Automatically hide the soft keyboard displayed when switching the Fragment.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      InputMethodManager manager = (InputMethodManager) getActivity().
              getSystemService(Context.INPUT_METHOD_SERVICE);
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public class OnChildScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True from the start of a drag until the list is idle; settling keeps the previous value, so
     * a fling that follows a drag still counts as dragging.
     */
    boolean isDragging;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      switch (newState) {
        case RecyclerView.SCROLL_STATE_SETTLING:
          break;
        case RecyclerView.SCROLL_STATE_DRAGGING: {
          isDragging = true;
          break;
        }
        case RecyclerView.SCROLL_STATE_IDLE: {
          isDragging = false;
          break;
        }
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Adds each delta and clamps at zero, then moves the header with offset 0.
      scrollY += dy;
      if (scrollY < 0) {
        scrollY = 0;
      }
      getTranslationHeaderParentFragment().translateHeader(TranslationHeaderChildFragment.this, scrollY, 0L);

    }
  }

}
