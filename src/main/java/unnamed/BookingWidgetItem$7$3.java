/*
 * Yes-button handler that opens this app's notification settings screen, passing the package name
 * and the uid as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

class BookingWidgetItem$7$3 implements View.OnClickListener {
    final BookingWidgetItem$7 this$1;

    BookingWidgetItem$7$3(BookingWidgetItem$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", v.getContext().getPackageName());
            intent.putExtra("app_uid", v.getContext().getApplicationInfo().uid);
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            this.this$1.this$0.openNotificationSettings(this.this$1.this$0.context);
        }
    }
}
