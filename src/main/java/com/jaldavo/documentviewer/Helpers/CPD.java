package com.jaldavo.documentviewer.Helpers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.jaldavo.documentviewer.R;

public class CPD {
    static AlertDialog.Builder builder;
    static AlertDialog alertDialog;

    /**
     * Builds a new non-cancelable progress dialog on every call and replaces the stored one, after
     * closing any earlier one still shown, so DismissDialog closes the only one left.
     */
    public static void ShowDialog(Activity context) {
        DismissDialog();
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        ViewGroup viewGroup = context.findViewById(android.R.id.content);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_progress, viewGroup, false);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public static void DismissDialog() {
        // Does nothing when no dialog has been shown yet or it is already closed.
        if ((alertDialog != null) && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
