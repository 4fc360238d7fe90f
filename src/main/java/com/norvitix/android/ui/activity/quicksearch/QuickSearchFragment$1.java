package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.QuickSearchPoiModel;

/**
 * Response handler for a what search without a keyword. It forwards as mode 3 with the request's
 * time, so a stale reply is ignored.
 */
final class QuickSearchFragment$1 implements IResponseHandler {
   private QuickSearchFragment fragment;
   private long time;

   QuickSearchFragment$1(QuickSearchFragment fragment, long time) {
      this.fragment = fragment;
      this.time = time;
   }

   public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
      QuickSearchPoiModel model = (QuickSearchPoiModel)body;
      QuickSearchFragment.handleSearchResponse(this.fragment, model, null, this.time, 3);
   }

   public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
      QuickSearchFragment.handleSearchFailure(this.fragment);
   }
}
