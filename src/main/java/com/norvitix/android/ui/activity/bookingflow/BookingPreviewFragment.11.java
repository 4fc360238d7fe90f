package com.norvitix.android.ui.activity.bookingflow;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewFragment;
import com.norvitix.android.ui.activity.takeaway.themeListing.SearchPoiActivity;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingOfferType;
import java.util.ArrayList;
import java.util.regex.Pattern;
import unnamed.Fn;
import unnamed.ImmutableList;
import unnamed.badPositionIndexes;
import unnamed.checkPositionIndex;
import unnamed.copy;
import unnamed.payV2;
import unnamed.value;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener,
		TimePicker.TimePickerCallback, View.OnFocusChangeListener
{
	public static String IconCompatParcelizer = "booking_time_slot_model";
	public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
	public static int read = 1114;

	private TextView AppCompatActivity;
	public View ComponentActivity$2;
	private View Experimental$Level;
	BookingModel ImmLeaksCleaner;
	private TextView Keep;
	public CheckBox MediaBrowserCompat$ItemReceiver;
	protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
	public View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
	protected String MediaMetadataCompat;
	protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
	public EditText ParcelableVolumeInfo;
	private value R$anim;
	protected int R$attr;
	protected SwipeRefreshLayout R$color;
	protected TMOfferModel R$id;
	protected String R$integer;
	public View R$layout;
	public View RatingCompat;
	private View create;
	private TextView getResources;
	public NestedScrollView getSavedStateRegistry;
	EditText getSupportActionBar;
	TextView onConfigurationChanged;
	private TextView onCreateSupportNavigateUpTaskStack;
	private String onDestroy;
	View onKeyDown;
	private TextView onMenuItemSelected;
	protected Dialog onRetainCustomNonConfigurationInstance;
	protected PoiModel onRetainNonConfigurationInstance;
	EditText onSupportContentChanged;
	private View performMenuItemShortcut;
	private RecyclerView setCursor;
	private TextView setHasDecor;
	private TextView setMultiChoiceItems;
	private View setNegativeButton;
	private TextView setNeutralButton;
	/**
	 * Region passed as the first argument of every preview request.
	 */
	protected int onCreate = mRegionID;
	protected boolean ComponentActivity$3 = false;
	protected TMOfferModel R$dimen = null;
	private boolean addContentView = false;
	private boolean setRecycleOnMeasureEnabled = true;
	private boolean setOnKeyListener = false;
	protected boolean getLastCustomNonConfigurationInstance = false;
	protected View.OnClickListener R$drawable = new FullServiceSettleAccountsQRCodePreviewFragment.RemoteActionCompatParcelizer(this);
	protected IResponseHandler<BookingTimeSlotModel> access$001;
	private boolean setOnItemSelectedListener;
	private boolean setTitle;
	private boolean setPositiveButtonIcon;

	public final void ImmLeaksCleaner()
	{
		setRecycleOnMeasureEnabled = true;
		ComponentActivity$3 = true;
		R$color.setRefreshing(true);
		showLoadingView(0);
		loadData();
	}

	public static void RemoteActionCompatParcelizer(final NorviTixSuperActivity activity)
	{
		activity.onBackPressed();
	}

	public static void IconCompatParcelizer(final NorviTixSuperActivity activity)
	{
		activity.onBackPressed();
	}

	protected final void R$drawable()
	{
		// Needs a loaded time slot model. The view shows only when seat editing is disabled and at
		// least one booking menu exists.
		if (MediaSessionCompat$ResultReceiverWrapper.disableEditSeat && MediaSessionCompat$ResultReceiverWrapper.bookingMenu != null && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() > 0)
		{
			MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.setVisibility(View.VISIBLE);
		}
		else
		{
			MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.setVisibility(View.GONE);
		}
	}

	/**
	 * A null response is ignored. 30000 continues with the booking id and checksum, but only when
	 * arguments are present. 31000–31003 show a menu error dialog, and 500–560 are passed on with
	 * the request code. Any other code does nothing.
	 */
	protected final void RemoteActionCompatParcelizer(final BookingModel response, final int requestCode)
	{
		if (response == null)
		{
			return;
		}

		if (response.getReasonCode() == 30000)
		{
			if (response.getArguments() != null)
			{
				RemoteActionCompatParcelizer(response.getArguments().bookingId, response.getChecksum());
			}
		}
		else if (response.getReasonCode() == 31000 || response.getReasonCode() == 31001
				|| response.getReasonCode() == 31002 || response.getReasonCode() == 31003)
		{
			// The default text already covers 31000 and any unmatched code.
			String name = getString(R.string.booking_menu_invalid);
			if (response != null)
			{
				switch (response.getReasonCode())
				{
					case 31001:
						name = getString(R.string.booking_menu_sold_out);
						break;
					case 31002:
						name = getString(R.string.booking_menu_quantity_not_match_seat);
						break;
					case 31003:
						name = getString(R.string.booking_menu_not_enough_quota);
						break;
					case 31000:
						name = getString(R.string.booking_menu_invalid);
						break;
				}
			}
			showSingleConfirmButtonDialog(name, getString(R.string.ok), new checkPositionIndex(this), new payV2(this), true);
		}
		else if (response.getReasonCode() >= 500 && response.getReasonCode() <= 560)
		{
			AudioAttributesCompatParcelizer(requestCode, response);
		}
	}

	public final void R$color()
	{
		setTitle = true;
		showLoadingView(0);
		BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
	}

	public final void R$attr()
	{
		// Scrolls by a relative amount equal to the offer view's bottom. It does so only when some
		// menus have no quota and that view is shown.
		if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.noQuotaBookingMenuModels.size() > 0 && Experimental$Level.getVisibility() == View.VISIBLE)
		{
			getSavedStateRegistry.scrollBy(0, Experimental$Level.getBottom());
		}
	}

	/**
	 * Recomputes totalPrice only while the menu listing is selected. It sums quantity × price over
	 * items with a positive quantity: 2 × 150 plus 1 × 80 gives 380. An unselected listing keeps
	 * its old totalPrice. A false setListener also re-runs setOnItemSelectedListener().
	 */
	protected final void IconCompatParcelizer(boolean setListener)
	{
		if (MediaBrowserCompat$SearchResultReceiver == null)
		{
			return;
		}
		if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected)
		{
			// Reset first, so repeated calls replace the sum instead of adding to it.
			MediaBrowserCompat$SearchResultReceiver.totalPrice = 0;
			for (final BookingMenuModel menu : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels)
			{
				if (menu.quantity > 0)
				{
					MediaBrowserCompat$SearchResultReceiver.totalPrice += menu.quantity * menu.price;
				}
			}
		}
		if (!setListener)
		{
			setOnItemSelectedListener();
		}
		RemoteActionCompatParcelizer();
	}

	/**
	 * True when str holds at least one digit anywhere, so "ab3" passes, since find() is used
	 * rather than matches(). A null str throws.
	 */
	private static boolean AudioAttributesCompatParcelizer(final String str)
	{
		final Pattern pattern = Pattern.compile("\\d+");
		return pattern.matcher(str).find();
	}

	protected final void R$id()
	{
		if (R$dimen != null && R$dimen.isSelected)
		{
			rootView.findViewById(R.id.offer_layout_title).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
			Experimental$Level.setVisibility(View.VISIBLE);
			Experimental$Level.setTag(R.id.bookingGeneralOffer, MediaSessionCompat$ResultReceiverWrapper.offers);
			Experimental$Level.setTag(R.id.bookingWithMenu, MediaBrowserCompat$SearchResultReceiver);
			// Stored as an ordinal, so readers of this tag depend on the declaration order of
			// BookingOfferType.
			Experimental$Level.setTag(R.id.bookingOfferType, BookingOfferType.General.ordinal());
			setHasDecor.setText(R.string.tablemap_booking_offer);
			Keep.setText(R$dimen.title);

			if (R$dimen.deposit > 0)
			{
				setOnItemSelectedListener();
			}
			setNegativeButton();
		}
		else
		{
			R$layout();
		}
	}

	/**
	 * Menu and general offer are exclusive here, so the general offer is dropped first. Without a
	 * selected listing holding at least one menu item, this falls back to the plain selector
	 * layout.
	 */
	protected final void read(boolean setListener)
	{
		R$dimen = null;

		if (MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels == null || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() == 0)
		{
			R$layout();
			return;
		}

		rootView.findViewById(R.id.offer_layout_title).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
		Experimental$Level.setVisibility(View.VISIBLE);

		// Only BookingFlowFragment gets the editable wording and the view tags. Other subclasses
		// show the paid wording and a payment-record button.
		if ((this instanceof BookingFlowFragment))
		{
			// This text uses totalPrice as it stands on entry. The recomputation in
			// IconCompatParcelizer(setListener) runs only afterwards, so the label does not
			// reflect that sum until this method runs again.
			Keep.setText(getString(R.string.booking_form_prepaid_menu_offer_desc, onDestroy + Fn.read(MediaBrowserCompat$SearchResultReceiver.totalPrice)));
			setNeutralButton.setText(R.string.edit);

			Experimental$Level.setTag(R.id.bookingGeneralOffer, MediaSessionCompat$ResultReceiverWrapper.offers);
			Experimental$Level.setTag(R.id.bookingWithMenu, MediaBrowserCompat$SearchResultReceiver);
			Experimental$Level.setTag(R.id.bookingOfferType, BookingOfferType.BookingMenu.ordinal());
		}
		else
		{
			Keep.setText(getString(R.string.booking_form_prepaid_menu_offer_paid_desc, onDestroy + Fn.read(MediaBrowserCompat$SearchResultReceiver.totalPrice)));
			setNeutralButton.setText(R.string.booking_detail_payment_record_detail_button);
		}

		setHasDecor.setText(R.string.booking_form_offer_layer_prepaid_menu_title);

		IconCompatParcelizer(setListener);
		R$integer();
	}

	/**
	 * The selector stays visible while any general offer or booking menu exists. Otherwise it
	 * stays visible only when the menu listing has items. The summary view is always hidden.
	 */
	protected final void R$layout()
	{
		if (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() <= 0)
		{
			if (MediaBrowserCompat$SearchResultReceiver == null || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels == null || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() <= 0)
			{
				rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
			}
			else
			{
				rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.VISIBLE);
			}
		}
		else
		{
			rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.VISIBLE);
		}

		Experimental$Level.setVisibility(View.GONE);

		R$anim();

		setNegativeButton();
	}

	private void R$anim()
	{
		// The title hides only when no source of offers remains and nothing is selected.
		if (onCreateSupportNavigateUpTaskStack.getVisibility() == View.GONE && MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.isEmpty() && (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() || R$dimen == null) && (MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected))
		{
			rootView.findViewById(R.id.offer_layout_title).setVisibility(View.GONE);
		}
		else
		{
			rootView.findViewById(R.id.offer_layout_title).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Guests skip the scroll, but the delayed task is still posted after 1000 ms.
	 */
	private void setCursor()
	{
		if (!AuthStore.getIsGuest())
		{
			getSavedStateRegistry.smoothScrollTo(0, rootView.findViewById(R.id.orther_offer_layout_title_layout).getBottom());
		}
		rootView.postDelayed(new ImmutableList(this), 1000L);
	}

	final void R$dimen()
	{
		// The booking menu is passed only from BookingFlowFragment. The result listener is
		// attached only when the factory returns a fragment.
		final BookingOfferLayerBottomSheetFragment fragment = BookingOfferLayerBottomSheetFragment.AudioAttributesCompatParcelizer.AudioAttributesCompatParcelizer(this, MediaSessionCompat$ResultReceiverWrapper.offers, (this instanceof BookingFlowFragment) ? MediaBrowserCompat$SearchResultReceiver : null, MediaSessionCompat$ResultReceiverWrapper.isEnableBookingMenuSeatCheck, MediaSessionCompat$ResultReceiverWrapper.regionId, MediaMetadataCompat, R$integer, R$attr, onRetainNonConfigurationInstance);
		if (fragment != null)
		{
			fragment.read = new SearchPoiActivity.RemoteActionCompatParcelizer(this);
		}
	}

	/**
	 * Applies the result of the offer layer. When noBookingOffer is set, any selection is cleared.
	 * Otherwise the last selected offer in the list wins, because the loop does not stop at the
	 * first. A selected general offer takes precedence over a booking menu with a positive
	 * totalPrice. When neither applies, the plain selector layout is shown.
	 */
	public final void write(ArrayList<TMOfferModel> offers, BookingMenuRootListingModel bookingMenu, final boolean noBookingOffer, final boolean isBookingMenu)
	{
		final TextView offerTypeView = onMenuItemSelected;
		getResources();
		// Opaque dark grey, in ARGB form.
		offerTypeView.setTextColor(0xFF3E3E3E);
		setOnKeyListener = noBookingOffer;

		if (noBookingOffer)
		{
			R$dimen = null;
			R$layout();
		}
		else
		{
			R$dimen = null;
			if (offers != null && offers.size() > 0)
			{
				for (final TMOfferModel offer : offers)
				{
					if (offer.isSelected)
					{
						R$dimen = offer;
					}
				}
			}
			MediaSessionCompat$ResultReceiverWrapper.offers = offers;
			MediaBrowserCompat$SearchResultReceiver = bookingMenu;

			if (R$dimen != null)
			{
				R$id();
			}
			else if (bookingMenu != null && bookingMenu.totalPrice > 0)
			{
				read(false);
			}
			else
			{
				R$layout();
			}
		}

		// One-shot scroll; the flag is cleared after use.
		if (addContentView)
		{
			setCursor();
			addContentView = false;
		}

		// The preselected menu id is consumed so later reloads do not apply it again.
		getArguments().remove("bookingMenuId");
		getLastCustomNonConfigurationInstance = false;

		// With promo codes and a booking-menu choice, the preview is fetched again. The flag makes
		// the next MediaBrowserCompat$ItemReceiver() call return early, once.
		if (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0 && isBookingMenu)
		{
			setPositiveButtonIcon = true;
			BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
		}
		else
		{
			setPositiveButtonIcon = false;
		}
	}

	public final void MediaBrowserCompat$ItemReceiver()
	{
		// Consumes the flag set by write(...), so this call is skipped exactly once.
		if (setPositiveButtonIcon)
		{
			setPositiveButtonIcon = false;
			return;
		}

		// The edit screen opens the offer sheet only for general offers. Other screens also open
		// it when booking menus exist.
		if (this instanceof BookingEditPreviewFragment && MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0)
		{
			R$dimen();
		}
		else if (!(this instanceof BookingEditPreviewFragment) && (MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0 || MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() > 0))
		{
			R$dimen();
		}
		else
		{
			if (addContentView)
			{
				setCursor();
				addContentView = false;
			}
		}
	}

	/**
	 * bookingId is added only when arguments exist, and regionId only once a booking is loaded.
	 */
	public final void write(final int offerId)
	{
		final Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
		intent.putExtra("offerId", offerId);

		final Bundle bundle = getArguments();
		if (bundle != null)
		{
			intent.putExtra("bookingId", bundle.getString("bookingId"));
		}
		if (ImmLeaksCleaner != null)
		{
			intent.putExtra("regionId", ImmLeaksCleaner.getRegionId());
		}

		startActivity(intent);
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus)
	{
		// Fields are checked only when they lose focus. Errors are shown here but never hidden.
		if (hasFocus)
		{
			return;
		}

		if (v == onSupportContentChanged)
		{
			final String name = onSupportContentChanged.getText().toString();
			if (badPositionIndexes.RemoteActionCompatParcelizer(name))
			{
				performMenuItemShortcut.setVisibility(View.VISIBLE);
				AppCompatActivity.setText(getString(R.string.tablemap_booking_name_hint));
			}
		}
		else if (v == getSupportActionBar)
		{
			// Fewer than 8 characters counts as invalid, so a 7-digit number shows the hint.
			if (getSupportActionBar.getText().toString().length() < 8)
			{
				ComponentActivity$2.setVisibility(View.VISIBLE);
				getResources.setText(R.string.tablemap_booking_phone_number_hint);
			}
		}
		else if (v == ParcelableVolumeInfo)
		{
			final String email = ParcelableVolumeInfo.getText().toString();
			if (badPositionIndexes.RemoteActionCompatParcelizer(email) || !Fn.MediaBrowserCompat$MediaItem(email))
			{
				setMultiChoiceItems.setText(getString(R.string.tablemap_booking_email_hint));
				setNegativeButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Wraps a bare reason code and extra info in a new BookingModel, then routes it through the
	 * same handler with request code 417.
	 */
	static void access$6800(final BookingPreviewFragment fragment, final int reasonCode, final APIControlledModel.AdditionalInfoModel additionalInfo)
	{
		final BookingModel bookingModel = new BookingModel();
		bookingModel.setAdditionalInfo(additionalInfo);
		bookingModel.setReasonCode(reasonCode);
		fragment.AudioAttributesCompatParcelizer(417, bookingModel);
	}

	static void access$6900(final BookingPreviewFragment fragment, final String message)
	{
		fragment.onKeyDown.setVisibility(View.VISIBLE);
		fragment.onConfigurationChanged.setText(message);
		// Needs the fragment attached, because getActivity() returns null otherwise.
		fragment.getActivity().runOnUiThread(new copy.AudioAttributesCompatParcelizer(fragment));
	}

	public final void RatingCompat()
	{
		showLoadingView(0);
		BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
	}

	public final void MediaMetadataCompat()
	{
		showLoadingView(0);
		BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
	}

	public final void onRetainCustomNonConfigurationInstance()
	{
		create();
	}

	protected abstract void AudioAttributesCompatParcelizer();

	protected abstract void IconCompatParcelizer();

	@Override
	public int getRootViewLayoutId()
	{
		return R.layout.fragment_booking_preview;
	}
}
