// Stand-in for the tree-view list library's adapter base: one row per visible node of the state manager,
// indented by level, tagged with the node id; a row click calls handleItemClick.
package pl.polidea.treeview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter {
    private final Activity activity;
    private final TreeStateManager<T> treeStateManager;

    public AbstractTreeViewAdapter(Activity activity, TreeStateManager<T> treeStateManager) {
        this.activity = activity;
        this.treeStateManager = treeStateManager;
    }

    public Activity getActivity() {
        return activity;
    }

    public TreeStateManager<T> getManager() {
        return treeStateManager;
    }

    public abstract View getNewChildView(TreeNodeInfo<T> treeNodeInfo);

    public abstract View updateView(View view, TreeNodeInfo<T> treeNodeInfo);

    public Drawable getBackgroundDrawable(TreeNodeInfo<T> treeNodeInfo) {
        return null;
    }

    /**
     * Abstract here, whereas the tree-view library's adapter gives a default that expands or
     * collapses a node with children.
     */
    public abstract void handleItemClick(View view, Object id);

    @SuppressWarnings("unchecked")
    public void expandCollapse(Object id) {
        treeStateManager.toggle((T) id);
        notifyDataSetChanged();
    }

    // the node id at a visible position
    public T getTreeId(int position) {
        return treeStateManager.visibleIds().get(position);
    }

    @Override
    public int getCount() {
        return treeStateManager.visibleIds().size();
    }

    @Override
    public Object getItem(int position) {
        return getTreeId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T id = getTreeId(position);
        TreeNodeInfo<T> node = treeStateManager.getNodeInfo(id);
        final View row = convertView == null ? getNewChildView(node) : updateView(convertView, node);
        Drawable background = getBackgroundDrawable(node);
        if (background != null) {
            row.setBackground(background);
        }
        // Rows are only left-padded by level, about 20dp per level; the library instead wraps each
        // row with an expand or collapse indicator.
        int indent = (int) (node.getLevel() * 20 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        row.setTag(id);
        row.setOnClickListener(v -> handleItemClick(row, id));
        return row;
    }
}
