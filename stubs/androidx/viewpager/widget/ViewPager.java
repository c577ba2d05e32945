// Stand-in for androidx's ViewPager: shows only the adapter's current page, moves one page on a horizontal
// swipe (no scrolling animation) and re-makes the page when the adapter's data change.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int current;
    private int pagePosition;
    private Object page;
    private float downX;
    private float downY;
    private boolean swiping;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Every data change destroys and re-makes the page; androidx first asks the adapter's
            // getItemPosition.
            show();
        }
    };

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            drop();
            adapter.mObservable.unregisterObserver(observer);
            adapter.mViewPagerObserver = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.mViewPagerObserver = observer;
            adapter.mObservable.registerObserver(observer);
            show();
        }
    }

    public PagerAdapter getAdapter() {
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return follow(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        follow(event);
        return true;
    }

    // follows a gesture: true once it is a horizontal swipe, which takes it from the page's views;
    // on lifting, a swipe to the left shows the next page and one to the right the previous one
    private boolean follow(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                swiping |= Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                int next = current + (dx < 0 ? 1 : -1);
                if (swiping && adapter != null && next >= 0 && next < adapter.getCount()) {
                    setCurrentItem(next);
                }
                swiping = false;
                break;
            default:
                break;
        }
        return swiping;
    }

    private void drop() {
        if (page != null) {
            adapter.destroyItem(this, pagePosition, page);
            page = null;
        }
    }

    /**
     * Keeps only the current page, clamped to 0..count-1 (count 3, current 5 gives page 2);
     * androidx also keeps a page on each side by default.
     */
    private void show() {
        drop();
        current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        if (adapter.getCount() > 0) {
            pagePosition = current;
            page = adapter.instantiateItem(this, current);
        }
    }
}
