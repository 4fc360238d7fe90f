/*
 * Binds one on/off switch row. The binder keeps the switch state in checked and forwards each user
 * change to the fragment through setPublicChecked.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryFragment;

public class SwitchBinder extends NorviTixRecyclerViewItem {

    private Sr2CategoryFragment fragment;
    private boolean checked;

    public SwitchBinder(Sr2CategoryFragment fragment,boolean checked) {
       this.fragment =fragment;
       this.checked =checked;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.public_switch_layout;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((SwitchBinder.SwitchHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected SwitchHolder createViewHolder(View v) {
        return new SwitchHolder(v);
    }

    protected void bindHolder(SwitchHolder holder) {
        // The old listener is removed before setChecked so restoring the stored state on a
        // recycled holder does not fire a listener and call setPublicChecked again.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setChecked(checked);
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Storing the new state means a rebind after scrolling shows the user's last
                // choice rather than the constructor value.
                checked = b;
                fragment.setPublicChecked(b);
            }
        });
    }


    public static class SwitchHolder extends NorviTixRecyclerViewHolder {
        private SwitchCompat switchView;

        public SwitchHolder(View itemView) {
            super(itemView);
            switchView =itemView.findViewById(com.norvitix.android.R.id.public_switch);
        }
    }


}
