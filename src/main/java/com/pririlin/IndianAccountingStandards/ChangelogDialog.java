package com.pririlin.IndianAccountingStandards;

import android.app.DialogFragment;

public class ChangelogDialog extends DialogFragment {
    public static ChangelogDialog newInstance() {
        return new ChangelogDialog();
    }
}
