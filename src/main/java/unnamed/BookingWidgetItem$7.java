/*
 * Click handler for the notification status. When notifications are on, it opens the settings
 * directly. Otherwise it shows a yes/no dialog whose buttons BookingWidgetItem$7$3 and
 * BookingWidgetItem$7$5 handle.
 */
package unnamed;

import android.view.View;

class BookingWidgetItem$7 implements View.OnClickListener {
    final BookingWidgetItem this$0;

    BookingWidgetItem$7(BookingWidgetItem this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        if (androidx.core.app.NotificationManagerCompat.from(v.getContext()).areNotificationsEnabled()) {
            this.this$0.openNotificationSettings(this.this$0.context);
            return;
        }
        // Both buttons end in a settings screen; only yes first tries the per-app settings action.
        this.this$0.dialogHost().showNorviTixDialog(v.getContext().getString(com.daltelor.R.string.push_queuing_status), v.getContext().getString(com.daltelor.R.string.yes), v.getContext().getString(com.daltelor.R.string.no), new BookingWidgetItem$7$3(this), new BookingWidgetItem$7$5(this), null, false, 0);
    }
}
