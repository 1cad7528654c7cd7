/*
 * Shows one button that starts the purchase of the ad-removal product through an InAppPurchased
 * helper built in onCreate.
 */
package com.ixdarex.messages.feature.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class MainActivity extends Activity {

    public static final String PRODUCT = "remove_ads";
    /**
     * Public and non-final, so the tests read it and replace its bp field.
     */
    public InAppPurchased inAppPurchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inAppPurchased = new InAppPurchased(this, PRODUCT, "");
        Button button = new Button(this);
        button.setText("Remove ads");
        button.setOnClickListener(v -> inAppPurchased.OpenIn_AppPurchased_Dialogue());
        setContentView(button);
    }
}
