package app.notes;

import com.pririlin.IndianAccountingStandards.ShowFavList;

import java.util.List;

public final class FavListLoadCallback implements e2.i_2
{
    public final ShowFavList favList;

    public FavListLoadCallback(final ShowFavList favList) {
        this.favList = favList;
    }

    /**
     * Stores the product details on the list screen only when result.responseCode is 0; otherwise the earlier
     * list stays.
     */
    @Override
    public final void a(billing.BillingOutcome result, List<billing.StoreProduct> productDetailsList){
        if (result.responseCode == 0) {
            favList.purchases = productDetailsList;
        }
    }
}
