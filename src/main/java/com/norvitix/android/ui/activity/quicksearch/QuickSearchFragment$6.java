package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.network.IResponseHandler;


/**
 * Response handler for deleting the where history; it mirrors QuickSearchFragment$10. The loading
 * view is hidden on success and on failure (8 is View.GONE).
 */
final class QuickSearchFragment$6 implements IResponseHandler {
   private QuickSearchFragment fragment;

   QuickSearchFragment$6(QuickSearchFragment fragment) {
      this.fragment = fragment;
   }

   public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
      try {
         if(this.fragment.isActive()) {
            this.fragment.showLoadingView(8);
         }
      } catch (Exception e) {
         ;
      }

   }

   public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
      try {
         if(this.fragment.isActive()) {
            NorviTixRecyclerViewAdapter adapter = QuickSearchFragment.getAdapter(this.fragment);
            NorviTixRecyclerViewItem recentSection = QuickSearchFragment.getRecentSection(this.fragment);
            adapter.getFullList().remove(recentSection);
            // The section is removed from both lists, because the adapter keeps it in each.
            adapter.getDisplayList().remove(recentSection);
            QuickSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
            this.fragment.showLoadingView(8);
         }
      } catch (Exception e) {
         ;
      }

   }
}
