package com.norvitix.android.ui.activity.quicksearch;

import android.content.DialogInterface;

import com.norvitix.android.NorviTixApplication;

import unnamed.setGraphPath;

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
      setGraphPath settings = NorviTixApplication.read().IconCompatParcelizer();
      int regionId = settings.MediaSessionCompat$Token = this.fragment.regionManager.AudioAttributesCompatParcelizer();
      settings.getLastCustomNonConfigurationInstance.edit().putInt("SETTING_REGION_ID_KEY", regionId).apply();
      NorviTixApplication.read().IconCompatParcelizer();
      int countryId = this.fragment.mCountryId;
   }
}
