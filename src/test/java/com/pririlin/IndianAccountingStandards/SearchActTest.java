/*
 * Checks the search results screen end to end under Robolectric. Each test builds the activity
 * from an intent carrying the query, then reads either the result list or the empty view. A tap on
 * a hit must start the section viewer with extras telling it where to open and what to find.
 * tearDown destroys the controller that search stored, so every test must call search before it
 * ends.
 */
package com.pririlin.IndianAccountingStandards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.notes.TitleItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchActTest {
    private ActivityController<SearchAct> controller;

    @Before
    public void setUp() {
        // Set before any activity is built, so code under test that reads the static
        // MainActivity.context gets this test's application.
        MainActivity.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * The query goes in the "query" extra, and setup() runs the activity through create, start and
     * resume. The controller is kept for tearDown, and the list is returned by its view id.
     */
    private ListView search(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAct.class).putExtra("query", query);
        controller = Robolectric.buildActivity(SearchAct.class, intent).setup();
        return controller.get().findViewById(R.id.searchList);
    }

    @Test
    public void aWordInTwoSectionsListsBothAndATapOpensTheSection() {
        ListView list = search("depreciation");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("13.Costs of conversion", ((TitleItem) list.getAdapter().getItem(0)).title);
        assertEquals("1.Objective", ((TitleItem) list.getAdapter().getItem(1)).title);

        // Position 1 is the "1.Objective" row, yet the started intent carries SessionID "7", so
        // the section id passed on is not the row position.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowCompaniesAct.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("SessionID"));
        assertEquals("true", started.getStringExtra("CalledFromSearch"));
        assertEquals("depreciation", started.getStringExtra("search_query"));
    }

    @Test
    public void aWordFoundNowhereSaysSo() {
        search("zebra");
        View empty = controller.get().findViewById(R.id.searchEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
