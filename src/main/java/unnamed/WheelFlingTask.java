/*
 * Timer step that eases a WheelView by moving a tenth of the remaining distance on each run and
 * posting handler message 1000. It posts message 3000 once the distance is used up or a bound is
 * reached.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    private final WheelView wheelView;
    private int initialY;
    private int realTotalOffset;
    private int realOffset;

    public WheelFlingTask(WheelView wheelView, int initialY) {
        this.wheelView = wheelView;
        this.initialY = initialY;
        // Integer.MAX_VALUE marks that run has not yet started; the first run replaces it with
        // initialY.
        this.realTotalOffset = 2147483647;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (this.realTotalOffset == 2147483647) {
            this.realTotalOffset = this.initialY;
        }

        // Each tick moves a tenth of the remaining offset, but at least one unit.
        this.realOffset = (int) ((float) this.realTotalOffset * 0.1F);
        if (this.realOffset == 0) {
            if (this.realTotalOffset < 0) {
                this.realOffset = -1;
            } else {
                this.realOffset = 1;
            }
        }

        // Example: initialY 35 gives steps of 3, 3, 2 and so on. Once the remainder is under 20
        // each step is 1, and the task finishes when the remainder is within 1 of zero.
        if (Math.abs(this.realTotalOffset) <= 1) {
            this.wheelView.getPercentDownloaded();
            this.wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            this.wheelView.setTotalScrollY(this.wheelView.dstDuration() + this.realOffset);
            if (!this.wheelView.accessgetDefaultAlphaAndScaleSpringp()) {
                float itemHeight = this.wheelView.isCompatVectorFromResourcesEnabled();
                float top = (float) (-this.wheelView.getJSHierarchy());
                float bottom = this.wheelView.SeparatorsKtinsertEventSeparatorsseparatorState1() - 1 - this.wheelView.getJSHierarchy();
                // Checked only when accessgetDefaultAlphaAndScaleSpringp() returns false. Reaching
                // or passing either bound, scaled by the isCompatVectorFromResourcesEnabled value,
                // undoes the step and posts 3000 without reducing the remainder.
                if (this.wheelView.dstDuration() <= top * itemHeight || this.wheelView.dstDuration() >= bottom * itemHeight) {
                    this.wheelView.setTotalScrollY(this.wheelView.dstDuration() - this.realOffset);
                    this.wheelView.getPercentDownloaded();
                    this.wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
            this.realTotalOffset -= this.realOffset;
        }

    }
}
