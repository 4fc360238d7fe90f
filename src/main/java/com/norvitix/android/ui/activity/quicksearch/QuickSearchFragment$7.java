package com.norvitix.android.ui.activity.quicksearch;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

final class QuickSearchFragment$7 extends RecyclerView.OnScrollListener {
   private QuickSearchFragment fragment;

   QuickSearchFragment$7(QuickSearchFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Any change in scroll state hides the keyboard, but only while some view has focus.
    */
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      InputMethodManager imm = this.fragment.inputMethodManager;
      if(imm != null && this.fragment.inputMethodManager.isActive()) {
         View focusedView = this.fragment.getActivity().getCurrentFocus();
         if(focusedView != null) {
            this.fragment.inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return;
         }
      }

   }

   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
   }
}
