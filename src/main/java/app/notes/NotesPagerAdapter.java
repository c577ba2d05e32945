/*
 * Shows read-only personal notes as pages in a ViewPager. Each page is inflated from a layout and
 * gets a heading built from titles and headings, plus a disabled EditText holding the note. The
 * length of sizes sets the page count, so titles, note and headings need at least that many
 * entries. noteField and titleView are reassigned on each instantiateItem, so they refer to the
 * most recently created page, which is not necessarily the one visible.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.theme.ThemeHelper;

import com.pririlin.IndianAccountingStandards.R;

public final class NotesPagerAdapter extends PagerAdapter {

    /**
     * These fields point to the views of whichever page was created last, not to a particular
     * position.
     */
    public EditText noteField;
    public TextView titleView;
    public Context context;

    public int[] sizes;
    public String[] titles;
    public String[] note;
    public String[] headings;

    /**
     * The page object is the view returned by instantiateItem, so the layout root must be a
     * LinearLayout for this cast.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        ((ViewPager) viewGroup).removeView((LinearLayout) obj);
    }

    /**
     * Only the length of sizes counts; its values are not read anywhere in this adapter.
     */
    @Override
    public int getCount() {
        return this.sizes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page object is the inflated view itself, so identity comparison is enough to match
        // them.
        return view == ((LinearLayout) obj);
    }

    public NotesPagerAdapter(Context context, int[] sizes, String[] titles, String[] note, String[] headings) {
        this.context = context;

        this.sizes = sizes;
        this.titles = titles;
        this.note = note;
        this.headings = headings;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {

        View viewLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.viewpager_personalnote, parent, false);
        viewLayout.setContentDescription("abc");

        noteField = (EditText) viewLayout.findViewById(R.id.personalNote);
        titleView = (TextView) viewLayout.findViewById(R.id.textView1);

        titleView.setTextColor(ThemeHelper.getNotesHeadingSubTextColor(context));

        // For example, title "3" and heading "Revenue" give "3.Revenue", and a null title shows
        // only "Revenue". A null heading with a title would show "3.null" through string
        // concatenation.
        if (titles[position] != null)
        {
            titleView.setText(titles[position] + "." + headings[position]);
        } else {
            titleView.setText(headings[position]);
        }


        noteField.setText(note[position]);
        // Both views are disabled so the pager only displays notes and does not accept edits.
        noteField.setEnabled(false);
        titleView.setEnabled(false);

        // add this view to the layout
        ((ViewPager) parent).addView(viewLayout);

        // Returns the view as the page's key object, which destroyItem and isViewFromObject depend
        // on.
        return viewLayout;
    }

}
