/*
 * Plain holder for a member's first name, last name and membership number.
 */
package com.norvitix.android.ui.activity.settings;

public class AmlConnectItem {
    public String firstName;
    public String lastName;
    public long membershipNo;
}
