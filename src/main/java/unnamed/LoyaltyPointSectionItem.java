package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The loyalty-point section of the booking result and booking detail lists (the decompiled class
 * is missing; written from its two callers, BookingFlowResultFrament and BookingDetailFragment):
 * one row that hosts the point rows (MembershipPointAdapter items) in a nested vertical list. A
 * tap on the section outside the point rows goes to the section listener. The earn-inactive flag
 * is kept as given; the point rows apply it themselves.
 */
public class LoyaltyPointSectionItem extends NorviTixRecyclerViewItem<LoyaltyPointSectionItem.SectionViewHolder> {

    private final boolean isLoyaltyPointEarnInactive;
    private final RecyclerView.Adapter<?> pointAdapter;
    private final View.OnClickListener sectionClickListener;

    public LoyaltyPointSectionItem(boolean isLoyaltyPointEarnInactive, RecyclerView.Adapter<?> pointAdapter,
            View.OnClickListener sectionClickListener) {
        this.isLoyaltyPointEarnInactive = isLoyaltyPointEarnInactive;
        this.pointAdapter = pointAdapter;
        this.sectionClickListener = sectionClickListener;
    }

    /**
     * No layout resource: the holder builds its own container (see createViewHolder).
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public SectionViewHolder createViewHolder(ViewGroup parent) {
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(parent.getContext());
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setNestedScrollingEnabled(false);
        container.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return onCreateViewHolder(container);
    }

    @Override
    protected SectionViewHolder onCreateViewHolder(View v) {
        return new SectionViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(SectionViewHolder holder) {
        if (holder.list.getAdapter() != pointAdapter) {
            holder.list.setAdapter(pointAdapter);
        }
        holder.itemView.setOnClickListener(sectionClickListener);
    }

    public static class SectionViewHolder extends NorviTixRecyclerViewHolder {
        final RecyclerView list;

        public SectionViewHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) ((ViewGroup) itemView).getChildAt(0);
        }
    }
}
