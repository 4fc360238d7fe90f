package com.norvitix.android.ui.activity.quicksearch;

import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.filter.FilterActivity;

final class QuickSearchFragment$4 implements View.OnClickListener {
   private QuickSearchFragment fragment;

   QuickSearchFragment$4(QuickSearchFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Back closes the activity. The search button opens the advanced filter with request code 8.
    */
   public final void onClick(View v) {
      switch(v.getId()) {
      case R.id.back:
         this.fragment.getActivity().finish();
         return;
      case R.id.search_btn:
         QuickSearchFragment fragment = this.fragment;
         if(fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("GASource", "Advance");
            FilterActivity.read(8, fragment, bundle);
         }
         return;
      }

   }
}
