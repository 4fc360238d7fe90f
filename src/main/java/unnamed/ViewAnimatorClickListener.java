/*
 * A click handler that packs its animator, its int id and the clicked view into an array and
 * passes them to HomeFragment.dispatch along with fixed integer arguments; the id also goes in as
 * the last argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.norvitix.android.ui.activity.home.HomeFragment;

public final class ViewAnimatorClickListener implements View.OnClickListener {
   public final ViewPropertyAnimator animator;
   public final int id;

   @Override
   public final void onClick(View view) {
      ViewPropertyAnimator animator = this.animator;
      int id = this.id;
      HomeFragment.dispatch(new Object[]{animator, Integer.valueOf(id), view}, 1143453244, -1143453243, id);
   }

   public ViewAnimatorClickListener(ViewPropertyAnimator animator, int id) {
      this.animator = animator;
      this.id = id;
   }
}
