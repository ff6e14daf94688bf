/*
 * Command-line entry point that sets the backend address and Robolectric properties, then runs
 * AppTour through JUnitCore and exits with 0 on success or 1 on any failure.
 */
package com.prilator.bgw.merchant.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): points the app at the backend stand-in on this machine and runs
 * {@link AppTour}, which starts the stand-in and the app under Robolectric from its launcher
 * activity and writes each screen it reaches to target/launch (a PNG and the visible texts).
 */
public class LaunchApp {
    public static void main(String[] args) {
        // The port comes from merchant.backend.port, defaulting to 18765, and the API URL points
        // at that port on the loopback address.
        int port = Integer.getInteger("merchant.backend.port", 18765);
        System.setProperty("merchant.api.url", "http://127.0.0.1:" + port + "/PACKAGEK/");
        // Keeps any value the caller passed and otherwise sets false; both properties are set
        // before runClasses starts the test.
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        Result r = JUnitCore.runClasses(AppTour.class);
        // Each failure's stack trace goes to stderr before the exit code reports the overall
        // result.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
