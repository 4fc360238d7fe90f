/*
 * Describes a point of interest with fixed default values, and defines the three-level Rating that
 * review and photo models share.
 */
package com.norvitix.android.ui.viewmodel;

public class PoiItem {
    public String PoiId = "123456";
    public String Address = "Unit 8, 2/F Sample Tower, 10 Example Street, Example District";
    public String Telephone = "23456789";
    public String Categories = "Japanese, Sushi";
    public String PriceRange = "$201 - $400";

    public enum Rating {
        /**
         * ReviewDetail and UploadPhotoItem parcel a Rating by ordinal (Good 0, Poor 1, Ok 2), so
         * reordering these constants changes what those parcels read back.
         */
        RatingGood(1), RatingPoor(-1), RatingOk(0);
        private int typeId;

        Rating(int typeId) {
            this.typeId = typeId;
        }

        /**
         * Maps 1, 2 and 3 to Good, Ok and Poor, and any other value to null. A null argument
         * throws when it is unboxed for the switch.
         */
        public static Rating fromInteger(Integer typeId) {
            switch (typeId) {
                case 1:
                    return Rating.RatingGood;
                case 2:
                    return Rating.RatingOk;
                case 3:
                    return Rating.RatingPoor;
            }
            return null;
        }

        public int getNumericType() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }

}
