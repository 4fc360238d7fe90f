package com.norvitix.android.network.models.foodpanda;

/** The delivery partner's customer record of this device, with its access token. */
public class FPUserModel {
    public int status_code;
    public Data data;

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
