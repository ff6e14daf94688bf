/*
 * Reads text aloud off the main thread. startSpeak packs the content into an ACTION_SPEAK intent
 * and starts the service. IntentService queues each intent and runs onHandleIntent on one worker
 * thread, so SpeechHelper.speak calls happen one at a time in arrival order, and the service stops
 * once the queue is empty.
 */
package com.prilator.bgw.merchant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.util.SpeechHelper;

public class SpeakIntentService extends IntentService {

    private static final String ACTION_SPEAK = "ACTION_SPEAK";

    public SpeakIntentService() {
        super("SpeakIntentService");
    }

    public static void startSpeak(Context context, String content) {
        Intent intent = new Intent(context, SpeakIntentService.class);
        intent.setAction(ACTION_SPEAK);
        intent.putExtra("content", content);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            String content = intent.getStringExtra("content");
            // Intents with any other action are ignored; a null content is passed to SpeechHelper
            // as it is.
            if (ACTION_SPEAK.equals(action)) {
                SpeechHelper.speak(content);
            }
        }
    }
}
