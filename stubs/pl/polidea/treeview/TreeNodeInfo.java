// Stand-in for the tree-view list library's node info.
package pl.polidea.treeview;

public final class TreeNodeInfo<T> {
    private final T id;
    private final int level;
    /**
     * These two flags are mutable and set by the state manager, while the library's node info
     * takes all values in its constructor.
     */
    boolean withChildren;
    boolean expanded;

    public TreeNodeInfo(T id, int level) {
        this.id = id;
        this.level = level;
    }

    public T getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public boolean isWithChildren() {
        return withChildren;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
