// Stand-in for androidx's PagerAdapter, as the ViewPager stand-in uses it.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable mObservable = new DataSetObservable();
    // the pager's observer, set by the pager
    public DataSetObserver mViewPagerObserver;

    /**
     * Abstract in this stub; in androidx this method has a body that throws unless overridden.
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract int getCount();

    // makes a page and adds its view to the container
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);
}
