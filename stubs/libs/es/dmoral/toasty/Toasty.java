/*
 * Stand-in for the Toasty library (not on Maven Central): plain Android toasts; the Config only
 * keeps what the app sets.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message);
    }

    private static Toast make(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        return toast;
    }

    public static class Config {
        private static final Config INSTANCE = new Config();
        private boolean allowQueue = true;
        private int textSize = -1;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config allowQueue(boolean allow) {
            allowQueue = allow;
            return this;
        }

        public Config setTextSize(int sizeInSp) {
            textSize = sizeInSp;
            return this;
        }

        /**
         * Empty here; the library's apply writes the settings into Toasty's static fields,
         * changing later toasts.
         */
        public void apply() {
        }
    }
}
