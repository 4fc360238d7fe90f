package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.QuickSearchPoiModel;

/**
 * Response handler for a what search with a keyword. The keyword is passed on so that mode 4 can
 * build its sections, and the response is ignored if a newer search has started.
 */
final class QuickSearchFragment$2 implements IResponseHandler {
   private QuickSearchFragment fragment;
   private String keyword;
   private long time;

   QuickSearchFragment$2(QuickSearchFragment fragment, String keyword, long time) {
      this.fragment = fragment;
      this.keyword = keyword;
      this.time = time;
   }

   public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
      QuickSearchPoiModel model = (QuickSearchPoiModel)body;
      QuickSearchFragment.handleSearchResponse(this.fragment, model, this.keyword, this.time, 4);
   }

   public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
      QuickSearchFragment.handleSearchFailure(this.fragment);
   }
}
