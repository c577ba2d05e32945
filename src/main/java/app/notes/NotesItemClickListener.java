/*
 * Opens ShowPersonalNote for the note tapped in SearchNotes. It passes that row's serial number
 * and section name, taken from SearchNotes' static arrays at the tapped position.
 */
package app.notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririlin.IndianAccountingStandards.MainActivity;
import com.pririlin.IndianAccountingStandards.SearchNotes;
import com.pririlin.IndianAccountingStandards.ShowPersonalNote;

public final class NotesItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchNotes activity;

    public NotesItemClickListener(SearchNotes activity) {
        this.activity = activity;
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The intent is built from MainActivity.context but started from this activity; the
        // NEW_TASK flag below is set either way.
        Intent intentShow = new Intent(MainActivity.context, ShowPersonalNote.class);

        intentShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The position indexes the static arrays directly, so they must match the list's rows one
        // for one. The long cast makes the extra a long, and ShowPersonalNote must read it with
        // getLongExtra.
        intentShow.putExtra("SrNo", (long) SearchNotes.srNos[position]);
        intentShow.putExtra("SectionName", SearchNotes.sectionNames[position]);

        this.activity.startActivity(intentShow);



    }
}
