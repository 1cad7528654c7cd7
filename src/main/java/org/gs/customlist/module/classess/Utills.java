/*
 * Preference key under which the purchase flag is stored.
 */
package org.gs.customlist.module.classess;

public class Utills {

    public static final String ISAPPURCHASED = "isAppPurchased";
}
