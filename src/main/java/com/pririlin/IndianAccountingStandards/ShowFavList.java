package com.pririlin.IndianAccountingStandards;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class ShowFavList extends AppCompatActivity implements PurchaseUpdateListener {
    public static SharedPreferences prefs;
    public static ViewPager favListView;
    public StoreBillingClient billingClient;
    public List<StoreProduct> purchases = new ArrayList<StoreProduct>();
    public long lastClickTime = 0;

    public final void setPurchased(boolean purchased) {
    }

    public final void refreshState() {
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
    }
}
