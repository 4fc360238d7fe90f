/*
 * Shows one row of invitees who share a response type: a title made of the count, a response label
 * and the bold-styled names, above a horizontal nested list of user items. The row shows at most
 * PoiVoteListItem.MAX_DISPLAYED names and users, plus one extra item that carries the count of the
 * remaining invitees. A tap on the row or on any nested user item reports this row to the single
 * row listener. Binding rebuilds the user items each time and hands them to the nested adapter
 * owned by the holder.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;

/** List item showing the invitees of one response type. */
public class EventInviteeAdapter extends NorviTixRecyclerViewItem {

	public int responseType;
	public ArrayList<EventModel.EventInvitee> invitees;
	/**
	 * Set on each bind, so that the spans built in bindViewHolder can reach a context.
	 */
	private InviteeViewHolder boundHolder;
	private ListItemClickListener<EventInviteeAdapter> clickListener;
	private View.OnClickListener itemClickListener;
	/**
	 * Rebuilt on every bind that has at least one invitee.
	 */
	private ArrayList<VoteUserListItem> userItems;
	private ListItemClickListener<VoteUserListItem> userClickListener;

	public EventInviteeAdapter(int responseType, ArrayList<EventModel.EventInvitee> invitees, ListItemClickListener<EventInviteeAdapter> clickListener) {
		super();
		this.responseType = responseType;
		this.invitees = invitees;
		this.clickListener = clickListener;
		this.itemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickListener != null) {
					clickListener.onItemClicked(EventInviteeAdapter.this);
				}
			}
		};

		// The raw-typed listener casts each clicked item, but onUserItemClicked ignores which user
		// was tapped and reports this row instead.
		userClickListener = new ListItemClickListener() {
										@Override
										public void onItemClicked(Object item) {
											onUserItemClicked((VoteUserListItem) item);
										}

										public void onUserItemClicked(VoteUserListItem item) {
											if (clickListener != null) {
												clickListener.onItemClicked(EventInviteeAdapter.this);
											}
										}
									};
	}

	@Override
	protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
		bindViewHolder((InviteeViewHolder) holder);
	}

	@Override
	protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
		return createViewHolder(view);
	}

	protected InviteeViewHolder createViewHolder(View view) {
		return new InviteeViewHolder(view);
	}

    protected void bindViewHolder(InviteeViewHolder holder) {
		holder.itemView.setOnClickListener(itemClickListener);
		boundHolder = holder;

		if (invitees != null) {
			// A responseType other than 1, 2 or 3 adds no label, so the title starts with only the
			// count and a space, for example "4 ". The count includes null entries and entries
			// without a name.
			String inviteeStringBuilder = invitees.size() + " ";

			if (responseType == 1) { // going
				inviteeStringBuilder += holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_response_going) + ": ";
			} else if (responseType == 3) { // Maybe going
				inviteeStringBuilder += holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_response_maybe_going) + ": ";
			} else if (responseType == 2) { // not going
				inviteeStringBuilder += holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_response_not_going) + ": ";
			}

			SpannableStringBuilder inviteeText = new SpannableStringBuilder(inviteeStringBuilder);

			if (invitees.size() > 0) {
				userItems = new ArrayList<>();
				// The suffix is chosen from the index and the list size. If MAX_DISPLAYED were 3,
				// three invitees A, B and C give "A, B and C". Five invitees give "A, B, C and 2
				// others joined.", because index 2 is the last name shown and 5 - 3 = 2.
				for (int i = 0; i < invitees.size() && i < PoiVoteListItem.MAX_DISPLAYED; i++) {
					if (invitees.get(i) != null && !TextUtils.isEmpty(invitees.get(i).name)) {
						String suffix;
						if (invitees.size() > PoiVoteListItem.MAX_DISPLAYED) {
							if (i == invitees.size() - 1 || i == (PoiVoteListItem.MAX_DISPLAYED) - 1) {
								suffix = " and " + (invitees.size() - PoiVoteListItem.MAX_DISPLAYED) + " others joined.";
							} else {
								suffix = ", ";
							}
						} else if (i == invitees.size() - 2) {
							suffix = " and ";
						} else if (i == invitees.size() - 1) {
							suffix = "";
						} else {
							suffix = ", ";
						}

						int startPos = inviteeText.length();

						inviteeText.append(invitees.get(i).name);

						int endPos = inviteeText.length();
						// The span covers only the name just appended; SPAN_EXCLUSIVE_EXCLUSIVE
						// keeps the suffix appended next outside the style.
						inviteeText.setSpan(new TextAppearanceSpan((boundHolder.itemView.getContext()), com.norvitix.mpsdk.R.style.BR12B), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						inviteeText.append(suffix);

						// An eventInviteeId of -1 passes true to the user item, and any other id
						// passes false.
						if (invitees.get(i).eventInviteeId == -1) {
							userItems.add(new VoteUserListItem(invitees.get(i).user, true, userClickListener));
						} else {
							userItems.add(new VoteUserListItem(invitees.get(i).user, false, userClickListener));
						}
					}
				}

				// One extra item carries the number of hidden invitees; it is added only when the
				// list is longer than the cap.
				if (invitees.size() > PoiVoteListItem.MAX_DISPLAYED) {
					userItems.add(new VoteUserListItem(invitees.size() - PoiVoteListItem.MAX_DISPLAYED, userClickListener));
				}

				holder.adapter.clear();
				holder.adapter.setItems(userItems);
				// The nested list is refreshed on every bind, because the holder and its adapter
				// are reused across rows.
				holder.adapter.notifyDataSetChanged();
				holder.recyclerView.setVisibility(View.VISIBLE);
				holder.titleView.setText(inviteeText);
				holder.titleView.setVisibility(View.VISIBLE);
				holder.lineView.setVisibility(View.VISIBLE);
			} else {
				holder.recyclerView.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.GONE);
			}

		}
    }

	@Override
	public int getLayoutId() {
		return com.norvitix.android.R.layout.gathering_detail_friend_invited_listitem;
	}

	public class InviteeViewHolder extends NorviTixRecyclerViewHolder {

		public TextView titleView;
		public RecyclerView recyclerView;
		public View lineView;
		public VoteUserAdapter adapter;

		public InviteeViewHolder(View v) {
			super(v);
			titleView = (TextView) v.findViewById(com.norvitix.android.R.id.gathering_detail_friend_invited_title_text_view);
			recyclerView = (RecyclerView) v.findViewById(com.norvitix.android.R.id.gathering_detail_friend_invited_recycler_view);
			lineView = v.findViewById(com.norvitix.android.R.id.gathering_detail_friend_invited_listitem_line);

            // Each holder owns one nested adapter and one horizontal layout manager, so a bind
            // only swaps the items.
            adapter = new VoteUserAdapter();
			recyclerView.setAdapter(adapter);
			recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
			recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 10, 0, true, v.getContext()));
		}
	}

}
