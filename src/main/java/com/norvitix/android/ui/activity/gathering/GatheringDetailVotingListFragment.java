/*
 * Lists the people who voted for a place, one row per voter, and opens a voter's profile when a
 * row is tapped. The voters come in through the arguments, initView sets up the list and the click
 * listener, and loadData then adds the rows.
 */
package com.norvitix.android.ui.activity.gathering;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

import unnamed.MultiTypeAdapter;
import unnamed.RNLocalizeModule;
import unnamed.StringUtils;

public class GatheringDetailVotingListFragment extends NorviTixSuperFragment {
    public static String ARG_VOTERS = "voters";
    public static String TAG = "GatheringDetailVotingListFragment";

    private View.OnClickListener profileClickListener;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private ArrayList<EventModel.EventInvitee> voters;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.gathering_detail_voting_list_fragment;
    }

    public static GatheringDetailVotingListFragment newInstance(ArrayList<EventModel.EventInvitee> voters) {
        GatheringDetailVotingListFragment fragment = new GatheringDetailVotingListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_VOTERS, voters);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            voters = getArguments().getParcelableArrayList(ARG_VOTERS);
        }
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.gathering_detail_voting_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);

        // loadData hands this listener to each GatheringDetailVoterListItem, so it must be set before rows are added.
        profileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile is opened only when the tapped view carries a non-empty sso_id tag.
                if (!StringUtils.isEmpty((String) v.getTag(R.id.sso_id))) {
                    RNLocalizeModule.openProfile(getActivity(), (String) v.getTag(R.id.sso_id), "", null, null, null, null);
                }
            }
        };
    }

    @Override
    public void loadData() {
        if (voters != null) {
            for (int i = 0; i < voters.size(); i++) {
                // An eventInviteeId of -1 marks the voter as pending; any other id, for example
                // 42, does not.
                boolean isPending = voters.get(i).eventInviteeId == -1 ? true : false;
                adapter.addItem(new GatheringDetailVoterListItem(voters.get(i), isPending, profileClickListener));
            }
            // Rows are added one at a time, then the list is redrawn once.
            adapter.notifyDataSetChanged();
        }
    }
}
