package com.norvitix.android.network.models.foodpanda;

/** The delivery partner's customer record of this device, with its access token. */
public class FPUserModel {
    public int status_code;
    public Data data;
    /** The app account's own email and phone, which the checkout shows when the partner has no data. */
    public String or_email;
    public String or_phone;

    public static class Data extends DataModel {
        public int id;
        public String first_name;
        public String last_name;
        public String email;
        public String mobile_country_code;
        public String mobile_number;
        public Token token;
    }

    public static class Token {
        public String access_token;
    }
}
