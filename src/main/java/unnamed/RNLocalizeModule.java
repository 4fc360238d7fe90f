/*
 * Routes profile-area actions to Android screens. Nearly every method checks a fragment or
 * context, packs ids, lists and flags into an Intent or Bundle, and starts an activity, sometimes
 * for a result under a fixed request code and often after an analytics event. Eight wrapper
 * methods go through dispatch, which picks a private handler from the sum of its first two int
 * arguments and hands it the packed Object[]. Static fields link separate calls: the photo pickers
 * store a camera file path that openEditPhoto later reads, and openBookmarkPoi keeps a POI list
 * that getPoiList returns. decryptString turns an int array into the string that openBookingEdit
 * passes to DateTimeUtils.formatDate.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity;
import com.norvitix.android.ui.activity.gathering.GatheringActivity;
import com.norvitix.android.ui.activity.home.MyOrBoxFragment;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.notification.NotificationActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;
import com.norvitix.android.ui.activity.profile.bookmarkPoi.BookmarkPoiActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.norvitix.android.ui.activity.profile.follow.FollowActivity;
import com.norvitix.android.ui.activity.profile.media.photo.JournalPhotoActivity;
import com.norvitix.android.ui.activity.profile.media.video.JournalVideoActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileEditPhotoActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AVMDLTaskEventID;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public final class RNLocalizeModule {
    /**
     * rotationIndex is written only inside decryptString, always from rotationBase. rotationBase
     * is only read in this class, so it keeps its initial value of 1.
     */
    private static int rotationIndex;
    private static int rotationBase = 1;
    /**
     * stateBase and stateIndex are counters shared by every method. Each update sets one of them
     * to a counter value plus an odd constant, taken % 128. Since both start non-negative, they
     * stay within 0..127, and several branches test their parity.
     */
    private static int stateBase;
    private static int stateIndex = 1;
    /**
     * Set by openBookmarkPoi just before BookmarkPoiActivity starts, and returned as-is by
     * getPoiList. It holds whatever list was passed last, including null.
     */
    private static List<PoiModel> poiList;
    /**
     * Camera output path shared between the picker callbacks and openEditPhoto. Each picker clears
     * it when it opens, launchCamera sets it, and openEditPhoto reads it for the camera request
     * codes.
     */
    private static String pendingPhotoPath;
    /**
     * Eighteen encoded words, each passed through AVMDLTaskEventID.d before use. decryptString
     * uses entries 0..15 as per-round keys and entries 16 and 17 as the final XOR keys.
     */
    private static int[] keyTable = new int[]{12685131, 32586679, -1891814053, -168864467, -255848991, 1606393682, -1350923483, -1086600526, -1070959693, 367055058, 1773075642, 178772055, -198431635, -1222003529, 1241971692, -1233971911, -1873679747, 1403640870};

    // The selector expression always evaluates to a + b.
    public static Object dispatch(Object[] args, int a, int b, int c) {
        // bOnly is b & ~c. Worked case for c = -1: the three bracketed terms become a, ~b and ~a.
        // Then 576a - 574b - 575(-b-1) + 575(-a-1) reduces to a + b. The same cancellation holds
        // bit by bit for c = 0.
        int notA = ~a;
        int notC = ~c;
        int bOnly = ~(~b | c);
        // Sums produced by the callers: 0 for both openProfile overloads (default), 1 for
        // openFollowingList, 2 for confirmCancelBooking, 3 for openPhotoComments, 4 for
        // openMyBookings, 5 for startPhoneRegister and 6 for updateProfileBooking. The value of c
        // never changes which case is taken.
        switch (a * -574 + b * -574 + (~(notA | notC) | bOnly) * 1150 + (~(b | notC) | bOnly) * -575
                + (~(a | notC) | ~(notA | c)) * 575) {
        case 1:
            return openFollowing(args);
        case 2:
            return showCancelBookingDialog(args);
        case 3:
            return openCommentsFromPhoto(args);
        case 4:
            return openMyBookingList(args);
        case 5:
            return openPhoneRegister(args);
        case 6:
            return refreshProfileBookings(args);
        // Any sum outside 1..6 lands here, including the 0 from openProfile. args must then hold
        // the eight values that openProfileActivity casts, in its order.
        default:
            return openProfileActivity(args);
        }
    }

    /**
     * Stores the camera file path for openEditPhoto and returns the same string. The picker
     * callbacks call it with null when no output file was created.
     */
    static String setPendingPhotoPath(String path) {
        int i = 2 % 2;
        int i1 = stateBase + 33;
        int i2 = i1 % 128;
        stateIndex = i2;
        int i3 = i1 % 2;
        pendingPhotoPath = path;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 95;
        stateBase = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    private RNLocalizeModule() {
    }

    /**
     * Returns the very list openBookmarkPoi last stored, not a copy. It is null until a call has
     * stored a non-null list.
     */
    public static List<PoiModel> getPoiList() {
        int i = 2 % 2;
        int i1 = stateIndex + 55;
        int i2 = i1 % 128;
        stateBase = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<PoiModel> poiModels = poiList;
        i2 += 69;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return poiModels;
    }

    // Decodes an encrypted string with the key table; the result is written to out[0].
    private static void decryptString(int length, int[] data, Object[] out) {
        int i1 = 2 % 2;
        // CipherState carries the current block index and the two 32-bit halves between this
        // method, CipherOps.combine and advanceBlock.
        CipherState state = new CipherState();
        char[] block = new char[4];
        // The output is sized at two chars per int, so length must not exceed data.length * 2 or
        // the String constructor at the end throws.
        char[] chars = new char[data.length * 2];
        int[] key = keyTable;
        if (key != null) {
            int keyTableLength = key.length;
            int[] decodedKey = new int[keyTableLength];
            for (int i2 = 0; i2 < keyTableLength; i2++) {
                decodedKey[i2] = AVMDLTaskEventID.d(key[i2]);
            }
            key = decodedKey;
        }
        // Only the length of the first decoded copy is read. It sizes roundKeys to the 18 entries
        // of keyTable.
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = keyTable;
        if (source != null) {
            int i2 = rotationBase + 93;
            rotationIndex = i2 % 128;
            int i3 = i2 % 2;
            int sourceLength = source.length;
            int[] decoded = new int[sourceLength];
            int i4 = 0;
            while (i4 < sourceLength) {
                // With rotationBase fixed at 1, i5 is 78, which is even. The continue branch is
                // therefore skipped and i4 advances on every pass.
                int i5 = rotationBase + 77;
                rotationIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    decoded[i4] = AVMDLTaskEventID.d(source[i4]);
                    continue;
                }
                decoded[i4] = AVMDLTaskEventID.d(source[i4]);
                i4++;
            }
            int i5 = rotationBase + 33;
            rotationIndex = i5 % 128;
            int i6 = i5 % 2;
            source = decoded;
        }
        // roundKeys gets the decoded words in a fresh array, so keyTable itself keeps its encoded
        // form for the next call.
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.index = 0;
        // Each pass reads two ints starting at state.index. An odd data.length would make
        // data[state.index + 1] run past the end. The loop ends only once advanceBlock has moved
        // state.index to or past data.length.
        while (state.index < data.length) {
            // Splitting into chars and rebuilding with << 16 gives back the original int, because
            // chars are unsigned 16-bit values.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // mixKey is applied to roundKeys both before and after every block.
            CipherState.mixKey(roundKeys);
            // Sixteen Feistel rounds. Each round XORs left with its round key, combines
            // roundFunction(left) with the state through CipherOps.combine, and swaps the halves.
            for (int i2 = 0; i2 < 16; i2++) {
                int i3 = rotationBase + 53;
                rotationIndex = i3 % 128;
                int i4 = i3 % 2;
                state.left ^= roundKeys[i2];
                int mixed = CipherOps.combine(state, CipherState.roundFunction(state.left), state, state);
                state.left = state.right;
                state.right = mixed;
            }
            // Undoes the swap from the last round, then XORs with roundKeys[16] and roundKeys[17].
            int left = state.left;
            state.left = state.right;
            state.right = left;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            // Each cast to char keeps only the low 16 bits, so every half splits into exactly two
            // chars.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.mixKey(roundKeys);
            // Output for the block at state.index n goes to chars[2n] through chars[2n+3],
            // matching the sizing of two chars per int.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            StickyHeaderItemDecorationKt.advanceBlock(state, state);
        }
        // Only the first length chars form the result, so any trailing chars of the last block are
        // dropped.
        out[0] = new String(chars, 0, length);
    }

    // Request codes 12 and 4 are the avatar (camera, gallery), 8 and 16 the cover photo (camera, gallery).
    public static void openEditPhoto(NorviTixSuperFragment fragment, int requestCode, Intent data) {
        int i1 = 2 % 2;
        int i2 = stateIndex + 89;
        stateBase = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // Does nothing for a null fragment, or when isActive() returns false.
        if (fragment != null && fragment.isActive()) {
            Intent intent = new Intent(fragment.getActivity(), ProfileEditPhotoActivity.class);
            // Example: requestCode 8 is neither 12 nor 4, so photo_type is 2. It is also not 4 or
            // 16, so file_path comes from pendingPhotoPath.
            if (requestCode != 12 && requestCode != 4) {
                intent.putExtra("photo_type", 2);
                int i3 = stateBase + 91;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
            } else {
                intent.putExtra("photo_type", 1);
            }
            // Gallery codes 4 and 16 take the path from the data URI of the returned Intent. If
            // data or its URI is null, no file_path extra is set at all.
            if (requestCode != 4 && requestCode != 16) {
                intent.putExtra("file_path", pendingPhotoPath);
            } else if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    intent.putExtra("file_path", uri.toString());
                }
            }
            // The edit screen's result comes back to this fragment under request code 10005.
            fragment.startActivityForResult(intent, 10005);
        }
    }

    /**
     * Shows the photo picker with the new-cover title. The camera choice is routed to request code
     * 8 and the gallery choice to 16, the codes openEditPhoto maps to photo_type 2.
     */
    static void pickCoverPhoto(NorviTixSuperFragment fragment) {
        int i = 2 % 2;
        int base = stateBase;
        int i1 = base + 105;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        if (fragment != null) {
            base += 71;
            stateIndex = base % 128;
            if (base % 2 == 0) {
                fragment.isActive();
                throw null;
            }
            if (fragment.isActive()) {
                // Clearing the path first drops any value left by an earlier pick, before the user
                // chooses a source.
                pendingPhotoPath = null;
                PhotoPicker.show(fragment.getActivity(),
                        fragment.getString(com.daltelor.R.string.upload_photo_new_cover),
                        new PhotoPicker.PickerCallback() {
                    @Override
                    public void launchCamera(Intent intent, File file) {
                        // The path is stored before startActivityForResult, so it is already in
                        // place when the camera result arrives. A null file stores null.
                        if (file != null) {
                            RNLocalizeModule.setPendingPhotoPath(file.getPath());
                        } else {
                            RNLocalizeModule.setPendingPhotoPath((String) null);
                        }
                        fragment.startActivityForResult(intent, 8);
                    }

                    @Override
                    public void launchGallery(Intent intent) {
                        fragment.startActivityForResult(intent, 16);
                    }

                    // Cancel starts nothing, so pendingPhotoPath stays at the null set when the
                    // picker opened.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * Same flow as pickCoverPhoto, but with the avatar title and codes 12 (camera) and 4
     * (gallery), which openEditPhoto maps to photo_type 1.
     */
    static void pickAvatarPhoto(NorviTixSuperFragment fragment) {
        int i = 2 % 2;
        int base = stateBase;
        int i1 = base + 53;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        if (fragment != null) {
            base += 79;
            stateIndex = base % 128;
            int i3 = base % 2;
            if (!fragment.isActive()) {
                int i4 = stateBase + 13;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
            } else {
                pendingPhotoPath = null;
                PhotoPicker.show(fragment.getActivity(),
                        fragment.getString(com.daltelor.R.string.upload_photo_new_avatar),
                        new PhotoPicker.PickerCallback() {
                    @Override
                    public void launchCamera(Intent intent, File file) {
                        if (file != null) {
                            RNLocalizeModule.setPendingPhotoPath(file.getPath());
                        } else {
                            RNLocalizeModule.setPendingPhotoPath((String) null);
                        }
                        // Only the request codes differ from the cover picker. Keep 12 and 4 in
                        // step with the checks in openEditPhoto.
                        fragment.startActivityForResult(intent, 12);
                    }

                    @Override
                    public void launchGallery(Intent intent) {
                        fragment.startActivityForResult(intent, 4);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * Opens EditProfileActivity with the given bio and the full name read from ProfileStore. Its
     * result returns under request code 32.
     */
    static void openEditProfile(NorviTixSuperFragment fragment, String bio) {
        int i = 2 % 2;
        if (fragment != null) {
            int i1 = stateBase + 125;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            if (fragment.isActive()) {
                Intent intent = new Intent(fragment.getActivity(), EditProfileActivity.class);
                Bundle args = new Bundle();
                args.putString("bio", bio);
                args.putString("fullName", ProfileStore.getUserFullname());
                intent.putExtras(args);
                fragment.startActivityForResult(intent, 32);
                int i3 = stateIndex + 71;
                stateBase = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        int i1 = stateIndex + 1;
        stateBase = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void openNotifications(NorviTixSuperFragment fragment, int countryId, int regionId) {
        int i2 = 2 % 2;
        int i3 = stateIndex + 37;
        stateBase = i3 % 128;
        int i4 = i3 % 2;
        if (fragment != null && fragment.isActive()) {
            // The inbox-entry event is logged with the label "Sr:MYOR" before NotificationActivity
            // starts.
            AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.ENTERINBOX.getGaTagName(), "Sr:MYOR");
            fragment.startActivity(new Intent(fragment.getActivity(), NotificationActivity.class));
        }
        int i5 = stateIndex + 15;
        stateBase = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Unlike most methods here, this one checks getActivity() rather than isActive(). A null
     * fragment or a null activity returns without starting SettingsActivity.
     */
    public static void openSettings(NorviTixSuperFragment fragment) {
        int i = 2 % 2;
        int i1 = stateIndex + 39;
        int i2 = i1 % 128;
        stateBase = i2;
        int i3 = i1 % 2;
        if (fragment == null) {
            i2 += 115;
            stateIndex = i2 % 128;
            int i4 = i2 % 2;
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        fragment.startActivity(new Intent(activity, SettingsActivity.class));
    }

    /**
     * Opens the bookmarks screen in POI mode. Note the key order: the int regionId is written
     * under "countryId", and count is written under "regionId".
     */
    static void openBookmarks(NorviTixSuperFragment fragment, String ssoUserID, ProfileBean profileBean, int regionId, int count, String countryId) {
        int i2 = 2 % 2;
        if (fragment != null && fragment.isActive()) {
            Intent bookmarkIntent = new Intent(fragment.getActivity(), com.norvitix.android.ui.activity.bookmarks.BookmarksActivity.class);
            bookmarkIntent.putExtra("isPoi", true);
            bookmarkIntent.putExtra("entrance_type", "MyOr");
            bookmarkIntent.putExtra("sso_user_id", ssoUserID);
            bookmarkIntent.putExtra("country_id", countryId);
            bookmarkIntent.putExtra("GASource", "Profile");
            // The three region-id lists are cast to ArrayList, so ProfileBean must return
            // ArrayList instances. With a null profileBean, these extras are simply absent.
            if (profileBean != null) {
                int i3 = stateIndex + 35;
                stateBase = i3 % 128;
                int i4 = i3 % 2;
                bookmarkIntent.putIntegerArrayListExtra("ACTIVE_COUPON_BOOKMARK_REGIONS", (ArrayList) profileBean.getActiveCouponBookmarkRegionIds());
                bookmarkIntent.putIntegerArrayListExtra("ACTIVE_POI_BOOKMARK_REGIONS", (ArrayList) profileBean.getActivePoiBookmarkRegionIds());
                bookmarkIntent.putIntegerArrayListExtra("ACTIVE_VOUCHER_BOOKMARK_REGIONS", (ArrayList) profileBean.getActiveVoucherBookmarkRegionIds());
            }
            bookmarkIntent.putExtra("countryId", regionId);
            bookmarkIntent.putExtra("regionId", count);
            fragment.startActivity(bookmarkIntent);
        }
        int i3 = stateIndex + 113;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static void openReviews(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, String ssoUserID, int regionId, String countryId) {
        int i1 = 2 % 2;
        int i = stateBase + 59;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (fragment != null) {
            if (!fragment.isActive()) {
                int i3 = stateBase + 31;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
            } else {
                // The country list goes into a Bundle merged by putExtras, while the other values
                // are set on the Intent directly. All of them end up in the same extras.
                Intent i2 = new Intent(fragment.getActivity(), com.norvitix.android.ui.activity.review.ReviewsActivity.class);
                i2.putExtra("sso_user_id", ssoUserID);
                Bundle args = new Bundle();
                args.putParcelableArrayList("profile_country_list", countryModels);
                i2.putExtra("GASource", "Profile");
                i2.putExtra("country_id", countryId);
                i2.putExtra("countryId", regionId);
                i2.putExtras(args);
                fragment.startActivity(i2);
            }
        }
    }

    /**
     * Opens GatheringActivity with the country list and region id in one Bundle. These are the
     * same two keys that MyOrderActivity and MyBookingActivity receive.
     */
    public static void openGatherings(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, int regionId) {
        int i1 = 2 % 2;
        if (fragment != null) {
            int i = stateBase + 77;
            stateIndex = i % 128;
            int i3 = i % 2;
            if (fragment.isActive()) {
                Intent i2 = new Intent(fragment.getActivity(), GatheringActivity.class);
                Bundle args = new Bundle();
                args.putParcelableArrayList("profile_country_list", countryModels);
                args.putInt("countryId", regionId);
                i2.putExtras(args);
                fragment.startActivity(i2);
                int i4 = stateBase + 79;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    public static void openMyOrders(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, int regionId) {
        int i1 = 2 % 2;
        int i = stateIndex + 27;
        stateBase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (fragment != null && fragment.isActive()) {
            Intent i2 = new Intent(fragment.getActivity(), MyOrderActivity.class);
            Bundle args = new Bundle();
            args.putParcelableArrayList("profile_country_list", countryModels);
            args.putInt("countryId", regionId);
            i2.putExtras(args);
            fragment.startActivity(i2);
            int i3 = stateBase + 7;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Overload that always passes false, so no redeemed flag or page index is sent.
     */
    public static void openVouchers(NorviTixSuperFragment fragment, int regionId) {
        int i1 = 2 % 2;
        int i2 = stateIndex + 103;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
        openVouchers(fragment, regionId, false);
        int i4 = stateIndex + 103;
        stateBase = i4 % 128;
        int i5 = i4 % 2;
    }

    public static void openVouchers(NorviTixSuperFragment fragment, int regionId, boolean markRedeemed) {
        int i1 = 2 % 2;
        int i = stateBase + 89;
        stateIndex = i % 128;
        int i3 = i % 2;
        if (fragment != null && fragment.isActive()) {
            // The analytics event is skipped when the caller is MyOrBoxFragment. Otherwise its
            // label is the city id that RegionManager maps from regionId, followed by "; sr:myor".
            if (!(fragment instanceof MyOrBoxFragment)) {
                AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORVOUCHER.getGaTagName(), "CityID:" + RegionManager.getInstance(fragment.getActivity()).getCityId(regionId) + "; sr:myor");
                int i4 = stateIndex + 125;
                stateBase = i4 % 128;
                int i5 = i4 % 2;
            }
            Intent intent = new Intent(fragment.getActivity(), com.norvitix.android.ui.activity.voucher.MyVoucherActivity.class);
            Bundle args = new Bundle();
            args.putInt("countryId", regionId);
            // pageIndex 1 and the redeemed flag are added only when markRedeemed is true.
            if (markRedeemed) {
                args.putInt("pageIndex", 1);
                args.putBoolean("mark_trd_party_voucher_redeemed", markRedeemed);
            }
            intent.putExtras(args);
            fragment.startActivity(intent);
        }
    }

    /**
     * dispatch case 4, reached from openMyBookings. objs are the fragment, an ArrayList of
     * CountryModel and a Number region id. It returns null because dispatch only passes the result
     * through.
     */
    private static Object openMyBookingList(Object[] objs) {
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) objs[0];
        ArrayList<CountryModel> countryModels = (ArrayList) objs[1];
        int regionId = ((Number) objs[2]).intValue();
        int i1 = 2 % 2;
        int i2 = stateIndex + 85;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
        if (fragment != null && fragment.isActive()) {
            Intent i = new Intent(fragment.getActivity(), MyBookingActivity.class);
            Bundle args = new Bundle();
            args.putParcelableArrayList("profile_country_list", countryModels);
            args.putInt("countryId", regionId);
            i.putExtras(args);
            fragment.startActivity(i);
            int i4 = stateBase + 5;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
        return null;
    }

    /**
     * Uses the same extras as openJournalVideos, but for JournalPhotoActivity. countryId is set on
     * the Intent after putExtras.
     */
    static void openJournalPhotos(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, String ssoUserID, int regionId, String countryId) {
        int i1 = 2 % 2;
        if (fragment != null) {
            int i2 = stateIndex + 103;
            stateBase = i2 % 128;
            int i3 = i2 % 2;
            if (fragment.isActive()) {
                Intent i = new Intent(fragment.getActivity(), JournalPhotoActivity.class);
                Bundle args = new Bundle();
                args.putParcelableArrayList("profile_country_list", countryModels);
                args.putString("sso_user_id", ssoUserID);
                args.putString("country_id", countryId);
                i.putExtras(args);
                i.putExtra("countryId", regionId);
                fragment.startActivity(i);
                int i4 = stateBase + 19;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    /**
     * Mirrors openJournalPhotos, but targets JournalVideoActivity.
     */
    static void openJournalVideos(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, String ssoUserID, int regionId, String countryId) {
        int i1 = 2 % 2;
        int index = stateIndex;
        int i2 = index + 7;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
        if (fragment != null) {
            index += 5;
            stateBase = index % 128;
            int i4 = index % 2;
            if (fragment.isActive()) {
                Intent i = new Intent(fragment.getActivity(), JournalVideoActivity.class);
                Bundle args = new Bundle();
                args.putParcelableArrayList("profile_country_list", countryModels);
                args.putString("sso_user_id", ssoUserID);
                args.putString("country_id", countryId);
                i.putExtras(args);
                i.putExtra("countryId", regionId);
                fragment.startActivity(i);
            }
        }
    }

    /**
     * Opens BioDetailActivity with the user's name, bio, level, region and badges. badgeIcon is
     * cast to ArrayList, so any other List implementation throws ClassCastException.
     */
    public static void openBioDetail(NorviTixSuperFragment fragment, String userName, String bio, String userLevel, String userRegion, List<PhotoModel> badgeIcon) {
        int i = 2 % 2;
        int index = stateIndex;
        int i1 = index + 99;
        stateBase = i1 % 128;
        int i2 = i1 % 2;
        if (fragment != null) {
            index += 125;
            stateBase = index % 128;
            int i3 = index % 2;
            if (!fragment.isActive()) {
                int i4 = stateBase + 77;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
            } else {
                Intent intent = new Intent(fragment.getActivity(), com.norvitix.android.ui.activity.profile.overview.BioDetailActivity.class);
                intent.putExtra("user_name", userName);
                intent.putExtra("bio", bio);
                intent.putExtra("user_level", userLevel);
                intent.putExtra("user_region", userRegion);
                intent.putParcelableArrayListExtra("badge_icon", (ArrayList) badgeIcon);
                fragment.startActivity(intent);
                int i4 = stateIndex + 17;
                stateBase = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 3 / 5;
                }
            }
        }
    }

    /**
     * Overload without a region. It sends -1, which openProfileActivity treats as no region, so no
     * regionId extra is added.
     */
    public static void openProfile(Context context, String ssoUserId, String gaSource, String userId, String poiId, String mediaId, String gasn) {
        int i = 2 % 2;
        int i1 = stateIndex + 51;
        stateBase = i1 % 128;
        if (i1 % 2 != 0) {
            dispatch(new Object[]{context, ssoUserId, gaSource, userId, poiId, mediaId, gasn, Integer.valueOf(-1)}, -2009131186, 2009131186, -1);
            throw null;
        }
        dispatch(new Object[]{context, ssoUserId, gaSource, userId, poiId, mediaId, gasn, Integer.valueOf(-1)}, -2009131186, 2009131186, -1);
    }

    /**
     * Default target of dispatch. objs must hold a Context, six Strings and a Number, in that
     * order. A null context returns before any Intent is built.
     */
    private static Object openProfileActivity(Object[] objs) {
        Context context = (Context) objs[0];
        String ssoUserId = (String) objs[1];
        String gaSource = (String) objs[2];
        String userId = (String) objs[3];
        String poiId = (String) objs[4];
        String mediaId = (String) objs[5];
        String gasn = (String) objs[6];
        int regionId = ((Number) objs[7]).intValue();
        int i = 2 % 2;
        int i1 = stateBase + 69;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("sso_user_id", ssoUserId);
        intent.putExtra("GASource", gaSource);
        intent.putExtra("userId", userId);
        intent.putExtra("poiId", poiId);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("GASN", gasn);
        // -1 is the no-region sentinel. Any other value, 0 included, is put as regionId.
        if (regionId != -1) {
            int i3 = stateIndex + 37;
            stateBase = i3 % 128;
            if (i3 % 2 != 0) {
                intent.putExtra("regionId", regionId);
                int i4 = 97 / 0;
            } else {
                intent.putExtra("regionId", regionId);
            }
        }
        context.startActivity(intent);
        return null;
    }

    /**
     * Opens FollowActivity in followers mode (follower true). openFollowing sends the same keys
     * with false.
     */
    public static void openFollowers(NorviTixSuperFragment fragment, String ssoUserID, int regionId, String countryId) {
        int i1 = 2 % 2;
        if (fragment != null) {
            int i = stateIndex + 47;
            stateBase = i % 128;
            int i3 = i % 2;
            if (fragment.isActive()) {
                Intent i2 = new Intent(fragment.getActivity(), FollowActivity.class);
                i2.putExtra("follower", true);
                i2.putExtra("sso_user_id", ssoUserID);
                i2.putExtra("countryId", regionId);
                i2.putExtra("country_id", countryId);
                fragment.startActivity(i2);
            }
        }
        int i4 = stateIndex + 105;
        stateBase = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * dispatch case 1, from openFollowingList. objs are the fragment, the user id, a Number
     * written as "countryId" and a String written as "country_id".
     */
    private static Object openFollowing(Object[] objs) {
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) objs[0];
        String ssoUserID = (String) objs[1];
        int countryId = ((Number) objs[2]).intValue();
        String countryId1 = (String) objs[3];
        int i = 2 % 2;
        int i1 = stateBase + 21;
        stateIndex = i1 % 128;
        int i3 = i1 % 2;
        if (fragment != null) {
            if (!fragment.isActive()) {
                int i4 = stateBase + 1;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
            } else {
                Intent i2 = new Intent(fragment.getActivity(), FollowActivity.class);
                i2.putExtra("follower", false);
                i2.putExtra("sso_user_id", ssoUserID);
                i2.putExtra("countryId", countryId);
                i2.putExtra("country_id", countryId1);
                fragment.startActivity(i2);
            }
        }
        return null;
    }

    /**
     * Starts the country switcher for result 10006, but only with a non-null list. The list is
     * cast to ArrayList for the extra, and GASource is fixed to "Activity".
     */
    static void openCountrySwitch(NorviTixSuperFragment fragment, List<CountryModel> countryModels, int regionId) {
        int i1 = 2 % 2;
        int i2 = stateIndex + 47;
        stateBase = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (fragment != null && fragment.isActive() && countryModels != null) {
            Intent i = new Intent(fragment.getActivity(), ProfileCountrySwitchActivity.class);
            i.putExtra("profile_country_list", (ArrayList) countryModels);
            i.putExtra("countryId", regionId);
            i.putExtra("GASource", "Activity");
            fragment.startActivityForResult(i, 10006);
        }
        int i3 = stateBase + 63;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Opens the enlarged photo viewer at selectedIndex. Nothing happens unless photoModels is
     * non-null and selectedIndex lies in 0..size-1.
     */
    public static void openPhotoDetail(int v, NorviTixSuperFragment fragment, List<PhotoModel> photoModels, int selectedIndex) {
        int i2 = 2 % 2;
        int i3 = stateBase + 33;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        if (fragment != null && fragment.isActive()) {
            int index = stateIndex;
            int i5 = index + 123;
            stateBase = i5 % 128;
            int i6 = i5 % 2;
            if (photoModels != null && selectedIndex >= 0) {
                index += 29;
                stateBase = index % 128;
                if (index % 2 != 0) {
                    photoModels.size();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (selectedIndex < photoModels.size()) {
                    PhotoModel selectedPhoto = photoModels.get(selectedIndex);
                    if (selectedPhoto != null) {
                        // Analytics are sent only for a non-null selected photo. The event and the
                        // info handed to ImageScaleActivity both use its POI and region ids.
                        AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName() + " label=POIID:" + selectedPhoto.getPoiId() + "; CityID:" + selectedPhoto.getRegionId() + "; PhotoID:" + selectedPhoto.getPhotoId() + "; Sr:Activity");
                        ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + selectedPhoto.getPoiId() + "; CityID:" + selectedPhoto.getRegionId() + "; Sr:Activity");
                    }
                    // A new, unattached View serves as the shared element, and its tag carries the
                    // selected index.
                    View sharedElement = new View(fragment.getActivity());
                    sharedElement.setTag(Integer.valueOf(selectedIndex));
                    // v is passed through as the first argument, and the region comes from the
                    // selected photo.
                    ImageScaleActivity.startFromActivityWithRegion(v, fragment.getActivity(), sharedElement, photoModels, true, false, 0, false, false, photoModels.get(selectedIndex).getRegionId(), false);
                }
            }
        }
    }

    /**
     * BookmarkPoiActivity gets no extras. Instead, poiModels is kept in the static poiList, where
     * it stays referenced until the next call replaces it.
     */
    static void openBookmarkPoi(NorviTixSuperFragment fragment, List<PoiModel> poiModels) {
        int i = 2 % 2;
        int base = stateBase;
        int i1 = base + 87;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        if (fragment != null) {
            base += 69;
            stateIndex = base % 128;
            if (base % 2 == 0) {
                fragment.isActive();
                ((Object) null).hashCode();
                throw null;
            }
            // Both isActive() and a non-null activity are required before the list is stored.
            if (fragment.isActive() && fragment.getActivity() != null) {
                poiList = poiModels;
                fragment.startActivity(new Intent(fragment.getActivity(), BookmarkPoiActivity.class));
                int i3 = stateIndex + 33;
                stateBase = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * dispatch case 5, from startPhoneRegister. Opens the login screen in phone-registration-only
     * mode under the caller's own request code.
     */
    private static Object openPhoneRegister(Object[] objs) {
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) objs[0];
        int requestCode = ((Number) objs[1]).intValue();
        int i1 = 2 % 2;
        if (fragment != null) {
            int i2 = stateBase + 89;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                fragment.isActive();
                throw null;
            }
            if (fragment.isActive()) {
                Intent i = new Intent(fragment.getActivity(), ORLoginActivity.class);
                i.putExtra("registerPhoneOnly", true);
                fragment.startActivityForResult(i, requestCode);
                int i3 = stateIndex + 45;
                stateBase = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        return null;
    }

    public static void openReviewDetail(NorviTixSuperFragment fragment, ReviewModel review, String gaSource) {
        int i1 = 2 % 2;
        int index = stateIndex;
        int i2 = index + 35;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
        if (fragment != null) {
            index += 9;
            stateBase = index % 128;
            int i4 = index % 2;
            // Nothing opens unless both review and gaSource are non-null.
            if (fragment.isActive() && review != null && gaSource != null) {
                // The review is wrapped in a one-item list stored in ReviewDetailManager under the
                // fragment's hashCode. That same hash and currentIndex 0 go into the Intent.
                ArrayList<ReviewModel> reviews = new ArrayList<>();
                reviews.add(review);
                Intent i = new Intent(fragment.getActivity(), Sr2ReviewDetailActivity.class);
                i.putExtra("currentIndex", 0);
                i.putExtra("hashcode", fragment.hashCode());
                ReviewDetailManager.getInstance().putReviews(fragment.hashCode(), reviews);
                if (review.poi != null) {
                    int i5 = stateBase + 17;
                    stateIndex = i5 % 128;
                    int i6 = i5 % 2;
                    // The title falls back to the review-section string when the POI is missing or
                    // its name is empty.
                    if (!StringUtils.isEmpty(review.poi.name)) {
                        int i7 = stateBase + 19;
                        stateIndex = i7 % 128;
                        if (i7 % 2 == 0) {
                            i.putExtra("title", review.poi.name);
                            int i8 = 6 / 0;
                        } else {
                            i.putExtra("title", review.poi.name);
                        }
                    } else {
                        i.putExtra("title", fragment.getString(com.daltelor.R.string.restaurant_info_review_section));
                    }
                } else {
                    i.putExtra("title", fragment.getString(com.daltelor.R.string.restaurant_info_review_section));
                }
                // Example: reviewId 57 gives reviewType 10, while a reviewId of 0 or below gives
                // 2.
                i.putExtra("reviewType", review.reviewId > 0 ? 10 : 2);
                i.putExtra("GASource", gaSource);
                i.putExtra(Sr2ReviewDetailActivity.EXTRA_SHOW_POI_INFO, true);
                i.putExtra("TEMP_REGION_ID_KEY", review.regionId);
                // The screen view uses the current city from RegionManager, whereas the event
                // after startActivity uses review.regionId.
                AnalyticsTracker.getInstance().trackScreen(fragment.getActivity(), GAScreenNameEnum.SR2ReviewShopId.getGaTagName() + "POIID:" + review.poiId + ";reviewId:" + review.reviewId + "; CityID:" + RegionManager.getInstance(fragment.getContext()).getCurrentCityId());
                fragment.startActivity(i);
                AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIREVIEWDETAILS.getGaTagName(), "POIID:" + review.poiId + "; CityID:" + review.regionId + "; RvwID:" + review.reviewId + "; Sr:" + gaSource);
            }
        }
    }

    /**
     * dispatch case 3, from openPhotoComments. With an active fragment and a non-null photo, it
     * opens comments using the photo's media, photo, review and POI ids.
     */
    private static Object openCommentsFromPhoto(Object[] objs) {
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) objs[0];
        PhotoModel photo = (PhotoModel) objs[1];
        int i = 2 % 2;
        int i1 = stateBase + 91;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (fragment != null && fragment.isActive()) {
            int i2 = stateIndex + 103;
            stateBase = i2 % 128;
            int i3 = i2 % 2;
            if (photo != null) {
                CommentsActivity.startComments(0, fragment.getActivity(), photo.getMediaId(), photo.getPhotoId(), photo.getReviewId(), photo.getPoiId());
                int i4 = stateIndex + 23;
                stateBase = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        int i2 = stateBase + 31;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Requires an active fragment, a non-null POI and a non-null user id.
     */
    static void openSr2(NorviTixSuperFragment fragment, PoiModel poi, String ssoUserID) {
        int i = 2 % 2;
        if (fragment != null) {
            int i1 = stateIndex + 33;
            stateBase = i1 % 128;
            int i2 = i1 % 2;
            if (fragment.isActive()) {
                int i3 = stateIndex + 55;
                stateBase = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (poi != null && ssoUserID != null) {
                    AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.ORACTIVITYGETPOI.getGaTagName(), "CityID:" + poi.regionId + "; POIID:" + poi.poiId + "; UserID:" + ssoUserID);
                    Intent intent = new Intent(fragment.getActivity(), Sr2Activity.class);
                    Bundle args = new Bundle();
                    // Only poiId and isPaidAccount are copied into a new PoiModel for the extra.
                    // Other fields of poi are not sent to Sr2Activity.
                    PoiModel poiModel = new PoiModel();
                    poiModel.poiId = poi.poiId;
                    poiModel.isPaidAccount = poi.isPaidAccount;
                    args.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
                    // savehistory is set only when AuthStore reports a non-guest user. Guests get
                    // no such key.
                    if (!com.norvitix.android.network.store.AuthStore.getIsGuest()) {
                        args.putBoolean("savehistory", true);
                    }
                    intent.putExtras(args);
                    fragment.startActivity(intent);
                }
            }
        }
    }

    /**
     * Opens the booking detail screen for result 2000 with type 1 and the label "Sr:Reminder". A
     * null fragment, an inactive fragment or a null item opens nothing.
     */
    static void openBookingDetail(NorviTixSuperFragment fragment, BookingModel item, int regionId) {
        int i1 = 2 % 2;
        int i = stateBase + 61;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i3 = 81 / 0;
            if (fragment == null) {
                return;
            }
        } else if (fragment == null) {
            return;
        }
        if (fragment.isActive()) {
            int i3 = stateIndex + 63;
            stateBase = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            if (item != null) {
                Intent i2 = new Intent(fragment.getContext(), BookingDetailActivity.class);
                Bundle args = new Bundle();
                args.putString("bookingId", item.getBookingId());
                args.putInt("bookingg_type", 1);
                args.putString("gaTagLabelName", "Sr:Reminder");
                args.putInt("countryId", regionId);
                i2.putExtras(args);
                fragment.startActivityForResult(i2, 2000);
                int i4 = stateBase + 19;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    static void openBookingEdit(NorviTixSuperFragment fragment, BookingModel item, int regionId) {
        int i1 = 2 % 2;
        // There are no null checks here: fragment and item are dereferenced directly, so both must
        // be non-null.
        Intent intent = new Intent(fragment.getActivity(), BookingEditActivity.class);
        Bundle args = new Bundle();
        args.putInt("timeSlotId", item.getTimeSlotId());
        args.putInt("seat", item.getSeat());
        args.putString("timeSlot", item.getTimeSlot());
        // The POI, countryId and poi_id extras are added only when the booking has a POI.
        if (item.getPoi() != null) {
            int i2 = stateIndex + 47;
            stateBase = i2 % 128;
            if (i2 % 2 != 0) {
                args.putParcelable("PARAM_POI_MODEL_KEY", item.getPoi());
                args.putInt("countryId", regionId);
                args.putInt("poi_id", item.getPoi().poiId);
                throw null;
            }
            args.putParcelable("PARAM_POI_MODEL_KEY", item.getPoi());
            args.putInt("countryId", regionId);
            args.putInt("poi_id", item.getPoi().poiId);
        }
        String y = item.getBookingDate();
        // The decoded length comes from the platform's maximum drawing cache size. It must fall
        // between 0 and 12, the char count that six ints decode to.
        int length = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int[] data = {771585500, -1865408148, -1011602275, -1047745369, 1418301453, -1839004914};
        Object[] out = new Object[1];
        decryptString(length, data, out);
        // The booking date is reformatted with the decoded string and stored as booking_date.
        String x = DateTimeUtils.formatDate(y, ((String) out[0]).intern());
        args.putString("booking_date", x);
        args.putBoolean("is_edit_booking", true);
        args.putString("bookingId", item.getBookingId());
        // This regionId is the booking's own region as a String, separate from the int countryId
        // above.
        args.putString("regionId", String.valueOf(item.getRegionId()));
        args.putString("referenceId", item.getBookingRefId());
        intent.putExtras(args);
        // Shares request code 2000 with openBookingDetail, so a single result handler sees both.
        fragment.startActivityForResult(intent, 2000);
        int i3 = stateIndex + 75;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * dispatch case 2, from confirmCancelBooking. Shows a yes/no cancel-booking dialog whose
     * positive button is wired to a CampaignEventModel built from the fragment and the booking.
     */
    private static Object showCancelBookingDialog(Object[] objs) {
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) objs[0];
        BookingModel booking = (BookingModel) objs[1];
        ((Number) objs[2]).intValue();
        int i = 2 % 2;
        com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment dialog = new com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        String title = fragment.getString(com.daltelor.R.string.tablemap_booking_cancel_booking);
        String message = fragment.getString(com.daltelor.R.string.tablemap_booking_cancel_booking_alert);
        bundle.putString("positiveBtnString", fragment.getString(com.daltelor.R.string.yes));
        bundle.putString("negativeBtnString", fragment.getString(com.daltelor.R.string.no));
        bundle.putString("title", title);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        dialog.setPositiveClickListener(new CampaignEventModel(fragment, booking));
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state. fragment.getActivity() must be non-null here.
        fragment.getActivity().getSupportFragmentManager().beginTransaction().add(dialog, com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
        int i1 = stateIndex + 75;
        stateBase = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * dispatch case 6, from updateProfileBooking. Passes the booking to
     * ProfileFragment.updateBooking, and any other fragment type is ignored.
     */
    private static Object refreshProfileBookings(Object[] objs) {
        NorviTixSuperFragment fragment = (NorviTixSuperFragment) objs[0];
        BookingModel item = (BookingModel) objs[1];
        View sender = (View) objs[2];
        int i = 2 % 2;
        if (fragment instanceof ProfileFragment) {
            int i1 = stateBase + 79;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            ((ProfileFragment) fragment).updateBooking(item);
            int i3 = stateIndex + 19;
            stateBase = i3 % 128;
            int i4 = i3 % 2;
        }
        int i1 = stateIndex + 75;
        stateBase = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    static void openOfferDetail(NorviTixSuperFragment fragment, TMOfferModel item) {
        int i = 2 % 2;
        int index = stateIndex;
        int i1 = index + 3;
        stateBase = i1 % 128;
        if (i1 % 2 != 0) {
            int i3 = 67 / 0;
            if (fragment == null) {
                return;
            }
        } else if (fragment == null) {
            return;
        }
        index++;
        stateBase = index % 128;
        if (index % 2 != 0) {
            boolean active = fragment.isActive();
            int i3 = 19 / 0;
            if (!active) {
                return;
            }
        } else if (!fragment.isActive()) {
            return;
        }
        // Nothing opens for a null or inactive fragment, or for a null item.
        if (item != null) {
            Intent i2 = new Intent(fragment.getContext(), OfferDetailActivity.class);
            Bundle args = new Bundle();
            // Example: an empty transfer code sends couponId only. A non-empty code sends
            // transferCode and entityId instead. regionId is added in both cases.
            if (StringUtils.isEmpty(item.getTransferCode())) {
                int i3 = stateIndex + 23;
                stateBase = i3 % 128;
                if (i3 % 2 != 0) {
                    args.putInt("couponId", item.getCouponId());
                    int i4 = 42 / 0;
                } else {
                    args.putInt("couponId", item.getCouponId());
                }
            } else {
                args.putString("transferCode", item.getTransferCode());
                args.putInt("entityId", item.getEntityId());
            }
            args.putInt("regionId", item.getRegionId());
            i2.putExtras(args);
            fragment.startActivity(i2);
        }
    }

    /**
     * Logs a job-applied event, labelled "Sr:mypop" when called from MyOrBoxFragment and "Sr:MYOR"
     * otherwise. It then opens the MyJob route through MpSdkManager.
     */
    public static void openJobs(NorviTixSuperFragment fragment, int regionId) {
        int i1 = 2 % 2;
        if (fragment != null && fragment.isActive()) {
            if (fragment instanceof MyOrBoxFragment) {
                AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBAPPLIED.getGaTagName(), "CityID:" + regionId + "; Sr:mypop");
                int i = stateBase + 47;
                stateIndex = i % 128;
                if (i % 2 == 0) {
                    int i3 = 4 % 5;
                }
            } else {
                AnalyticsTracker.getInstance().trackEvent(fragment.getContext(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBAPPLIED.getGaTagName(), "CityID:" + regionId + "; Sr:MYOR");
                int i2 = stateBase + 103;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
            }
            MpSdkManager.Companion.getMpSdk().open("openjob", MpSdkRouteName.MyJob.toString());
        }
    }

    /**
     * There are no null checks. The extras of bundle are copied onto the Intent, and context
     * starts PremiumMenuDetailActivity directly.
     */
    public static void openPremiumMenu(Context context, Bundle bundle) {
        int i = 2 % 2;
        Intent intent = new Intent(context, PremiumMenuDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        int i1 = stateBase + 91;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Launches MyPointActivity through the given launcher, so the result goes to whoever
     * registered it. Example: preopenPartner 3 sends preopen_partner 3 and no type. preopenPartner
     * 0 sends membershipPointType set to type.
     */
    public static void openMyPoint(ActivityResultLauncher<Intent> actReg, Context context, String type, int preopenPartner) {
        int i1 = 2 % 2;
        Intent iMyPointActivity = new Intent(context, com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity.class);
        iMyPointActivity.putExtra("isBinded", false);
        if (preopenPartner != 0) {
            int i2 = stateIndex + 43;
            stateBase = i2 % 128;
            int i3 = i2 % 2;
            iMyPointActivity.putExtra("preopen_partner", preopenPartner);
        } else {
            iMyPointActivity.putExtra("membershipPointType", type);
            int i2 = stateIndex + 85;
            stateBase = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 4 / 4;
            }
        }
        iMyPointActivity.putExtra("finishSelf", true);
        actReg.launch(iMyPointActivity);
    }

    static void updateProfileBooking(NorviTixSuperFragment fragment, BookingModel item, View sender) {
        // 2022774581 + (-2022774575) = 6 selects refreshProfileBookings. The timestamp passed as c
        // does not change the case.
        dispatch(new Object[]{fragment, item, sender}, 2022774581, -2022774575, (int) System.currentTimeMillis());
    }

    public static void openProfile(Context context, String ssoUserId, String gaSource, String userId, String poiId, String mediaId, String gasn, int regionId) {
        // The selector sums to 0, the default case, so openProfileActivity receives regionId as
        // the eighth element.
        dispatch(new Object[]{context, ssoUserId, gaSource, userId, poiId, mediaId, gasn, Integer.valueOf(regionId)}, -2009131186, 2009131186, regionId);
    }

    static void openPhotoComments(NorviTixSuperFragment fragment, PhotoModel photo) {
        // -1223363700 + 1223363703 = 3 selects openCommentsFromPhoto.
        dispatch(new Object[]{fragment, photo}, -1223363700, 1223363703, (int) System.currentTimeMillis());
    }

    static void startPhoneRegister(NorviTixSuperFragment fragment, int requestCode) {
        // -1799364180 + 1799364185 = 5 selects openPhoneRegister.
        dispatch(new Object[]{fragment, Integer.valueOf(requestCode)}, -1799364180, 1799364185, requestCode);
    }

    static void openFollowingList(NorviTixSuperFragment fragment, String ssoUserID, int countryId, String countryId1) {
        // -1478826059 + 1478826060 = 1 selects openFollowing.
        dispatch(new Object[]{fragment, ssoUserID, Integer.valueOf(countryId), countryId1}, -1478826059, 1478826060, countryId);
    }

    public static void openMyBookings(NorviTixSuperFragment fragment, ArrayList<CountryModel> countryModels, int regionId) {
        // 1222525992 - 1222525988 = 4 selects openMyBookingList.
        dispatch(new Object[]{fragment, countryModels, Integer.valueOf(regionId)}, 1222525992, -1222525988, regionId);
    }

    public static void confirmCancelBooking(NorviTixSuperFragment fragment, BookingModel booking, int regionId) {
        // 1499330401 - 1499330399 = 2 selects showCancelBookingDialog.
        dispatch(new Object[]{fragment, booking, Integer.valueOf(regionId)}, 1499330401, -1499330399, regionId);
    }
}
