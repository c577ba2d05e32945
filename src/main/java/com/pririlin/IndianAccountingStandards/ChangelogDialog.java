/*
 * Shows the app name with a fixed version string in a themed, padded text view inside an alert
 * dialog that has one OK button.
 */
package com.pririlin.IndianAccountingStandards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import app.theme.ThemeHelper;

public class ChangelogDialog extends DialogFragment {
    public static ChangelogDialog newInstance() {
        return new ChangelogDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        TextView about = new TextView(getActivity());
        about.setText(getString(R.string.app_name) + " 5.14");
        // Color.parseColor throws on a string it cannot parse, so both ThemeHelper colours must be
        // valid colour strings such as "#RRGGBB".
        about.setTextColor(Color.parseColor(ThemeHelper.getAboutTextColor(getActivity())));
        about.setBackgroundColor(Color.parseColor(ThemeHelper.getAboutBackgroundColor(getActivity())));
        about.setPadding(48, 48, 48, 48);
        // The null listener means the OK button only closes the dialog.
        return new AlertDialog.Builder(getActivity()).setView(about).setPositiveButton(android.R.string.ok, null).create();
    }
}
