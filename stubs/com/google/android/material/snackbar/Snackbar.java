// Stand-in for Material's Snackbar: make(view, resId) makes one, show() shows its text as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    private final View view;
    private final int resId;

    private Snackbar(View view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    public static Snackbar make(View view, int resId) {
        return new Snackbar(view, resId);
    }

    public void show() {
        // Shows a Toast; Material's Snackbar attaches a bar to the view.
        Toast.makeText(view.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
