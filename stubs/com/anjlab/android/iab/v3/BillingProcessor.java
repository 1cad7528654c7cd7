// Stand-in for the anjlab billing library (no Google Play here): it answers unpaid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    public final IBillingHandler handler;
    private final List<String> ownedProducts = new ArrayList<>();

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            handler.onBillingInitialized();
            handler.onPurchaseHistoryRestored();
        });
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public List<String> listOwnedProducts() {
        return ownedProducts;
    }

    /**
     * Returns false without opening anything, unlike the library, which starts the Google Play
     * purchase flow.
     */
    public boolean purchase(Activity activity, String productId) {
        return false;
    }
}
