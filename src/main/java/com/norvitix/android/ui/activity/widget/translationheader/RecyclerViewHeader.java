/*
 * Places a view over a RecyclerView and keeps it there as a header that scrolls away. attachTo
 * puts the header into the list's parent frame and reserves room above the first row with an item
 * decoration. On every scroll it moves the header by translationY to the shared header's height
 * minus the list's scroll offset. onSizeChanged reruns the decoration when the header's height
 * changes, so the gap keeps matching it.
 */
package com.norvitix.android.ui.activity.widget.translationheader;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header over the top of a child list. The list's first row is pushed down by the parent's
 * shared header plus this view, and this view scrolls away with the list.
 */
public class RecyclerViewHeader extends FrameLayout {
  private RecyclerView recyclerView;

  public RecyclerViewHeader(Context context) {
    super(context);
  }

  public static RecyclerViewHeader fromXml(Context context, int layoutRes) {
    RecyclerViewHeader header = new RecyclerViewHeader(context);
    LayoutInflater.from(context).inflate(layoutRes, header, true);
    return header;
  }

  public void attachTo(final TranslationHeaderParentFragment parentFragment, RecyclerView recycler) {
    recyclerView = recycler;
    ViewGroup parent = (ViewGroup) recycler.getParent();
    // Reparenting is skipped when the list has no parent or the header already has one. The
    // decoration and scroll listener are still added on every call.
    if (parent != null && getParent() == null) {
      // The header floats over the list, so both go into a frame in the list's place.
      if (!(parent instanceof FrameLayout)) {
        FrameLayout frame = new FrameLayout(recycler.getContext());
        // The list's index and layout params are read before removal so the new frame takes
        // exactly its slot and size in the old parent.
        int index = parent.indexOfChild(recycler);
        ViewGroup.LayoutParams params = recycler.getLayoutParams();
        parent.removeViewAt(index);
        frame.addView(recycler, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        parent = frame;
      }
      parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State state) {
        if (rv.getChildAdapterPosition(view) == 0) {
          // Only adapter position 0 gets the gap. A 100 px shared header and a 60 px header give a
          // 160 px top offset.
          outRect.top = getSharedHeaderHeight(parentFragment) + getHeight();
        }
      }
    });
    recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView rv, int dx, int dy) {
        updatePosition(parentFragment);
      }
    });
    // Places the header right away, since no scroll event has arrived yet.
    updatePosition(parentFragment);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // RecyclerView keeps item offsets until told otherwise, so a new header height needs
    // invalidateItemDecorations to recompute the first row's gap.
    if (recyclerView != null && h != oldh) {
      recyclerView.invalidateItemDecorations();
    }
  }

  private static int getSharedHeaderHeight(TranslationHeaderParentFragment parentFragment) {
    View header = parentFragment == null ? null : parentFragment.getHeader();
    return header == null ? 0 : header.getHeight();
  }

  private void updatePosition(TranslationHeaderParentFragment parentFragment) {
    if (recyclerView != null) {
      // With a 100 px shared header and a 30 px scroll the translation is 70. It turns negative
      // once the scroll passes the shared header's height, moving the header off the top.
      setTranslationY(getSharedHeaderHeight(parentFragment) - recyclerView.computeVerticalScrollOffset());
    }
  }
}
