// Stand-in for androidx's ViewPager: shows only the adapter's current page (no swiping) and re-makes it
// when the adapter's data change.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private l1.a_2 adapter;
    private int current;
    private int pagePosition;
    private Object page;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show();
        }
    };

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(l1.a_2 newAdapter) {
        if (adapter != null) {
            drop();
            adapter.a.unregisterObserver(observer);
            adapter.b = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.b = observer;
            adapter.a.registerObserver(observer);
            show();
        }
    }

    public l1.a_2 getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        current = item;
        if (adapter != null) {
            show();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    private void drop() {
        if (page != null) {
            adapter.a(this, pagePosition, page);
            page = null;
        }
    }

    private void show() {
        drop();
        current = Math.max(0, Math.min(current, adapter.c() - 1));
        if (adapter.c() > 0) {
            pagePosition = current;
            page = adapter.e(this, current);
        }
    }
}
