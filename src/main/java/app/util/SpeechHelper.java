/*
 * Holds one app-wide TextToSpeech engine. initSpeech must run first, and speak stays silent until
 * the engine reports that it started successfully.
 */
package app.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Speaks new-order messages aloud with the system's text-to-speech engine. */
public class SpeechHelper {
    private static TextToSpeech tts;
    private static boolean ready;

    public static void initSpeech(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) tts.setLanguage(Locale.CHINA);
        });
    }

    public static void speak(String content) {
        // QUEUE_ADD plays after whatever is already queued, so back-to-back messages do not cut
        // each other off.
        if (tts != null && ready) tts.speak(content, TextToSpeech.QUEUE_ADD, null, content);
    }
}
