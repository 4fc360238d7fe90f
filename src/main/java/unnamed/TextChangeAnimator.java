/*
 * Shows a DisplayState in a TextView as formatted text and, when the value or status changes,
 * animates the change: the old text slides out and fades, then the new text is set and slides back
 * in from the other side. setState decides between setting the text directly and animating,
 * applyState does either and records currentState and lastChangeTime, and setOffset applies the
 * translation on the axis chosen by orientation.
 */
package unnamed;

import android.animation.Animator;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

public class TextChangeAnimator {
   /**
    * Matches the minimum interval and the dp offset that the constructor sets as literals.
    */
   public static final int MIN_CHANGE_INTERVAL_MS = 400;
   public static final int OFFSET_DP = 20;
   private final int duration;
   private final int minInterval;
   private final int offsetPx;
   // 1 slides the text horizontally, any other value vertically
   private int orientation = 0;
   private final TextView textView;
   private StateTextFormatter textFormatter;
   private final Interpolator interpolator;
   private long lastChangeTime;
   private DisplayState currentState;

   public TextChangeAnimator(TextView textView) {
      this.textFormatter = StateTextFormatter.DEFAULT;
      this.interpolator = new DecelerateInterpolator(2.0F);
      this.lastChangeTime = 0L;
      this.currentState = null;
      this.textView = textView;
      Resources resources = textView.getResources();
      this.minInterval = 400;
      // Each of the two phases, out and in, lasts half of the platform's short animation time.
      this.duration = resources.getInteger(android.R.integer.config_shortAnimTime) / 2;
      // Converts 20 dp to pixels, e.g. 40 px at a density of 2.
      this.offsetPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics());
   }

   public void setState(DisplayState state) {
      long now = System.currentTimeMillis();
      if (state != null) {
         // Empty text, no current state or a change within minInterval of the last one is set
         // without animation.
         // applyState then stores the state as currentState, so the check below sees it as equal
         // and does not animate it again.
         if (TextUtils.isEmpty(this.textView.getText()) || this.currentState == null || now - this.lastChangeTime < this.minInterval) {
            this.applyState(now, state, false);
         }

         // Only a change in value or status animates; a state that differs in other ways and was
         // not applied above is not shown at all and does not become currentState.
         if (!state.equals(this.currentState) && (state.getValue() != this.currentState.getValue() || state.getStatus() != this.currentState.getStatus())) {
            this.applyState(now, state, true);
         }

      }
   }

   private void applyState(long time, DisplayState state, boolean animate) {
      // Cancelling first runs the previous listener's onAnimationCancel, and the following lines
      // put the view back at rest, so rapid changes each start from offset 0 and full alpha.
      this.textView.animate().cancel();
      this.setOffset(this.textView, 0);
      this.textView.setAlpha(1.0F);
      this.lastChangeTime = time;
      CharSequence text = this.textFormatter.format(state);
      if (!animate) {
         this.textView.setText(text);
      } else {
         // the old text slides out in one direction, the new one comes in from the other side
         byte direction;
         // E.g. direction 1 with offsetPx 40 moves the old text to -40 and brings the new text in
         // from +40; direction -1 reverses both.
         if (this.currentState.isBefore(state)) {
            direction = 1;
         } else {
            direction = -1;
         }

         int offset = direction * this.offsetPx;
         ViewPropertyAnimator animator = this.textView.animate();
         if (this.orientation == 1) {
            animator.translationX(-1 * offset);
         } else {
            animator.translationY(-1 * offset);
         }

         animator.alpha(0.0F).setDuration(this.duration).setInterpolator(this.interpolator).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator cancelled) {
               TextChangeAnimator.this.setOffset(TextChangeAnimator.this.textView, 0);
               TextChangeAnimator.this.textView.setAlpha(1.0F);
            }

            @Override
            public void onAnimationEnd(Animator ended) {
               // The text is replaced only once the old text has faded out.
               TextChangeAnimator.this.textView.setText(text);
               TextChangeAnimator.this.setOffset(TextChangeAnimator.this.textView, offset);
               ViewPropertyAnimator inAnimator = TextChangeAnimator.this.textView.animate();
               if (TextChangeAnimator.this.orientation == 1) {
                  inAnimator.translationX(0.0F);
               } else {
                  inAnimator.translationY(0.0F);
               }

               // Replacing the listener matters because a ViewPropertyAnimator keeps its listener
               // for later animations; otherwise the end of this fade-in would run onAnimationEnd
               // again and repeat the animation.
               inAnimator.alpha(1.0F).setDuration(TextChangeAnimator.this.duration).setInterpolator(TextChangeAnimator.this.interpolator).setListener(new SimpleAnimatorListener());
               inAnimator.start();
            }
         });
         animator.start();
      }

      // currentState changes at once while the text changes later, so the next setState compares
      // against the new state even mid-animation.
      this.currentState = state;
   }

   private void setOffset(TextView view, int offset) {
      if (this.orientation == 1) {
         view.setTranslationX(offset);
      } else {
         view.setTranslationY(offset);
      }

   }

   public void setTextFormatter(StateTextFormatter formatter) {
      if (formatter == null) {
         formatter = StateTextFormatter.DEFAULT;
      }

      this.textFormatter = formatter;
   }

   public void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   public int getOrientation() {
      return this.orientation;
   }

   /**
    * Sets the state used for comparison without touching the text, so a following setState
    * animates from it or, if it is null, sets the text directly.
    */
   public void setCurrentState(DisplayState state) {
      this.currentState = state;
   }
}
