package com.pririlin.IndianAccountingStandards;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class ShowPersonalNote extends AppCompatActivity implements PurchaseUpdateListener {
    public StoreBillingClient billingClient;
    public List<StoreProduct> productDetailsList = new ArrayList<StoreProduct>();
    public long lastPurchaseClickTime = 0;

    public final void setLicensed(boolean licensed) {
    }

    public final void applyLicense() {
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
    }
}
