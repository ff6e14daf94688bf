package com.prilator.bgw.merchant.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import backend.MerchantBackend;

/**
 * The start command (README): starts the backend stand-in on this machine, points the app at it
 * and runs {@link AppTour}, which starts the app under Robolectric from its launcher activity and
 * writes each screen it reaches to target/launch (a PNG and the visible texts).
 */
public class LaunchApp {
    public static void main(String[] args) {
        MerchantBackend backend = MerchantBackend.start(Integer.getInteger("merchant.backend.port", 18765));
        System.setProperty("merchant.api.url", backend.baseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        Result r = JUnitCore.runClasses(AppTour.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        backend.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
