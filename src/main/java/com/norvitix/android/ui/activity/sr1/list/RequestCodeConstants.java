/*
 * Holds the integer codes used to tell apart screen requests and their results, grouped by
 * feature.
 */
package com.norvitix.android.ui.activity.sr1.list;

public interface RequestCodeConstants {

    /**
     * Each value is written as thousands plus an offset, so this one is 2412. Every code in this
     * interface is distinct, so any two of them can be told apart.
     */
    int SR1_FILTER = 2 * 1000 + 412;

    int UPDATE_BOOKMARK = 2 * 1000 + 312;

    int EDIT_CATEGORY_NAME = 2 * 1000 + 650;
    int ADD_TO_CATEGORIES = 2 * 1000 + 666;
    int PICK_LISTING_CATEGORIES = 2 * 1000 + 667;
    int SEARCH_IMMEDIATELY = 2 * 1000 + 668;
    int UPDATE_BOOKMARK_COUNT = 2 * 1000 + 669;
    int SCROLL_TO_CATEGORY = 2 * 1000 + 900;
    int REQUEST_CODE_SALARY = 2 * 1000 + 901;
    int REQUEST_JOB_CATEGORY = 2 * 1000 + 902;
    int REQUEST_LOGIN = 2 * 1000 + 903;
    int GOTO_JOB_DETAIL = 2 * 1000 + 904;
    int FORGET_PASSWORD = 2 * 1000 + 905;

    //Takeaway
    int REQUEST_CODE_TAKE_AWAY_DETAIL = 1000 * 3 + 445;
    int REQUEST_CODE_TAKE_AWAY_CHECKOUT = 1000 * 3 + 446;
    int REQUEST_CODE_DINE_IN_CHECKOUT = 1000 * 3 + 447;

    //Payment
    int REQUEST_RENAME_ACCOUNT = 1000 * 3 + 631;
    int EDIT_PROFILE = 1000 * 3 + 632;
    int EDIT_PAYMENT_METHOD = 1000 * 3 + 633;
    int EDIT_CREDIT_CARD = 1000 * 3 + 634;
    int USE_NEW_PAYMENT_CARD = 1000 * 3 + 635;

    /**
     * This one uses fourteen thousands and is 14137, well outside the other ranges.
     */
    int REQUEST_3D_SECURE = 14 * 1000 + 137;

    //Misc
    int REQUEST_REPORT_EMENU = 1000 * 3 + 500;

    /**
     * This is written as a plain literal and sits at 4000, above every code from 2000 to 3999 that
     * is defined here.
     */
    int MODIFY_COMBOITEM = 4000;
}
