/*
 * Robolectric tests of the remove-ads purchase, started by tapping ads_btn. The billing client's
 * next flow answers USER_CANCELED unless NextBillingFlow.setResult chose another code and
 * purchase, and it falls back to that after each flow, so the first test needs no setup.
 */
package com.ixterix.electrodrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.NextBillingFlow;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class BillingTest {
    private static MainActivity tapRemoveAds() {
        MainActivity activity = MainActivityTest.start();
        // The first idle delivers the posted connection and product-details answers before the
        // tap; the second delivers the flow's result.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ads_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidFlowShowsErrorAndLeavesAdsOn() {
        MainActivity activity = tapRemoveAds();
        // With no result set, the flow ends with code 1, which the app is expected to show in an
        // error dialog.
        assertEquals("Error: Error purchasing: " + BillingClient.BillingResponseCode.USER_CANCELED,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(PreferenceManager.GetisPurchased());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewFacebook).getVisibility());
    }

    @Test
    public void purchaseIsStoredAcknowledgedAndHidesAdsFromNextStart() {
        Purchase purchase = new Purchase("token-1");
        NextBillingFlow.setResult(BillingClient.BillingResponseCode.OK, purchase);
        MainActivity activity = tapRemoveAds();
        assertTrue(PreferenceManager.GetisPurchased());
        assertEquals(View.GONE, activity.findViewById(R.id.adViewFacebook).getVisibility());
        // Set only by acknowledgePurchase when the token it is given equals token-1.
        assertTrue(purchase.isAcknowledged());

        // A new start reads the stored flag and hides the whole ads area.
        assertEquals(View.GONE, MainActivityTest.start().findViewById(R.id.ads_linear).getVisibility());
    }

    @Test
    public void alreadyOwnedIsStored() {
        // No purchase object comes with this code, yet the flag is still expected to be stored.
        NextBillingFlow.setResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null);
        MainActivity activity = tapRemoveAds();
        assertTrue(PreferenceManager.GetisPurchased());
        assertEquals(View.GONE, activity.findViewById(R.id.adViewFacebook).getVisibility());
    }
}
