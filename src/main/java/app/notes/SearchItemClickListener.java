/*
 * Opens ShowCompaniesAct for a search result tapped in SearchAct. It passes the row's session id,
 * a "true" string marking the call as coming from search, and the query SearchAct itself was
 * started with.
 */
package app.notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririlin.IndianAccountingStandards.MainActivity;
import com.pririlin.IndianAccountingStandards.SearchAct;
import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchAct activity;

    public SearchItemClickListener(SearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(MainActivity.context, ShowCompaniesAct.class); 
    
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The position indexes SearchAct's static sessionIds, so that array must match the list
        // rows. The id is sent as a string, so the receiver must read it as a string extra.
        intent.putExtra("SessionID", Integer.toString(SearchAct.sessionIds[position]));
        intent.putExtra("CalledFromSearch", "true");
        // If SearchAct's own intent has no "query" extra, getStringExtra returns null and null is
        // passed on.
        intent.putExtra("search_query", this.activity.getIntent().getStringExtra("query"));

        // Started through MainActivity.context rather than this activity; the NEW_TASK flag set
        // above allows starting from a non-activity context.
        MainActivity.context.startActivity(intent);
    }
}
