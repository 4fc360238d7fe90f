/*
 * Defers a call to PremiumPoiSr1Fragment.dispatch. The constructor captures fourteen values in
 * final fields, and run packs them, in constructor order, into an Object array that it hands to
 * dispatch along with two fixed integers and the counter. Nothing reassigns the fields, so every
 * run call passes the same values.
 */
package unnamed;

import android.content.Intent;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Fragment;

import java.util.ArrayList;
import java.util.Calendar;

public final class PremiumPoiDispatchRunnable implements Runnable {
    public final Calendar calendar;
    public final int counter;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;
    public final Intent intent;
    public final PremiumPoiSr1Fragment fragment;
    public final int ninthValue;
    public final PoiModel poiModel;
    public final int eleventhValue;
    public final String name;
    public final ArrayList items;
    public final String label;

    /**
     * Each int is boxed with Integer.valueOf to fit the Object array, and counter goes in twice:
     * at index 1 and as dispatch's last argument.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Forwards the captured values to the fragment's dispatcher, selected by the counter.
        PremiumPoiSr1Fragment.dispatch(new Object[]{this.calendar, Integer.valueOf(this.counter), Integer.valueOf(this.thirdValue), Integer.valueOf(this.fourthValue), Integer.valueOf(this.fifthValue), Integer.valueOf(this.sixthValue), this.intent, this.fragment, Integer.valueOf(this.ninthValue), this.poiModel, Integer.valueOf(this.eleventhValue), this.name, this.items, this.label}, 1171647510, -1171647503, this.counter);
    }

    /**
     * Each value's array slot in run follows its position here, from calendar at index 0 to label
     * at index 13.
     */
    public PremiumPoiDispatchRunnable(Calendar calendar, int counter, int thirdValue, int fourthValue, int fifthValue, int sixthValue, Intent intent, PremiumPoiSr1Fragment fragment, int ninthValue, PoiModel poiModel, int eleventhValue, String name, ArrayList items, String label) {
        this.calendar = calendar;
        this.counter = counter;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.intent = intent;
        this.fragment = fragment;
        this.ninthValue = ninthValue;
        this.poiModel = poiModel;
        this.eleventhValue = eleventhValue;
        this.name = name;
        this.items = items;
        this.label = label;
    }
}
