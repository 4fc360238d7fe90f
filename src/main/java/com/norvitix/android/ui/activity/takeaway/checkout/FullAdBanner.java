/*
 * Full-screen, non-cancelable dialog that pages through a list of ad images. newInstance packs the
 * AdItem list and a payment flag into the arguments and adds the fragment through a transaction.
 * onCreateView reads those arguments back, builds an AdPagerAdapter on the child fragment manager
 * and ties the indicator to the pager. Each page is a FullAdFragment built from one AdItem plus
 * the payment flag. When the list is absent or empty, no pager is set up and only the close button
 * is made visible.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager.AutoLoopViewPager;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class FullAdBanner extends NorviTixSuperDialogFragment {

    public static final String ARG_MODEL = "model";
    public static final String ARG_IS_FROM_PAYMENT = "is_from_payment";
    private View closeButton;


    /**
     * Adding the fragment through a transaction attaches and shows the dialog without a call to
     * show(). commitAllowingStateLoss lets this run even after the activity has saved its state.
     * The tag is the class's toString(), which has the form "class " followed by the full class
     * name.
     */
    public static FullAdBanner newInstance(NorviTixSuperActivity activity, ArrayList<AdItem> model,
                                           boolean isFromPayment) {
        FullAdBanner fullAdBanner = new FullAdBanner();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_MODEL, model);
        bundle.putBoolean(ARG_IS_FROM_PAYMENT, isFromPayment);
        fullAdBanner.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(fullAdBanner, FullAdBanner.class.toString())
                .commitAllowingStateLoss();
        return fullAdBanner;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Uses the full-screen black theme with no title. With setCancelable(false), the back key
        // and outside touches don't dismiss the dialog, so the close button's
        // dismissAllowingStateLoss is the way out.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The listener set here clears the window background to transparent once the dialog is
        // shown. The null check skips this when there is no dialog, such as when the fragment is
        // embedded as a plain view.
        if (getDialog() != null) {
            this.getDialog().setOnShowListener(dialogInterface -> {

                if (dialogInterface instanceof Dialog) {
                    Window window = ((Dialog) dialogInterface).getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            });
        }
        View parent = inflater.inflate(R.layout.layout_full_ad_banner, container, false);
        AutoLoopViewPager pager = parent.findViewById(R.id.ad_pager);
        closeButton = parent.findViewById(R.id.close);
        closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
        InfiniteCirclePageIndicator indicator = parent.findViewById(R.id.indicator);
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<AdItem> model = bundle.getParcelableArrayList(ARG_MODEL);
            if (model != null && !model.isEmpty()) {
                // Keeping as many offscreen pages as there are ads holds every page alive, so
                // looping doesn't recreate them. For example, 3 ads gives a limit of 3.
                pager.setOffscreenPageLimit(model.size());
                // 4000 is the auto-scroll interval given to the pager. Scrolling keeps going while
                // the pager is touched and starts again after a touch.
                pager.setInterval(4000);
                pager.setStopScrollWhenTouch(false);
                pager.setStartAfterTouch(true);
                FragmentManager manager = getChildFragmentManager();
                pager.setAdapter(new AdPagerAdapter(manager, model, bundle.getBoolean(ARG_IS_FROM_PAYMENT, false)));
                indicator.setViewPager(pager);
                // With one ad, paging is turned off, the indicator is hidden and auto-scroll is
                // never started. With two or more ads, auto-scroll starts at once.
                if (model.size() == 1) {
                    pager.setNoScroll(true);
                    indicator.setVisibility(View.GONE);
                } else if (model.size() > 1) {
                    pager.startAutoScroll();
                }
            } else {
                showCloseButton();
            }
        } else {
            showCloseButton();
        }

        return parent;
    }

    /**
     * This needs onCreateView to have run first, since closeButton is only assigned there.
     */
    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Carries one ad as two strings. The Parcel constructor must read them in the same order that
     * writeToParcel writes them: imageUrl, then targetUrl.
     */
    public static class AdItem implements Parcelable {
        public String imageUrl;
        public String targetUrl;

        public AdItem(String imageUrl, String targetUrl) {
            this.imageUrl = imageUrl;
            this.targetUrl = targetUrl;
        }

        AdItem(Parcel in) {
            imageUrl = in.readString();
            targetUrl = in.readString();
        }

        public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
            @Override
            public AdItem createFromParcel(Parcel in) {
                return new AdItem(in);
            }

            @Override
            public AdItem[] newArray(int size) {
                return new AdItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageUrl);
            dest.writeString(targetUrl);
        }
    }


    public static class AdPagerAdapter extends FragmentPagerAdapter {

        private List<AdItem> ads;
        private boolean isFromPayment;

        AdPagerAdapter(FragmentManager fm, List<AdItem> ads, boolean isFromPayment) {
            super(fm);
            this.ads = ads;
            this.isFromPayment = isFromPayment;
        }


        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The looping pager's position is converted with LoopViewPager.toRealPosition against
            // the ad count before ads is indexed, so every position maps back into the list.
            int realPosition = LoopViewPager.toRealPosition(position, getCount());
            return FullAdFragment.Companion.newInstance(ads.get(realPosition), isFromPayment);
        }
    }
}
