/*
 * Lists the sections whose chapters match the query extra and records the SrNo of each hit in the
 * static sessionIds array, so that sessionIds[i] belongs to list row i. onCreate runs the search
 * once, builds TitleItem rows labelled actId.sectionName, and hands tap handling to
 * SearchItemClickListener.
 */
package com.pririlin.IndianAccountingStandards;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import app.notes.ChapterRecord;
import app.notes.ItemAdapter;
import app.notes.NotesDatabase;
import app.notes.SearchItemClickListener;
import app.notes.TitleItem;
import app.theme.ThemeHelper;

import java.util.ArrayList;

public class SearchAct extends AppCompatActivity {
    /**
     * Static, so it outlives each instance and is replaced as a whole on each search; if the
     * search throws before allocation, the previous search's ids remain.
     */
    public static int[] sessionIds = new int[0];

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(ThemeHelper.getAppThemeResId(this));
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeHelper.getMainGradientDrawable(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getTitleTextColorHex(this) + "\">" + getString(R.string.search_results_title) + "</font>"));

        ArrayList<TitleItem> items = new ArrayList<TitleItem>();
        try {
            ArrayList hits = new NotesDatabase(this).searchChapters(getIntent().getStringExtra("query"));
            // If an exception occurs partway through the loop, the array keeps its full length
            // with zeros after the last filled slot, while the list holds fewer rows.
            sessionIds = new int[hits.size()];
            for (int i = 0; i < hits.size(); i++) {
                ChapterRecord hit = (ChapterRecord) hits.get(i);
                sessionIds[i] = (int) hit.srNo;
                // The label is actId and section name joined by a dot; for example actId 3 and
                // name Scope give "3.Scope".
                items.add(new TitleItem(hit.actId + "." + hit.sectionName));
            }
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        ListView list = (ListView) findViewById(R.id.searchList);
        // The empty view shows whenever the adapter has no rows, including after a failed search.
        list.setEmptyView(findViewById(R.id.searchEmpty));
        list.setAdapter(new ItemAdapter(this, items));
        list.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like Back, returning to the previous screen rather than
            // starting a new one.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
