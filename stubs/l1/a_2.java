// Stand-in for androidx's PagerAdapter (shrunk to l1.a_2), as the ViewPager stand-in uses it.
package l1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    // the pager's observer, set by the pager
    public DataSetObserver b;

    // destroys a page
    public abstract void a(ViewGroup container, int position, Object page);

    // page count
    public abstract int c();

    // makes a page and adds its view to the container
    public abstract Object e(ViewGroup container, int position);

    // whether the view is the page's
    public abstract boolean f(View view, Object page);
}
