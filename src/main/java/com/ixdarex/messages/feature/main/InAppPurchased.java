/*
 * Sells one in-app product through a billing processor and records whether it is owned as a stored
 * boolean flag. The constructor builds the processor at once, and its callbacks set
 * readyToPurchase once billing has initialized and write the flag after a purchase or a history
 * restore. OpenIn_AppPurchased_Dialogue reads that flag and starts a purchase only after
 * readyToPurchase is set; otherwise it logs and returns.
 */
package com.ixdarex.messages.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import org.gs.customlist.module.classess.AdPrernceManager;
import org.gs.customlist.module.classess.Utills;

public class InAppPurchased {


    public BillingProcessor bp;
    /**
     * Set only from onBillingInitialized, so it stays false until the processor reports it is
     * ready.
     */
    public boolean readyToPurchase = false;
    public Activity activity;
    public String PRODUCT_ID;
    public String LICENSE_KEY;

    public InAppPurchased(Activity activity, String productId, String licenseKey) {
        super();
        this.activity = activity;
        PRODUCT_ID = productId;
        LICENSE_KEY = licenseKey;
        // Runs inside the constructor, so callers never need a separate setup call.
        InitializeBilligView();
    }

    public void InitializeBilligView() {
        try {

            // An unavailable service only shows a toast; the processor is still created below.
            if (!BillingProcessor.isIabServiceAvailable(activity)) {
                Toast.makeText(
                        activity,
                        "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16",
                        Toast.LENGTH_SHORT).show();
            }

            bp = new BillingProcessor(activity, LICENSE_KEY,
                    new BillingProcessor.IBillingHandler() {
                        @Override
                        public void onProductPurchased(String productId,
                                                       PurchaseInfo details) {
                            // The toast appears for any product, but the flag is saved only when
                            // the id matches PRODUCT_ID, ignoring case.
                            showToast("Restart App & Enjoy AD free version");
                            if (productId.equalsIgnoreCase(PRODUCT_ID)) {
                                AdPrernceManager.SavebooleanData(
                                        activity, Utills.ISAPPURCHASED, true);
                            }
                        }

                        @Override
                        public void onBillingError(int errorCode, Throwable error) {
                        }

                        @Override
                        public void onBillingInitialized() {
                            /*
                             * Called when BillingProcessor was initialized and
                             * it's ready to purchase
                             */
                            readyToPurchase = true;
                        }

                        @Override
                        public void onPurchaseHistoryRestored() {
                            // Each non-null owned sku overwrites the flag, so the last one decides
                            // it: with owned items "x" then PRODUCT_ID the flag ends true, and in
                            // the reverse order it ends false.
                            for (String sku : bp.listOwnedProducts())
                                if (sku != null) {
                                    if (sku.equalsIgnoreCase(PRODUCT_ID)) {
                                        AdPrernceManager.SavebooleanData(
                                                activity, Utills.ISAPPURCHASED,
                                                true);
                                    } else {
                                        AdPrernceManager.SavebooleanData(
                                                activity, Utills.ISAPPURCHASED,
                                                false);
                                    }
                                }
                        }
                    });

        } catch (Exception ex) {

        }
    }

    public void OpenIn_AppPurchased_Dialogue() {
        // Once the flag is true, no purchase flow starts and a notice is shown instead.
        if (!AdPrernceManager.GetbooleanData(activity, Utills.ISAPPURCHASED)) {

            // If the processor was never built, the initialized callback never fires, so this
            // early return also keeps bp from being used while null.
            if (!readyToPurchase) {
                Log.e("purchse", "Billing not initialized.");
                return;
            }
            bp.purchase(activity, PRODUCT_ID);
        } else {
            showToast("Ad free version Running");
        }
    }


    public final void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
