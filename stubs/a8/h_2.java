// Stand-in for the tree-view list library's tree state manager (shrunk to a8.h_2).
package a8;

import java.util.List;

public interface h_2<T> {
    // ids of the nodes shown, in display order
    List<T> visibleIds();

    // node info
    g_2<T> i(T id);

    // expands or collapses a node
    void toggle(T id);
}
