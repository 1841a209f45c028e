// Stand-in for the support library's alert dialog: its builder hands on to the framework's.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {
    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        public a a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /**
         * Here the builder shows a framework AlertDialog, unlike the support library, whose
         * builder shows its own AlertDialog class; ShadowAlertDialog finds it only for that
         * reason.
         */
        public AlertDialog c() {
            return builder.show();
        }
    }
}
