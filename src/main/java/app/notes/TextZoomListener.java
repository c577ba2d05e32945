package app.notes;

import android.widget.SeekBar;

import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

/**
 * Applies zoom live for user and programmatic changes alike; progress 25 gives a text zoom of 100
 * percent, and 0 gives 0.
 */
public final class TextZoomListener implements SeekBar.OnSeekBarChangeListener {

    public final ShowCompaniesAct activity;

    /**
     * @param activity the activity object from ShowCompaniesAct where this listener
     *                 is registered. This is needed to access the methods and
     *                 variables in ShowCompaniesAct
     */
    public TextZoomListener(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // set webview text zoom here
        // The text zoom is four times the seek bar progress.
        activity.webView.getSettings().setTextZoom(progress * 4);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no code required here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no code required here
    }
}
