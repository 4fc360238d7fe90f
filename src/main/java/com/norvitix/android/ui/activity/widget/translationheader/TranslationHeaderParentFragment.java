package com.norvitix.android.ui.activity.widget.translationheader;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

/**
 * A pager of TranslationHeaderChildFragment lists under one shared header. The selected child's
 * scroll position moves the header up, at most getMaxTranslationY(); a newly selected child is
 * scrolled to where the header stands so both stay in step.
 */
public abstract class TranslationHeaderParentFragment extends NorviTixSuperFragment {

  public abstract FragmentPagerAdapter getAdapter();

  public abstract View getHeader();

  public abstract ViewPager getViewPager();

  public abstract int getMaxTranslationY();

  /** True when the toolbar background fades in as the header is scrolled away. */
  public abstract boolean isSetToolbarAlpha();

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    if (getViewPager() != null) {
      getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          TranslationHeaderChildFragment child = getChild(position);
          if (child == null) {
            return;
          }
          int headerScroll = getHeader() == null ? 0 : (int) -getHeader().getTranslationY();
          // A partly shown header fixes the list position; a hidden one only a minimum.
          if (headerScroll < getMaxTranslationY() || child.getScrollY() < headerScroll) {
            child.scrollTo(headerScroll, 0);
          }
          child.onChildSelected();
        }
      });
    }
  }

  public int getCurrentPage() {
    return getViewPager() == null ? 0 : getViewPager().getCurrentItem();
  }

  private TranslationHeaderChildFragment getChild(int position) {
    if (getAdapter() == null || position < 0 || position >= getAdapter().getCount()) {
      return null;
    }
    Fragment fragment = getAdapter().getItem(position);
    return fragment instanceof TranslationHeaderChildFragment ? (TranslationHeaderChildFragment) fragment : null;
  }

  /**
   * Moves the header for the child's scroll position (only the selected child moves it), over
   * duration milliseconds when duration is above 0.
   */
  public void translateHeader(TranslationHeaderChildFragment child, int scrollY, long duration) {
    View header = getHeader();
    if (header == null || child != getChild(getCurrentPage())) {
      return;
    }
    int max = Math.max(getMaxTranslationY(), 0);
    int translation = Math.min(Math.max(scrollY, 0), max);
    header.animate().cancel();
    if (duration > 0) {
      header.animate().translationY(-translation).setDuration(duration).start();
    } else {
      header.setTranslationY(-translation);
    }
    if (isSetToolbarAlpha() && getNorviTixSuperActivity() != null) {
      Toolbar toolbar = getNorviTixSuperActivity().getToolbar();
      Drawable background = toolbar == null ? null : toolbar.getBackground();
      if (background != null) {
        background.mutate().setAlpha(max == 0 ? 255 : translation * 255 / max);
      }
    }
  }
}
