// Stand-in for the tree-view list library's adapter base (shrunk to a8.a_2): one row per visible node of
// the state manager, indented by level, tagged with the node id; a row click calls g.
package a8;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class a_2<T> extends BaseAdapter {
    public final Activity C;
    public final h_2<T> r_3;

    public a_2(Activity activity, h_2<T> state) {
        this.C = activity;
        this.r_3 = state;
    }

    // a new row for the node
    public abstract View e(g_2<T> node);

    // fills a row for the node
    public abstract View getItemLayout(View row, g_2<T> node);

    public Drawable getItemBackground(g_2<T> node) {
        return null;
    }

    // row click
    public abstract void g(View row, Object id);

    // expands or collapses the node
    @SuppressWarnings("unchecked")
    public void b(Object id) {
        r_3.toggle((T) id);
        notifyDataSetChanged();
    }

    // the node id at a visible position
    public T f(int position) {
        return r_3.visibleIds().get(position);
    }

    @Override
    public int getCount() {
        return r_3.visibleIds().size();
    }

    @Override
    public Object getItem(int position) {
        return f(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T id = f(position);
        g_2<T> node = r_3.i(id);
        final View row = convertView == null ? e(node) : getItemLayout(convertView, node);
        Drawable background = getItemBackground(node);
        if (background != null) {
            row.setBackground(background);
        }
        int indent = (int) (node.level * 20 * C.getResources().getDisplayMetrics().density);
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        row.setTag(id);
        row.setOnClickListener(v -> g(row, id));
        return row;
    }
}
