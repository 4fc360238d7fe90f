package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BoostPoiListModel;

/**
 * A failure is ignored, so no boosted rows appear and nothing is cached.
 */
final class QuickSearchFragment$3 implements IResponseHandler {
   private QuickSearchFragment fragment;
   private long time;

   QuickSearchFragment$3(QuickSearchFragment fragment, long time) {
      this.fragment = fragment;
      this.time = time;
   }

   public final void onFailure(int statusCode, int errorCode, Exception exception, Object rawResponse) {
   }

   public final void onSuccess(int statusCode, int errorCode, byte[] rawResponse, Object body) {
      BoostPoiListModel model = (BoostPoiListModel)body;
      // Only a non-empty result is cached. An empty result leaves boostPoiList null, so the next
      // call fetches again.
      if(this.fragment.isActive() && model.results != null && model.results.size() > 0) {
         this.fragment.boostPoiList = model;
         this.fragment.loadBoostPois(this.time);
      }

   }
}
