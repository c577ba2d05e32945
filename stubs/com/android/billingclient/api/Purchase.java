// Stand-in for the Play Billing purchase: read from its JSON text (field c).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    public int b() {
        return c.optInt("purchaseState");
    }

    public String c() {
        return c.optString("purchaseToken");
    }

    public boolean d() {
        return c.optBoolean("acknowledged");
    }

    /**
     * Holds only PURCHASED; Play Billing's PurchaseState also has UNSPECIFIED_STATE (0) and
     * PENDING (2).
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
