/*
 * Home-list view holder that finds the MyOrBox fragment already placed in the layout by its id and
 * exposes it. bind ignores its model argument.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.MyOrBoxFragment;

public class MyOrBoxViewHolder extends HomeAdapter.HomeViewHolder {
    private MyOrBoxFragment myOrBoxFragment;

    public MyOrBoxViewHolder(View itemView) {
        super(itemView);
    }

    public MyOrBoxFragment getMyOrBoxFragment() {
        return myOrBoxFragment;
    }

    public void bind(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel model) {
        // Stays null if bind has not run or no fragment with that id is attached to the given
        // manager.
        myOrBoxFragment = (MyOrBoxFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_myor_box);
    }

}
