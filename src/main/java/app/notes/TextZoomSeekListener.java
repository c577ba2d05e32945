/*
 * Applies the seek bar's value as the favourites web view's text zoom, saves it to the shared
 * preferences and notifies the pager adapter's observers that its data changed, on every progress
 * change.
 */
package app.notes;

import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.viewpager.widget.PagerAdapter;

import com.pririlin.IndianAccountingStandards.R;
import com.pririlin.IndianAccountingStandards.ShowFavList;

public final class TextZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final ShowFavList favList;

    public TextZoomSeekListener(ShowFavList favList, SeekBar seekBar) {
        this.favList = favList;
        this.seekBar = seekBar;
    }

    public void onStartTrackingTouch(SeekBar bar) {
    }

    public void onStopTrackingTouch(SeekBar bar) {
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        WebView webView = (WebView) this.favList.findViewById(R.id.RemedyWebfav);
        // Zoom is a percentage four times the progress: progress 25 gives 100, progress 50 gives
        // 200.
        webView.getSettings().setTextZoom(progress * 4);
        // The value saved below is this.seekBar's progress, not the bar argument's; they agree
        // only when this listener sits on that same bar.
        SharedPreferences.Editor editor = ShowFavList.prefs.edit();
        // Uses the key SaveFavZoomClickListener writes, so each change is kept without saving. commit
        // runs synchronously on every step of a drag.
        editor.putInt("WebViewPreferences", this.seekBar.getProgress());
        editor.commit();
        // tell the pager adapter that its data changed
        final PagerAdapter adapter = ShowFavList.favListView.getAdapter();
        // The pager's own observer, if attached, is notified under the adapter lock, then every
        // registered observer hears the change.
        synchronized (adapter) {
            DataSetObserver observer = adapter.mViewPagerObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.mObservable.notifyChanged();
    }
}
