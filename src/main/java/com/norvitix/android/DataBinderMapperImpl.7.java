package com.norvitix.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.AndroidWebMessagePort1;
import unnamed.AnimationInformation;
import unnamed.BookmarkLandmarkRootModel1;
import unnamed.BorderModifierNodedrawRoundRectBorder1;
import unnamed.BytedEffectConstantsHumanDistanceModelType;
import unnamed.CrashlyticsNativeComponentDeferredProxyExternalSyntheticLambda0;
import unnamed.EndIconDelegate;
import unnamed.GriverParams;
import unnamed.Guideline1;
import unnamed.Invalidation;
import unnamed.MenuPopup;
import unnamed.NLEMediaResourceProtocol_isMediaResource;
import unnamed.PagedListAdapterwithLoadStateHeader1;
import unnamed.PhotoContext1;
import unnamed.PhotoContext2;
import unnamed.RFC2965SpecFactory;
import unnamed.SonicView;
import unnamed.TabBarLayout;
import unnamed.TextViewCompat;
import unnamed.accessgetDebuggercp;
import unnamed.accessgetSnackbarMinHeightOneLinep;
import unnamed.addOrUpdateProduct;
import unnamed.cDukpt_LoadInitialKey;
import unnamed.com_alibaba_ariver_app_api_ExtOpt681;
import unnamed.com_alibaba_ariver_app_api_ExtOpt691;
import unnamed.detachViewAt;
import unnamed.endTransaction;
import unnamed.frameHeader;
import unnamed.free;
import unnamed.getFrameCacheBuf;
import unnamed.getHuaWeiNotchSize;
import unnamed.getMetadataVersion;
import unnamed.getParametersannotations;
import unnamed.getReferenceannotations;
import unnamed.getRegionCodesForCountryCode;
import unnamed.getRightFadingEdgeStrength;
import unnamed.isAndroidUriPath;
import unnamed.isReadHexa;
import unnamed.lookupKey;
import unnamed.onSemanticsChange;
import unnamed.parseUid;
import unnamed.readPrimitiveField;
import unnamed.removeOnPictureInPictureModeChangedListener;
import unnamed.setBackHomeButtonColor;
import unnamed.setColorTitleLink;
import unnamed.setForcedScaleFactor;
import unnamed.setInterruptor;
import unnamed.setLocaleList;
import unnamed.shouldKeepInitialDiscontinuity;
import unnamed.withTranslationdefault;

