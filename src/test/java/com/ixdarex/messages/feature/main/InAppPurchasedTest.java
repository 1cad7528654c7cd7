/*
 * Robolectric tests that drive InAppPurchased through MainActivity and check the ad-removal flag
 * it saves with AdPrernceManager. payingStore swaps in a BillingProcessor whose purchase reports
 * success at once, so a click completes a purchase; the other tests call the handler callbacks
 * directly and read the flag back.
 */
package com.ixdarex.messages.feature.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.gs.customlist.module.classess.AdPrernceManager;
import org.gs.customlist.module.classess.Utills;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasedTest {

    /**
     * setupActivity runs onCreate, so inAppPurchased and its bp exist in every test.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private static void payingStore(InAppPurchased inAppPurchased) {
        // Reusing the existing handler keeps purchase callbacks going to the same InAppPurchased
        // instance.
        BillingProcessor.IBillingHandler handler = inAppPurchased.bp.handler;
        inAppPurchased.bp = new BillingProcessor(inAppPurchased.activity, "", handler) {
            @Override
            public boolean purchase(Activity activity, String productId) {
                handler.onProductPurchased(productId, null);
                return true;
            }
        };
    }

    private boolean purchased() {
        return AdPrernceManager.GetbooleanData(activity, Utills.ISAPPURCHASED);
    }

    @Test
    public void buttonBuysAdFreeVersion() {
        payingStore(activity.inAppPurchased);
        View button = shadowOf(activity).getContentView();
        button.performClick();
        assertTrue(purchased());
        // Once the flag is set, a click shows this toast instead of buying again.
        button.performClick();
        assertEquals("Ad free version Running", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickBeforeBillingReadyBuysNothing() {
        // A fresh helper whose posted init callbacks have not run yet, so billing is not ready.
        InAppPurchased inAppPurchased = new InAppPurchased(activity, MainActivity.PRODUCT, "");
        payingStore(inAppPurchased);
        inAppPurchased.OpenIn_AppPurchased_Dialogue();
        assertEquals("Billing not initialized.", ShadowLog.getLogsForTag("purchse").get(0).msg);
        assertFalse(purchased());
    }

    @Test
    public void restoredHistorySetsPurchase() {
        BillingProcessor bp = activity.inAppPurchased.bp;
        bp.listOwnedProducts().add(MainActivity.PRODUCT);
        bp.handler.onPurchaseHistoryRestored();
        assertTrue(purchased());
        // With the product gone, a restore sets the flag back to false rather than leaving it.
        bp.listOwnedProducts().set(0, "other");
        bp.handler.onPurchaseHistoryRestored();
        assertFalse(purchased());
    }
}
