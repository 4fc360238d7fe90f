/*
 * No-button handler that also opens the notification settings through the outer item's
 * openNotificationSettings.
 */
package unnamed;

import android.view.View;

class BookingWidgetItem$7$5 implements View.OnClickListener {
    final BookingWidgetItem$7 this$1;

    BookingWidgetItem$7$5(BookingWidgetItem$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v) {
        this.this$1.this$0.openNotificationSettings(this.this$1.this$0.context);
    }
}
