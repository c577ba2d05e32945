// Stand-in for the tree-view list library's in-memory tree state manager (shrunk to a8.c_2).
// Nodes are added in display order; a node is the child of the nearest earlier node with a lower level.
// All start collapsed, so only the top-level nodes show.
package a8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2<T> implements h_2<T> {
    private final List<g_2<T>> nodes = new ArrayList<>();
    private final Map<T, g_2<T>> byId = new HashMap<>();

    public void addNode(T id, int level) {
        if (!nodes.isEmpty() && level > nodes.get(nodes.size() - 1).level) {
            nodes.get(nodes.size() - 1).c = true;
        }
        g_2<T> node = new g_2<>(id, level);
        nodes.add(node);
        byId.put(id, node);
    }

    @Override
    public List<T> visibleIds() {
        List<T> ids = new ArrayList<>();
        // nodes deeper than this are inside a collapsed node
        int hideBelow = Integer.MAX_VALUE;
        for (g_2<T> node : nodes) {
            if (node.level > hideBelow) {
                continue;
            }
            ids.add(node.a);
            hideBelow = node.expanded ? Integer.MAX_VALUE : node.level;
        }
        return ids;
    }

    @Override
    public g_2<T> i(T id) {
        return byId.get(id);
    }

    @Override
    public void toggle(T id) {
        g_2<T> node = byId.get(id);
        node.expanded = !node.expanded;
    }

    // the node's level
    public int c(T id) {
        return byId.get(id).level;
    }
}
