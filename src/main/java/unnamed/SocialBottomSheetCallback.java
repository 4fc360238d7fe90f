/*
 * Forwards each selected option and its position to the static SocialBottomSheet.onOptionSelected,
 * together with the sheet this callback holds.
 */
package unnamed;

import com.norvitix.android.ui.activity.newsfeed.SocialBottomSheet;

public final class SocialBottomSheetCallback implements OptionCallbacks.OnOptionSelectedListener {
  public final SocialBottomSheet sheet;

  public SocialBottomSheetCallback(SocialBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onOptionSelected(String option, int position) {
    SocialBottomSheet.onOptionSelected(this.sheet, option, position);
  }
}
