// Stand-in for Material's Snackbar: k(view, resId) makes one, m() shows its text as a Toast.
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

    public static Snackbar k(View view, int resId) {
        return new Snackbar(view, resId);
    }

    public void m() {
        Toast.makeText(view.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
