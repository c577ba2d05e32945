/*
 * Feeds a list view with one row per ItemInfo, showing the item's position marker, title and date,
 * and reuses inflated rows through a holder kept in each row's tag.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririlin.IndianAccountingStandards.R;

import java.util.List;

public final class NoteListAdapter extends BaseAdapter {
    public Context context;
    public List<ItemInfo> items;

    public NoteListAdapter(Context context, List<ItemInfo> items) {
        this.context = context;
        // The list is kept by reference, not copied; it must be non-null since getCount calls size
        // on it.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so equal items share an id: if items 0 and 3
        // are equal, position 3 gets id 0.
        return items.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a fresh row is inflated and given a holder; a recycled convertView must already
        // carry a NoteViewHolder tag set here.
        if(null == rowView) {
            rowView = inflator.inflate(R.layout.personalnoteslist, null);
            // configure view holder
            final NoteViewHolder viewHolder = new NoteViewHolder();
            viewHolder.idView = (TextView) rowView.findViewById(R.id.personalID);
            viewHolder.title = (TextView) rowView.findViewById(R.id.personaltitle);
            viewHolder.dateView = (TextView)rowView.findViewById(R.id.persoanldate);
            rowView.setTag(viewHolder);
        }

        // fill data
        final NoteViewHolder holder = (NoteViewHolder) rowView.getTag();
        final ItemInfo info = (ItemInfo) getItem(position);
        // Position 4 is shown as "4 ) ".
        holder.idView.setText(info.position+" ) ");
        holder.title.setText(info.title);
        holder.dateView.setText(info.date);

        return rowView;
    }

    public final class NoteViewHolder {

        public TextView idView;
        public TextView title;
        public TextView dateView;

        public NoteViewHolder() {

        }

    }
}