/**
 * Maps layout indices to data-binding instances for fragment layouts. A view whose tag does not
 * match the layout expected at its index is rejected with an IllegalArgumentException and is never
 * bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int MAPPER_CONSTANT = 94;

  // Creates the binding for layout indices 151 to 200 after checking the view's tag.
  private final ViewDataBinding getDataBinderForFragmentLayouts(DataBindingComponent component, View view,
      int layoutIndex, Object tag) {
    // Each index is tied to exactly one tag string and one binding class. Changing any one of the
    // three without the other two makes a valid view fail its tag check, or builds a binding meant
    // for a different layout. The cases run from 151 to 200 with no gaps, so every index in that
    // range has a case.
    switch(layoutIndex) {
      // Index 151 is the lowest index this method handles. An index one below it skips every case
      // and falls through to null.
      case 151:
        // The string literal is the receiver of equals, so a null tag compares false and ends in
        // the IllegalArgumentException below rather than a NullPointerException. Only the exact
        // tag with the "_0" suffix passes. Any other spelling of the same layout name is refused.
        if (!"layout/fragment_or_pay_theme_list_0".equals(tag)) {
          // String.valueOf turns a null tag into the text "null", so the message can be built for
          // every tag, including a missing one.
          String s = String.valueOf(tag);
          // The message names the layout without the "layout/" prefix or the "_0" suffix and
          // appends the tag that was actually received. This shows whether the view was inflated
          // from another layout or the index was wrong.
          throw new IllegalArgumentException("The tag for fragment_or_pay_theme_list is invalid. Received: " + s);
        }
        // The tag is checked before the binding is built, so the constructor only ever receives a
        // view tagged for this layout. For example, index 151 with tag
        // "layout/fragment_or_pay_theme_list_0" yields getHuaWeiNotchSize. Index 151 with
        // "layout/fragment_partner_bind_0" throws, even though that tag is the valid one for index
        // 152.
        return new getHuaWeiNotchSize(component, view);
      case 152:
        if (!"layout/fragment_partner_bind_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_partner_bind is invalid. Received: " + s);
        }
        return new RFC2965SpecFactory(component, view);
      case 153:
        if (!"layout/fragment_partner_enlarge_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_partner_enlarge is invalid. Received: " + s);
        }
        return new BookmarkLandmarkRootModel1(component, view);
      case 154:
        if (!"layout/fragment_partner_promotion_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_partner_promotion_layer is invalid. Received: " + s);
        }
        return new accessgetSnackbarMinHeightOneLinep(component, view);
      case 155:
        if (!"layout/fragment_payment_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_detail is invalid. Received: " + s);
        }
        return new getFrameCacheBuf(component, view);
      case 156:
        if (!"layout/fragment_payment_detail_bottom_sheet_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_detail_bottom_sheet is invalid. Received: " + s);
        }
        // Even for bottom-sheet layouts, the binding receives only the component and the root
        // view. No other argument is passed, so every binding here is created the same way.
        return new CrashlyticsNativeComponentDeferredProxyExternalSyntheticLambda0(component, view);
      case 157:
        if (!"layout/fragment_payment_record_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_record is invalid. Received: " + s);
        }
        return new setForcedScaleFactor(component, view);
      case 158:
        if (!"layout/fragment_payment_rewards_bottom_sheet_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_payment_rewards_bottom_sheet is invalid. Received: " + s);
        }
        return new PhotoContext1(component, view);
      case 159:
        if (!"layout/fragment_popup_payment_methods_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_popup_payment_methods is invalid. Received: " + s);
        }
        return new PhotoContext2(component, view);
      case 160:
        if (!"layout/fragment_premium_menu_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_menu_detail is invalid. Received: " + s);
        }
        return new EndIconDelegate(component, view);
      case 161:
        if (!"layout/fragment_premium_menu_sr1_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_menu_sr1 is invalid. Received: " + s);
        }
        return new getMetadataVersion(component, view);
      case 162:
        if (!"layout/fragment_premium_sr1_head_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_sr1_head is invalid. Received: " + s);
        }
        return new cDukpt_LoadInitialKey(component, view);
      case 163:
        if (!"layout/fragment_premium_sub_poi_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_premium_sub_poi is invalid. Received: " + s);
        }
        return new setInterruptor(component, view);
      case 164:
        if (!"layout/fragment_privacy_setting_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_privacy_setting is invalid. Received: " + s);
        }
        return new BorderModifierNodedrawRoundRectBorder1(component, view);
      case 165:
        if (!"layout/fragment_qrcode_user_guide_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_qrcode_user_guide is invalid. Received: " + s);
        }
        return new TabBarLayout(component, view);
      case 166:
        if (!"layout/fragment_quick_search_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_quick_search is invalid. Received: " + s);
        }
        return new MenuPopup(component, view);
      case 167:
        if (!"layout/fragment_quick_search_filter_option_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_quick_search_filter_option_layer is invalid. Received: " + s);
        }
        return new getRightFadingEdgeStrength(component, view);
      // Indices 168 to 170 are three separate layouts with three separate tags. A view inflated
      // from one of them is refused at the other two indices.
      case 168:
        if (!"layout/fragment_reel_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reel is invalid. Received: " + s);
        }
        return new addOrUpdateProduct(component, view);
      case 169:
        if (!"layout/fragment_reel_ad_0".equals(tag)) {
          // The same rule holds here: this index accepts only its own "_0" tag. A view inflated
          // from another layout of the same screen does not pass.
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reel_ad is invalid. Received: " + s);
        }
        return new getParametersannotations(component, view);
      case 170:
        if (!"layout/fragment_reel_poi_host_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reel_poi_host is invalid. Received: " + s);
        }
        // Indices 185 and 186 share the same name start but are separate layouts. Their tags must
        // not be swapped between the two cases.
        return new onSemanticsChange(component, view);
      case 171:
        if (!"layout/fragment_reset_password_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + s);
        }
        return new removeOnPictureInPictureModeChangedListener(component, view);
      case 172:
        if (!"layout/fragment_reset_pwd_verify_account_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reset_pwd_verify_account is invalid. Received: " + s);
        }
        return new detachViewAt(component, view);
      case 173:
        if (!"layout/fragment_revisit_offer_0".equals(tag)) {
          // The same tag check applies at this last index, so a mismatched view throws here just
          // as at 151.
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_revisit_offer is invalid. Received: " + s);
        }
        return new getRegionCodesForCountryCode(component, view);
      case 174:
        if (!"layout/fragment_reward_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + s);
        }
        return new accessgetDebuggercp(component, view);
      case 175:
        if (!"layout/fragment_reward_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_reward_layer is invalid. Received: " + s);
        }
        return new isAndroidUriPath(component, view);
      case 176:
        if (!"layout/fragment_s2o_time_picker_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_s2o_time_picker is invalid. Received: " + s);
        }
        return new com_alibaba_ariver_app_api_ExtOpt691(component, view);
      case 177:
        if (!"layout/fragment_search_poi_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_search_poi is invalid. Received: " + s);
        }
        return new Guideline1(component, view);
      case 178:
        if (!"layout/fragment_select_restaurant_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_select_restaurant is invalid. Received: " + s);
        }
        return new getReferenceannotations(component, view);
      case 179:
        if (!"layout/fragment_setting_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + s);
        }
        return new setBackHomeButtonColor(component, view);
      case 180:
        if (!"layout/fragment_short_review_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review is invalid. Received: " + s);
        }
        return new lookupKey(component, view);
      case 181:
        if (!"layout/fragment_short_review_body_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review_body is invalid. Received: " + s);
        }
        return new AndroidWebMessagePort1(component, view);
      case 182:
        if (!"layout/fragment_short_review_detail_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review_detail is invalid. Received: " + s);
        }
        return new TextViewCompat(component, view);
      case 183:
        if (!"layout/fragment_short_review_submit_success_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_short_review_submit_success is invalid. Received: " + s);
        }
        return new withTranslationdefault(component, view);
      case 184:
        if (!"layout/fragment_social_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + s);
        }
        return new AnimationInformation(component, view);
      case 185:
        if (!"layout/fragment_sr1_filter_bar_base_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr1_filter_bar_base is invalid. Received: " + s);
        }
        return new Invalidation(component, view);
      case 186:
        if (!"layout/fragment_sr1_filter_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr1_filter_layer is invalid. Received: " + s);
        }
        return new shouldKeepInitialDiscontinuity(component, view);
      case 187:
        if (!"layout/fragment_sr2_call_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr2_call_layer is invalid. Received: " + s);
        }
        return new com_alibaba_ariver_app_api_ExtOpt681(component, view);
      case 188:
        if (!"layout/fragment_sr2_phone_options_layer_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_sr2_phone_options_layer is invalid. Received: " + s);
        }
        return new endTransaction(component, view);
      case 189:
        if (!"layout/fragment_takeaway_checkout_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_takeaway_checkout is invalid. Received: " + s);
        }
        return new GriverParams(component, view);
      case 190:
        if (!"layout/fragment_takeaway_checkout_success_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_takeaway_checkout_success is invalid. Received: " + s);
        }
        return new PagedListAdapterwithLoadStateHeader1(component, view);
      case 191:
        if (!"layout/fragment_tips_input_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_tips_input is invalid. Received: " + s);
        }
        return new setColorTitleLink(component, view);
      case 192:
        if (!"layout/fragment_travel_layout_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_travel_layout is invalid. Received: " + s);
        }
        return new NLEMediaResourceProtocol_isMediaResource(component, view);
      case 193:
        if (!"layout/fragment_user_video_user_info_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_user_video_user_info is invalid. Received: " + s);
        }
        return new frameHeader(component, view);
      case 194:
        if (!"layout/fragment_video_capture_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_video_capture is invalid. Received: " + s);
        }
        return new BytedEffectConstantsHumanDistanceModelType(component, view);
      case 195:
        if (!"layout/fragment_video_preview_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + s);
        }
        return new setLocaleList(component, view);
      case 196:
        if (!"layout/fragment_voted_listing_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voted_listing is invalid. Received: " + s);
        }
        return new parseUid(component, view);
      case 197:
        if (!"layout/fragment_voting_category_top_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voting_category_top is invalid. Received: " + s);
        }
        return new readPrimitiveField(component, view);
      case 198:
        if (!"layout/fragment_voting_login_dialog_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voting_login_dialog is invalid. Received: " + s);
        }
        return new SonicView(component, view);
      case 199:
        if (!"layout/fragment_voting_sr1_listing_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voting_sr1_listing is invalid. Received: " + s);
        }
        return new free(component, view);
      // Index 200 is the highest index handled here. Adding a layout past it needs a new case, or
      // that index gets null from the default branch.
      case 200:
        if (!"layout/fragment_voucher_list_0".equals(tag)) {
          String s = String.valueOf(tag);
          throw new IllegalArgumentException("The tag for fragment_voucher_list is invalid. Received: " + s);
        }
        return new isReadHexa(component, view);
      // Indices below 151 or above 200 land here and get null, not an exception. The caller has to
      // read null as "no binding from this method". A wrong tag for an index inside the range,
      // however, always throws.
      default:
        return null;
    }
  }
}
