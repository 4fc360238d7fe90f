/*
 * Screen where the user edits a booking's special requests. It reads the request text and the list
 * of BookingTimeSlotSpecialRequest entries from its arguments and shows them as one
 * BookingSpecialRequestViewItem in a vertical list. On that item's confirm click it returns the
 * text and list to the calling activity with RESULT_OK, then closes. initView must run before
 * loadData, which adds to the adapter that initView creates.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

import unnamed.MultiTypeAdapter;

public class BookingSpecailRequestFragment extends NorviTixSuperFragment {
    protected RecyclerView recyclerView;
    protected MultiTypeAdapter adapter;
    /**
     * Static and shared by every instance; the same key reads the list from the arguments and
     * writes it into the result.
     */
    public static String specialRequestsKey;
    ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> specialRequests = new ArrayList();
    public static BookingSpecailRequestFragment newInstance(Bundle arguments) {
        BookingSpecailRequestFragment fragment = new BookingSpecailRequestFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList list = getArguments().getParcelableArrayList(specialRequestsKey);
            // Without a list under the key, no item is added and the page shows an empty list.
            if (list != null) {
                specialRequests = getArguments().getParcelableArrayList(specialRequestsKey);
                adapter.addItem(new BookingSpecialRequestViewItem(getArguments().getString(BookingFlowFragment.specialRequestTextKey),specialRequests, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The clicked view must carry the request EditText as its tag; its
                                // current text is what gets returned.
                                EditText editText =      (EditText) view.getTag();

                                // return the request text and selections to the caller.
                                Bundle bundle = new Bundle();
                                bundle.putString(BookingFlowFragment.specialRequestTextKey, editText.getText().toString());
                                // The list returned is the same object handed to the item above.
                                bundle.putParcelableArrayList(specialRequestsKey,specialRequests);
                                Intent output = new Intent();
                                output.putExtras(bundle);
                                getActivity().setResult(Activity.RESULT_OK, output);
                                // close this page.
                                getActivity().onBackPressed();
                            }
                        }


                ));
            }
        }
        // Runs whether or not an item was added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_booking_special_request;
    }
}
