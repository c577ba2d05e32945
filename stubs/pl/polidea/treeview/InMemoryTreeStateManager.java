// Stand-in for the tree-view list library's in-memory tree state manager.
// Nodes are added in display order; a node is the child of the nearest earlier node with a lower level.
// All start collapsed, so only the top-level nodes show.
package pl.polidea.treeview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InMemoryTreeStateManager<T> implements TreeStateManager<T> {
    private final List<TreeNodeInfo<T>> nodes = new ArrayList<>();
    private final Map<T, TreeNodeInfo<T>> byId = new HashMap<>();

    public void addNode(T id, int level) {
        if (!nodes.isEmpty() && level > nodes.get(nodes.size() - 1).getLevel()) {
            nodes.get(nodes.size() - 1).withChildren = true;
        }
        TreeNodeInfo<T> node = new TreeNodeInfo<>(id, level);
        nodes.add(node);
        byId.put(id, node);
    }

    @Override
    public List<T> visibleIds() {
        List<T> ids = new ArrayList<>();
        // nodes deeper than this are inside a collapsed node
        int hideBelow = Integer.MAX_VALUE;
        for (TreeNodeInfo<T> node : nodes) {
            if (node.getLevel() > hideBelow) {
                continue;
            }
            ids.add(node.getId());
            hideBelow = node.isExpanded() ? Integer.MAX_VALUE : node.getLevel();
        }
        return ids;
    }

    @Override
    public TreeNodeInfo<T> getNodeInfo(T id) {
        return byId.get(id);
    }

    @Override
    public void toggle(T id) {
        TreeNodeInfo<T> node = byId.get(id);
        node.expanded = !node.expanded;
    }

    public int getLevel(T id) {
        return byId.get(id).getLevel();
    }
}
