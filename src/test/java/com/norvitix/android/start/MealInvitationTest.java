package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.invite.MealInvitationFragment;
import com.norvitix.android.ui.activity.sr2.PoiShareLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meal invitation: the restaurant page's share sheet offers "meal invitation", which opens a member's invitation form for that restaurant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MealInvitationTest {

    @Test
    public void shareSheetInviteOpensTheInvitation() {
        AuthStore.setIsGuest(false);
        Sr2Activity page = Robolectric.buildActivity(Sr2Activity.class,
                new Intent().putExtras(Sr2Activity.buildArguments(new PoiModel(123, "", true)))).setup().get();
        page.onClick(page.findViewById(R.id.nav_share_container));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag(PoiShareLayerBottomSheetFragment.class.getName());
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        // The sheet's list lays out its rows once it is measured.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View invite = findText(list, page.getString(R.string.menu_meal_invitation));
        assertNotNull(invite);
        invite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MealInvitationActivity.class.getName(), next.getComponent().getClassName());

        MealInvitationActivity invitation = Robolectric.buildActivity(MealInvitationActivity.class, next).setup().get();
        assertTrue(invitation.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MealInvitationFragment);
    }

    /** The list row (a direct child of the list) holding the given text. */
    private static View findText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
