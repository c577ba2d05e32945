package com.pririlin.IndianAccountingStandards;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements PurchaseUpdateListener {
    public static Context context;
    public StoreBillingClient billingClient;
    public List<StoreProduct> purchases = new ArrayList<StoreProduct>();

    public final void setPurchased(boolean purchased) {
    }

    public final void refreshState() {
    }

    public final void restorePurchase(String productId) {
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
    }
}
