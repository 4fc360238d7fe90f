package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;

public class MyPointRedeemItemBindingImpl extends MyPointRedeemItemBinding {

    /**
     * No included layouts. Only the redeem button is located by id; the other views are found
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    // 0x1: mItem changed, 0x2: mItem property 75 changed, 0x4: full rebind
    private long dirtyFlags = -1;
    static {
        // The button has no binding expression, so it is mapped to slot 4 by id rather than by
        // tag.
        sViewsWithIds.put(R.id.btn_redeem_gift_item, 4);
    }

    public MyPointRedeemItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, image 1, name text 2, points text 3, button 4. Each must match the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyPointRedeemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the mItem, at local field id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        // Tags are cleared after mapping so the binding tags are not left on the views.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so every view is set before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned rather than OR'd because a full rebind covers every other flag.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 61 is the mItem variable id. Any other id is reported as not handled.
        if (61 == variableId) {
            setItem((RewardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(RewardItemViewModel Item) {
        // Registering here moves the change listener to the new mItem, so its property changes
        // reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RewardItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(RewardItemViewModel Item, int fieldId) {
        // Field id 0 means every property may have changed, so it is treated like a new mItem
        // (0x1). Id 75 only sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change arriving during binding sets fresh
        // flags for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RewardItemViewModel Item = this.mItem;
        java.lang.String StringSubtitle = null;
        PointsRoot.Reward rewardItemName = null;
        int itemPoints = 0;
        java.lang.String rewardItemImage = null;
        java.lang.String StringName = null;
        int rewardItemPointsGONE = 0;
        boolean itemRewardInfoName = false;
        boolean itemRewardInfoPoints = false;
        boolean itemRewardInfoNameInt0VISIBLE = false;
        boolean itemRewardInfoPointsInt0VISIBLE = false;

        // 0x7 is mItem, property 75 or full rebind; all of these refresh the points text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (Item != null) {
                // read mItem.getPointsText()
                StringSubtitle = Item.getDisplayText();
            }


            // 0x5 is mItem or full rebind. Property 75 alone (0x2) skips the reward fields and the
            // image reload.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (Item != null) {
                        // read mItem.getReward()
                        rewardItemName = Item.getReward();
                    }


                    // read reward.name
                    StringName = rewardItemName != null ? rewardItemName.name : null;
                    // read reward.logoPhotoUrl
                    rewardItemImage = rewardItemName != null ? rewardItemName.logoPhotoUrl : null;
                    // read reward.points
                    itemPoints = rewardItemName != null ? rewardItemName.points : 0;


                    // read reward.name != null
                    itemRewardInfoNameInt0VISIBLE = (StringName) != (null);
                    // read reward.points > 0
                    itemRewardInfoPointsInt0VISIBLE = (itemPoints) > (0);
                // Flags 0x8 to 0x40 go only into the local copy and are not read afterwards.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemRewardInfoNameInt0VISIBLE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemRewardInfoPointsInt0VISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    itemRewardInfoName = itemRewardInfoNameInt0VISIBLE;
                    itemRewardInfoPoints = itemRewardInfoPointsInt0VISIBLE;
                // reward.name != null ? View.VISIBLE : View.GONE
                rewardItemPointsGONE = itemRewardInfoName ? View.VISIBLE : View.GONE;
                // reward.points > 0 ? View.VISIBLE : View.GONE
                itemPoints = itemRewardInfoPoints ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the placeholder drawable and the 4dp corner radius on every mItem or full
            // rebind.
            ImageBindingAdapter.loadImage(this.imageView, rewardItemImage, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.placeholder_bg), this.imageView.getResources().getDimension(R.dimen.image_corner_4dp), 0.0F, false, null, 0, 0, null, null);
            this.titleText.setVisibility(itemPoints);
            this.subtitleText.setVisibility(rewardItemPointsGONE);
            TextViewBindingAdapter.setText(this.subtitleText, StringName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, StringSubtitle);
        }
    }
}
