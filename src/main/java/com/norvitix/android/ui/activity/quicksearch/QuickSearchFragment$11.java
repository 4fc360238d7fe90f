package com.norvitix.android.ui.activity.quicksearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.ByteStreams;

/**
 * Opens the detail screen for a boosted POI row. The row's view tag must be a PoiModel.
 */
final class QuickSearchFragment$11 implements View.OnClickListener {
   private QuickSearchFragment fragment;

   QuickSearchFragment$11(QuickSearchFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      PoiModel poi = (PoiModel)view.getTag();
      String sroucetag = "";
      // Boosted POIs add their boost id to the tracking label, for example "; Type:Boost;
      // BoostID:7".
      if(poi.isBoosted) {
         sroucetag = "; Type:Boost; BoostID:" + poi.boostId;
      }

      ByteStreams.IconCompatParcelizer().RemoteActionCompatParcelizer(this.fragment.getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.SEARCHQUICKPOI.getGaTagName(), "CityID:" + this.fragment.mRegionID + "; POIID:" + poi.poiId + "; Sr:qcksearch" + sroucetag);
      Intent intent = new Intent(this.fragment.getActivity(), Sr2Activity.class);
      intent.putExtra("TEMP_REGION_ID_KEY", QuickSearchFragment.getRegionIdForSr2(this.fragment));
      Bundle bundle = Sr2Activity.buildArguments(poi);
      bundle.putSerializable("GASource", "qcksearch");
      intent.putExtras(bundle);
      this.fragment.startActivity(intent);
   }
}
