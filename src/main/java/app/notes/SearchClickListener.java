package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.karumi.dexter.R;
import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

public final class SearchClickListener implements DialogInterface.OnClickListener {

    public final ShowCompaniesAct activity;
    public final EditText input;

    /**
     * @param activity the activity object from ShowCompaniesAct where this listener
     *                 is registered. This is needed to access the methods and
     *                 variables in ShowCompaniesAct
     * @param input    the edit text from where to read the user search query input
     */
    public SearchClickListener(ShowCompaniesAct activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // get search query
        String query = input.getText().toString();
        // if it is not null, search it
        if (query != null) {
            // An empty query is still passed on; findAllAsync reports matches through the web
            // view's find listener instead of returning them.
            activity.webView.findAllAsync(query);

            Bundle params = new Bundle();
            params.putString("Search", query);
            params.putString("AppName", activity.getString(R.string.app_name));
            // Every search, empty ones included, is logged as a "Search_App" event with the query
            // text and app name.
            activity.analytics.logEvent("Search_App", params);
        }

    }

}
