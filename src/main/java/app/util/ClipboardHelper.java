/*
 * Copies plain text to the system clipboard, replacing whatever clip it held.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts plain text on the system clipboard. */
public final class ClipboardHelper {
    private ClipboardHelper() {}

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; only the text is set.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
