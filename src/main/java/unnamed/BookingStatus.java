package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Holder of the booking widget's status model (TmBookingWidgetModel.status). */
public final class BookingStatus {

    private BookingStatus() {
    }

    /** The booking status the widget carries; nothing reads its fields. */
    public static class BookingStatusModel implements Parcelable {

        protected BookingStatusModel(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BookingStatusModel> CREATOR = new Creator<BookingStatusModel>() {
            @Override
            public BookingStatusModel createFromParcel(Parcel in) {
                return new BookingStatusModel(in);
            }

            @Override
            public BookingStatusModel[] newArray(int size) {
                return new BookingStatusModel[size];
            }
        };
    }
}
