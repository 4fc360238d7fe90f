package com.norvitix.android.ui.activity.quicksearch;

import android.content.DialogInterface;

import com.norvitix.android.NorviTixApplication;

import com.norvitix.android.manager.SettingManager;

final class QuickSearchFragment$8 implements DialogInterface.OnClickListener {
   private QuickSearchFragment fragment;

   QuickSearchFragment$8(QuickSearchFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * OK stores the region reported by regionManager as the saved setting region id.
    */
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      SettingManager settings = NorviTixApplication.getInstance().settings();
      int regionId = this.fragment.regionManager.getDetectedRegionId();
      settings.setRegionId(regionId);
      NorviTixApplication.getInstance().settings();
      int countryId = this.fragment.mCountryId;
   }
}
