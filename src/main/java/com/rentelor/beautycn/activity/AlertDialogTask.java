/*
 * Builds and shows the alert dialog. It uses the Dialog style and the dialog_alert_msg layout,
 * sets the given message text and wires the positive button to dismiss the dialog. As a Runnable
 * it can be posted to the UI thread, where dialogs must be created.
 */
package com.rentelor.beautycn.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentelor.beautycn.activity.R;

// Runnable that shows the alert dialog
class AlertDialogTask implements Runnable {
    final BaseActivity activity;
    final String message;

    AlertDialogTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_alert_msg, null);
        // The layout was inflated with a null root, so its own root layout params are dropped.
        // Width match_parent and height wrap_content are therefore set here.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog instance is handed to the listener so the button closes this exact dialog.
        view.findViewById(R.id.positiveButton).setOnClickListener(new AlertDismissListener(this, dialog));
        ((TextView) view.findViewById(R.id.message)).setText(message);
        dialog.show();
    }
}
