// Stand-in for the tree-view list library's node info (shrunk to a8.g_2).
package a8;

public final class g_2<T> {
    public final T a;
    // has children
    public boolean c;
    public final int level;
    public boolean expanded;

    public g_2(T id, int level) {
        this.a = id;
        this.level = level;
    }
}
