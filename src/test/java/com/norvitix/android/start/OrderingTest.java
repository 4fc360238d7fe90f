package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayBasketFragment;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCartComboItem;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerViewModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.ORPaymentResponse;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.ui.activity.alipay.AliPayWorkerActivity;
import com.norvitix.android.ui.activity.emenu.activity.EMenuCategoryListingActivity;
import com.norvitix.android.network.models.WechatPayData;
import com.norvitix.android.wxapi.WXEntryActivity;
import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailFragment;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapActivity;
import com.norvitix.android.ui.activity.delivery.location.EditDeliveryAddressActivity;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import unnamed.FragmentEditDeliveryAddressBinding;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapFragment;
import com.norvitix.android.ui.activity.qrcode.ORCaptureManager;
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerActivity;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsActivity;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsFragment;
import com.norvitix.android.ui.activity.webpayment.WebPaymentActivity;
import com.norvitix.android.ui.activity.emenu.activity.DineInScanQrCodeActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileFragment;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServer;
import unnamed.DeepLinkRouter;
import unnamed.TakeAwayBasketManager;

/** Ordering jobs: each first screen opened from the program's own caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderingTest {

    /** The app's server (norvitix.api.host), answering from src/test/resources/server/booking. */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/booking"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** The screen the program opens from (a plain host: the routes only start activities from it). */
    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A decoded deep link (as the decode service answers it) routed the way DeepLinkActivity routes it. */
    static Intent route(String decoded) {
        Activity host = host();
        DeepLinkModel model = new Gson().fromJson(decoded, DeepLinkModel.class);
        new DeepLinkRouter(host, 1).handleDeepLink(model, null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * The order-shops deep link (type 35) opens ThemeListingActivity (the server's country list: Macau,
     * region 1, has the listing on), whose takeaway list asks the server for the shops; the answer's POIs stop
     * at the list's ad unit ids, read from an encrypted class (README), before the rows.
     */
    static ThemeListingActivity shops() throws InterruptedException {
        ((NorviTixApplication) RuntimeEnvironment.getApplication()).getMetaData().setCountries(new Gson().fromJson(
                "[{\"countryCode\":\"mo\",\"countryId\":2,\"nameLangDict\":{},\"takeAwayConfig\":{\"themeListingEnabled\":true}}]",
                new TypeToken<List<CountryModel>>() { }.getType()));
        Intent next = route("{\"requestTypeId\":35,\"id\":1,\"extraData\":\"type=takeaway\"}");
        assertEquals(ThemeListingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ThemeListingActivity> shops = Robolectric.buildActivity(ThemeListingActivity.class, next);
        RuntimeException stop = null;
        try {
            shops.setup();
            BookingTest.waitFor(() -> false);
        } catch (RuntimeException e) {
            stop = e;
        }
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v7/search")));
        assertEquals("getBannerIds", stop.getStackTrace()[0].getMethodName());
        return shops.get();
    }

    @Test
    public void orderShopsLinkOpensThemeListing() throws Exception {
        ThemeListingActivity screen = shops();
        assertNotNull(screen.findViewById(R.id.theme_sliding_tabs));
        assertNotNull(screen.findViewById(R.id.theme_pager));
    }

    /**
     * A self-order shop's restaurant page (the stand-in's answer: 123 takes orders at once, 124 needs
     * the table first): its menu button opens Scan2OrderActivity.
     */
    static Scan2OrderActivity scan2Order(int poiId) throws InterruptedException {
        DineInBasketManager.getInstance().reset();
        Sr1ListActivity from = Robolectric.buildActivity(Sr1ListActivity.class).get();
        Sr2Activity.start(new PoiModel(poiId, "", true), from);
        ActivityController<Sr2Activity> pageController = Robolectric.buildActivity(Sr2Activity.class, shadowOf(from).getNextStartedActivity()).setup();
        Sr2Activity page = pageController.get();
        // The nav bar is the header's, shown once the page has the answer.
        BookingTest.waitFor(() -> page.findViewById(R.id.nav_menu_container) != null);
        page.onClick(page.findViewById(R.id.nav_menu_container));
        Intent next = shadowOf(page).getNextStartedActivity();
        pageController.pause().stop().destroy();
        assertEquals(Scan2OrderActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Scan2OrderActivity.class, next).setup().get();
    }

    /**
     * The restaurant page's menu button of a self-order shop opens Scan2OrderActivity, whose
     * dine-in tab lists the menu the server answers: its category and its dishes; a dish's add (its
     * row's quantity picker) puts it in the basket, and the menu's bar shows the count and total;
     * its category button lists the menu's categories (EMenuCategoryListingActivity).
     */
    @Test
    public void restaurantMenuButtonOpensScan2Order() throws Exception {
        Scan2OrderActivity screen = scan2Order(123);
        assertNotNull(screen.findViewById(R.id.pager));
        View tab = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView categories = tab.findViewById(R.id.category_item_list);
        BookingTest.waitFor(() -> categories.getAdapter().getItemCount() > 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/poi/123/dinein/menu/-1")));
        assertEquals("Noodles", ((TextView) BookingTest.bind(categories, 0).itemView.findViewById(R.id.title)).getText().toString());
        RecyclerView dishes = tab.findViewById(R.id.item_list);
        assertEquals(2, dishes.getAdapter().getItemCount());
        addDish(dishes, 0);
        assertEquals("1", ((TextView) screen.findViewById(R.id.item_count)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.price)).getText().toString().endsWith("58"));
        // The menu's category button opens the photo menu's categories.
        screen.findViewById(R.id.fab).performClick();
        Intent listing = shadowOf(screen).getNextStartedActivity();
        assertEquals(EMenuCategoryListingActivity.class.getName(), listing.getComponent().getClassName());
        RecyclerView rows = Robolectric.buildActivity(EMenuCategoryListingActivity.class, listing).setup().get().findViewById(R.id.recycler_view);
        assertEquals("Noodles", ((TextView) BookingTest.bind(rows, 1).itemView.findViewById(R.id.name_0739)).getText().toString());
    }

    /** A dish row's add, as the user taps it: the row created and bound by the list, its picker's add. */
    static void addDish(RecyclerView dishes, int position) {
        BookingTest.bind(dishes, position).itemView.findViewById(R.id.add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checking out at a shop that needs the table first opens the table scanner DineInScanQrCodeActivity. */
    @Test
    public void tableShopCheckoutOpensTableScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scan2OrderActivity menu = scan2Order(124);
        menu.findViewById(R.id.s2o_bar).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DineInScanQrCodeActivity.class.getName(), next.getComponent().getClassName());
        DineInScanQrCodeActivity screen = Robolectric.buildActivity(DineInScanQrCodeActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
    }

    /**
     * With a dish added to the dine-in basket, the menu's checkout bar opens CheckoutFormActivity,
     * which asks the server for the form with the basket; the answer's total shows on the pay bar, where it stops.
     */
    @Test
    public void checkoutBarOpensCheckoutForm() throws Exception {
        Scan2OrderActivity menu = scan2Order(123);
        RecyclerView dishes = menu.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.item_list);
        BookingTest.waitFor(() -> dishes.getAdapter().getItemCount() > 0);
        addDish(dishes, 0);
        menu.findViewById(R.id.s2o_bar).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(CheckoutFormActivity.class.getName(), next.getComponent().getClassName());
        CheckoutFormActivity screen = Robolectric.buildActivity(CheckoutFormActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.content));
        BookingTest.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/dinein/checkout")));
        StandInServer.Request form = server.requests().stream().filter(r -> r.path.equals("/biz/api/v1/dinein/checkout")).findFirst().orElse(null);
        assertNotNull(String.valueOf(server.requests()), form);
        assertTrue(form.body, form.body.contains("Beef Noodles"));
        BookingTest.waitFor(() -> screen.findViewById(R.id.pay_layout).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) screen.findViewById(R.id.price)).getText().toString().endsWith("58"));
        // Its pay sends nothing for a dine-in form (CheckoutFormFragment.java:4356, README).
        java.util.function.LongSupplier posts = () -> server.requests().stream().filter(r -> r.method.equals("POST")).count();
        long sent = posts.getAsLong();
        screen.findViewById(R.id.pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, posts.getAsLong());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * The takeaway time picker opened with a walking distance, more than 15 minutes after the last
     * location refresh, compares the saved "lat,lng" with the device's fix: at the same place it
     * asks for no new distance.
     */
    @Test
    public void timePickerAtTheSavedPlaceAsksNoNewDistance() throws Exception {
        Scan2OrderActivity menu = scan2Order(123);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The app keeps one location manager; it is built again for this test's application.
        GpsManagerBase.instance = null;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.19);
        fix.setLongitude(113.54);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) menu.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SettingManager cache = ((NorviTixApplication) RuntimeEnvironment.getApplication()).getLocationCache();
        cache.updateLocation(menu);
        cache.saveLocationTimestamp(0);
        // The last refresh (the picker's cache id is 0 here) was 16 minutes ago.
        menu.getSharedPreferences(menu.getPackageName() + ".SHARED_PREFERENCES_SETTING", Context.MODE_PRIVATE).edit()
                .putLong("SHARED_PREFERENCES_POI_DISTANCE_TIME0", cache.getLocationTimestamp(0) - 16 * 60 * 1000L).commit();
        List<Boolean> fetching = new ArrayList<>();
        new ViewModelProvider(menu).get(S2OTimePickerViewModel.class).isFetching().observeForever(fetching::add);
        TakeAwayBasketManager.getInstance().showTimePicker("", "", new Gson().fromJson("{}", TakeAwayDataTimeModel.class),
                new Gson().fromJson("{\"walking\":{\"timeInSeconds\":60,\"distanceInMeters\":80}}", PoiDistanceModel.class),
                menu, menu.getSupportFragmentManager(), result -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fetching.contains(Boolean.TRUE));
    }

    /**
     * The takeaway basket rotated (recreated) while its time picker is open comes back without
     * the picker: the copy the system recreates has nowhere to hand the choice and closes.
     */
    @Test
    public void basketRecreatedWithTimePickerOpenClosesThePicker() {
        ActivityController<TakeAwayBasketActivity> basket = Robolectric.buildActivity(TakeAwayBasketActivity.class,
                new Intent().putExtra("poi_id", 123)).setup();
        ((TakeAwayBasketFragment) basket.get().getSupportFragmentManager().findFragmentById(R.id.container))
                .openDateTimePicker("", "", new Gson().fromJson("{}", TakeAwayDataTimeModel.class));
        shadowOf(Looper.getMainLooper()).idle();
        basket.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(basket.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof TakeAwayBasketFragment);
        for (Fragment page : basket.get().getSupportFragmentManager().getFragments()) {
            assertNull(page.getChildFragmentManager().findFragmentByTag("S2OTimePickerBottomSheetFragment"));
        }
    }

    /**
     * Basket rules (TakeAwayBasketManager): a set row edited without a change stays beside
     * the plain row of its dish, and the basket left at one shop is found again from another.
     */
    @Test
    public void basketKeepsAnEditedRowAndALeftShop() throws Exception {
        Scan2OrderActivity menu = scan2Order(123);
        RecyclerView dishes = menu.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.item_list);
        BookingTest.waitFor(() -> dishes.getAdapter().getItemCount() > 0);
        addDish(dishes, 0);
        DineInBasketManager basket = DineInBasketManager.getInstance();
        TakeAwayCartItem plain = basket.getBasketItems().get(0);
        ArrayList<TakeAwayCartComboItem> set = new ArrayList<>(List.of(new TakeAwayCartComboItem()));
        basket.addComboItem(plain.menuItemModel, 1, plain.basePrice, plain.setPrice, set, null, null);
        TakeAwayCartItem setRow = basket.getBasketItems().get(1);
        basket.replaceItem(plain.menuItemModel, 1, setRow.basePrice, setRow.setPrice, set, setRow.itemMatchKey, new ArrayList<>(setRow.modifierItems));
        assertEquals(2, basket.getBasketItems().size());
        basket.selectPoi(basket.getRegionId(), 124);
        assertEquals(123, basket.findPoiWithItems().poiId);
    }

    /**
     * The takeaway listing's scan button (TakeawayListFragment.startQrScan) opens QRCodeScannerActivity;
     * the code it reads goes back to the listing, the server decodes it and what it names (an offer) opens.
     */
    @Test
    public void listingScanOpensQrScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ThemeListingActivity shops = shops();
        TakeawayListFragment takeaway = (TakeawayListFragment) shops.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TakeawayListFragment).findFirst().get();
        takeaway.startQrScan();
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(QRCodeScannerActivity.class.getName(), next.getComponent().getClassName());
        QRCodeScannerActivity screen = Robolectric.buildActivity(QRCodeScannerActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.zxing_barcode_scanner));
        // the camera reads a code: its capture manager (made on the scanner's first layout) returns the text
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field capture = QRCodeScannerActivity.class.getDeclaredField("topAppBar");
        capture.setAccessible(true);
        ORCaptureManager scanner = (ORCaptureManager) capture.get(screen);
        scanner.setOnResultBeepEnabled(false); // the beep's sound file: Robolectric's descriptor close needs java.io opened
        scanner.returnResult(new BarcodeResult(
                new Result("https://qr.dinehub.example/t/8080", null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(shops).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        BookingTest.waitFor(() -> shadowOf(shops).peekNextStartedActivity() != null);
        StandInServer.Request decode = server.requests().stream().filter(r -> r.path.equals("/api/v3/qr/decode")).findFirst().get();
        assertTrue(decode.body, decode.body.contains("qr.dinehub.example\\/t\\/8080"));
        Intent offer = shadowOf(shops).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(8080, offer.getIntExtra("couponId", -1));
    }

    /** A delivery-only order-shops link turns delivery on; with no address kept yet the listing opens DeliveryAddressMapActivity. */
    @Test
    public void deliveryLinkWithoutAddressOpensAddressMap() {
        ((NorviTixApplication) RuntimeEnvironment.getApplication()).getMetaData().setCountries(new Gson().fromJson(
                "[{\"countryCode\":\"mo\",\"countryId\":2,\"takeAwayConfig\":{\"themeListingEnabled\":true}}]",
                new TypeToken<List<CountryModel>>() { }.getType()));
        Intent listing = route("{\"requestTypeId\":35,\"id\":1,\"options\":{\"takeAway\":false,\"dineIn\":false,\"delivery\":true}}");
        ThemeListingActivity shops = Robolectric.buildActivity(ThemeListingActivity.class, listing).setup().get();
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(DeliveryAddressMapActivity.class.getName(), next.getComponent().getClassName());
        DeliveryAddressMapActivity screen = Robolectric.buildActivity(DeliveryAddressMapActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.toolbar));
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof DeliveryAddressMapFragment);
        assertNotNull(screen.findViewById(R.id.list_delivery_address));
    }

    /**
     * A delivery address without its details, as the delivery checkout hands it to the address map
     * (details required), opens EditDeliveryAddressActivity at once, which shows the address for its
     * details; saving the typed flat, like the address list, asks RetrofitModule's DeliveryService and
     * stops there (README); the address tapped is handed back to the map as the chosen one.
     */
    @Test
    public void addressWithoutDetailsOpensAddressEdit() throws Exception {
        SupportedDeliveryAddressModel address = new Gson().fromJson(
                "{\"line3\":\"1 Harbour Road\",\"mapLatitude\":22.28,\"mapLongitude\":114.16}", SupportedDeliveryAddressModel.class);
        DeliveryAddressMapActivity map = Robolectric.buildActivity(DeliveryAddressMapActivity.class,
                DeliveryAddressMapActivity.createIntent(host(), 123, address, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(EditDeliveryAddressActivity.class.getName(), next.getComponent().getClassName());
        EditDeliveryAddressActivity edit = Robolectric.buildActivity(EditDeliveryAddressActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Idle.shown(edit, "1 Harbour Road"));
        FragmentEditDeliveryAddressBinding form = DataBindingUtil.getBinding(edit.getSupportFragmentManager().getFragments().get(0).getView());
        form.etAddressDetail.setText("Flat 5A");
        form.btnSave.performClick();
        BookingTest.waitFor(() -> form.getViewModel().getException().getValue() != null);
        assertEquals("Flat 5A", form.getViewModel().getLine2().getValue());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.contains("address")));
        ((ViewGroup) ((ViewGroup) form.getRoot()).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /**
     * The Me page's orders entry (ActivityHelper.goToOrder) opens MyOrderActivity with the
     * region's order tabs (the server's country list turns my orders on); the takeaway tab lists the
     * member's orders the server answers, and a row's tap opens its detail.
     */
    @Test
    public void meOrdersEntryOpensMyOrders() throws Exception {
        ((NorviTixApplication) RuntimeEnvironment.getApplication()).getMetaData().setCountries(new Gson().fromJson(
                "[{\"countryCode\":\"hk\",\"countryId\":1,\"nameLangDict\":{},\"takeAwayConfig\":{\"myOrderEnabled\":true}}]",
                new TypeToken<List<CountryModel>>() { }.getType()));
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        NorviTixSuperFragment profile = (NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName());
        ActivityHelper.goToOrder(profile, new ArrayList<>(), 1);
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.view_pager));
        assertNotNull(screen.findViewById(R.id.tab_layout));
        Fragment takeaway = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        RecyclerView orders = takeaway.getView().findViewById(R.id.recycler_view);
        BookingTest.waitFor(() -> orders.getAdapter().getItemCount() > 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/takeaway/order/history")));
        View row = BookingTest.bind(orders, 0).itemView;
        assertEquals("Harbour Grill", ((TextView) row.findViewById(R.id.poi_name)).getText().toString());
        // A row's tap opens that order's detail.
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmenuOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The delivery tab (where the left-out MyDeliveryOrderFragment's copy stood, README) lists the delivery orders.
        Fragment delivery = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1);
        RecyclerView deliveries = delivery.getView().findViewById(R.id.recycler_view);
        BookingTest.waitFor(() -> deliveries.getAdapter().getItemCount() > 0);
        assertEquals("Noodle Bar", ((TextView) BookingTest.bind(deliveries, 0).itemView.findViewById(R.id.poi_name)).getText().toString());
    }

    /** A my-orders row shows the hour and minute of the order's creation time, not midnight. */
    @Test
    public void myOrdersRowShowsOrderTime() throws Exception {
        ((NorviTixApplication) RuntimeEnvironment.getApplication()).getMetaData().setCountries(new Gson().fromJson(
                "[{\"countryCode\":\"hk\",\"countryId\":1,\"nameLangDict\":{},\"takeAwayConfig\":{\"myOrderEnabled\":true}}]",
                new TypeToken<List<CountryModel>>() { }.getType()));
        ProfileActivity me = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ActivityHelper.goToOrder((NorviTixSuperFragment) me.getSupportFragmentManager()
                .findFragmentByTag(ProfileFragment.class.getName()), new ArrayList<>(), 1);
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        Fragment takeaway = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        RecyclerView orders = takeaway.getView().findViewById(R.id.recycler_view);
        BookingTest.waitFor(() -> orders.getAdapter().getItemCount() > 0);
        // The server's order was created at 2026-12-15T12:30:00.
        assertEquals("12:30", ((TextView) BookingTest.bind(orders, 0).itemView.findViewById(R.id.time)).getText().toString());
    }

    /** The payment screen a test opened: it is left at the end (while it is open, deep links wait: paymentFlag). */
    private ActivityController<ORPaymentMethodsActivity> payScreen;

    @After
    public void leavePaymentScreen() {
        if (payScreen != null) {
            payScreen.pause().stop().destroy();
        }
    }

    /** The pay-at-table methods screen reached from its deep link (a guest verifies the phone on both screens). */
    ORPaymentMethodsFragment payAtTableMethods() {
        Intent layer = route("{\"requestTypeId\":49,\"paymentSessionId\":\"S1\"}");
        BookingRecordLayerActivity record = Robolectric.buildActivity(BookingRecordLayerActivity.class, layer).setup().get();
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        payScreen = Robolectric.buildActivity(ORPaymentMethodsActivity.class, shadowOf(record).getNextStartedActivity()).setup();
        ORPaymentMethodsActivity pay = payScreen.get();
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return (ORPaymentMethodsFragment) pay.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The create-transaction answer (as the server gives it) handed to the screen's own response handler. */
    static void answer(ORPaymentMethodsFragment methods, String json) throws Exception {
        Method handleResponse = ORPaymentMethodsFragment.class.getDeclaredMethod("handleResponse", Response.class);
        handleResponse.setAccessible(true);
        handleResponse.invoke(methods, Response.success(new Gson().fromJson(json, ORPaymentResponse.class)));
    }

    /** Payment: a created transaction whose answer names an in-app payment page opens WebPaymentActivity. */
    @Test
    public void inAppPaymentAnswerOpensWebPayment() throws Exception {
        ORPaymentMethodsFragment methods = payAtTableMethods();
        answer(methods, "{\"paymentTransactionId\":77,\"urlPayment\":{\"url\":\"https://pay.test/page\",\"target\":\"InAppWebview\"}}");
        Intent next = shadowOf(methods.getActivity()).getNextStartedActivity();
        assertEquals(WebPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://pay.test/page", next.getStringExtra(WebPaymentActivity.ARG_URL));
        WebPaymentActivity screen = Robolectric.buildActivity(WebPaymentActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
    }

    /**
     * The WeChat Pay hand-off (PaymentMethodsFragment.launchWechatPay) opens WXEntryActivity with its
     * waiting dialog; back from WeChat, the member's confirm returns the payment's search id to the payment screen.
     */
    @Test
    public void weChatPayHandOffOpensWxEntry() {
        ORPaymentMethodsFragment methods = payAtTableMethods();
        WechatPayData data = new Gson().fromJson(
                "{\"appId\":\"wx-test\",\"userName\":\"gh_test\",\"path\":\"pages/pay\",\"query\":\"id=1\",\"envVersion\":0}",
                WechatPayData.class);
        methods.launchWechatPay(methods.getActivity(), data, "P1");
        Intent next = shadowOf(methods.getActivity()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, next).setup().get();
        DialogFragment waiting = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TAG_WAITING_DIALOG");
        assertTrue(waiting.getDialog().isShowing());
        waiting.getDialog().findViewById(R.id.positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals("P1", shadowOf(screen).getResultIntent().getStringExtra("ARG_PAYMENT_SEARCH_ID"));
    }

    /** Payment: the Alipay hand-off (startAlipay) runs PayTask; on its answer the pay-at-table screen closes with the transaction for the server to check. */
    @Test
    public void alipayHandOffReturnsTheTransaction() throws Exception {
        ORPaymentMethodsFragment methods = payAtTableMethods();
        Activity pay = methods.getActivity();
        Method startAlipay = ORPaymentMethodsFragment.class.getDeclaredMethod("startAlipay", String.class, String.class);
        startAlipay.setAccessible(true);
        startAlipay.invoke(methods, "partner=1&total_fee=10", null);
        for (int round = 0; Idle.patient(round) && !pay.isFinishing(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(shadowOf(pay).getResultIntent().getBooleanExtra("iSAlipaySuccess", false));
    }

    /**
     * Rule: the Alipay worker (nothing in the tree starts it) runs PayTask with the order's Alipay
     * parameters and hands the SDK's answer back as its result: unpaid (6001) comes back cancelled.
     */
    @Test
    public void alipayWorkerReturnsUnpaidAsCancelled() throws Exception {
        VoucherOrderResultModel order = new Gson().fromJson("{\"alipayData\":{\"parameters\":\"partner=1&total_fee=10\"}}",
                VoucherOrderResultModel.class);
        AliPayWorkerActivity worker = Robolectric.buildActivity(AliPayWorkerActivity.class,
                new Intent().putExtra("orderModel", order)).setup().get();
        for (int round = 0; Idle.patient(round) && !worker.isFinishing(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(worker).getResultCode());
        assertEquals("6001", shadowOf(worker).getResultIntent().getStringExtra("status"));
    }

    /** Payment rule: a payment URL with any other target leaves the app (ACTION_VIEW of that URL), not the in-app page. */
    @Test
    public void externalPaymentAnswerOpensTheUrlOutside() throws Exception {
        ORPaymentMethodsFragment methods = payAtTableMethods();
        answer(methods, "{\"paymentTransactionId\":78,\"urlPayment\":{\"url\":\"https://wallet.test/pay\",\"target\":\"Browser\"}}");
        Intent next = shadowOf(methods.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://wallet.test/pay", next.getDataString());
    }

    /**
     * An order's link (type 45) opens EmenuOrderDetailActivity for that order; a delivery order's answer
     * (channel 7) opens the delivery tracking page, which shows the order's status (accepted).
     */
    @Test
    public void deliveryOrderLinkShowsDeliveryTracking() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next = route("{\"requestTypeId\":45,\"extraData\":\"OS43\"}");
        assertEquals("OS43", next.getStringExtra("orderSearchId"));
        EmenuOrderDetailActivity screen = Robolectric.buildActivity(EmenuOrderDetailActivity.class, next).setup().get();
        BookingTest.waitFor(() -> screen.findViewById(R.id.status_text) != null
                && ((TextView) screen.findViewById(R.id.status_text)).length() > 0);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeliveryOrderDetailFragment);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/biz/api/v1/emenu/order/detail/OS43")));
        assertEquals(screen.getString(R.string.delivery_order_status_preparing),
                ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
        assertNotNull(screen.findViewById(R.id.bottom_sheet_layout));
    }
}
