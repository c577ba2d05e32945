// Stand-in for the tree-view list library's tree state manager.
package pl.polidea.treeview;

import java.util.List;

public interface TreeStateManager<T> {
    // ids of the nodes shown, in display order
    List<T> visibleIds();

    TreeNodeInfo<T> getNodeInfo(T id);

    // expands or collapses a node
    void toggle(T id);
}
