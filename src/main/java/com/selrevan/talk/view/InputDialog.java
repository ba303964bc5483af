/*
 * Builds an AlertDialog with a positive and a negative button and reports through one listener how
 * it was left. A button gives cancel false, with ok true only for the positive button; back or a
 * touch outside gives cancel true and ok false. The text always comes from the same EditText,
 * which is added to the dialog only in mode 2, so in other modes it is a field the user never saw.
 */
package com.selrevan.talk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * An AlertDialog that reports how it was left. Mode 2 asks for a line of text.
 */
public class InputDialog {

    public interface OnResultListener {
        void onResult(boolean cancel, boolean ok, String text);
    }

    public static class Builder {

        private final Context context;
        private final OnResultListener listener;
        private String title;
        private String negativeText;
        private String positiveText;
        /**
         * Defaults to 0, so without setMode(2) the dialog has no input field.
         */
        private int mode;

        private Builder(Context context, OnResultListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public static Builder create(Context context, OnResultListener listener) {
            return new Builder(context, listener);
        }

        /**
         * The setters return nothing, so they cannot be chained. Call each one before build, which
         * reads the fields only then.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setNegativeText(String negativeText) {
            this.negativeText = negativeText;
        }

        public void setPositiveText(String positiveText) {
            this.positiveText = positiveText;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public AlertDialog build() {
            // Made anew on each build, so each dialog has its own field, starting without text.
            final EditText input = new EditText(context);
            DialogInterface.OnClickListener onButton = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onResult(false, which == DialogInterface.BUTTON_POSITIVE, input.getText().toString());
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                    .setPositiveButton(positiveText, onButton)
                    .setNegativeButton(negativeText, onButton)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            listener.onResult(true, false, input.getText().toString());
                        }
                    });
            if (mode == 2) {
                builder.setView(input);
            }
            return builder.create();
        }
    }
}
