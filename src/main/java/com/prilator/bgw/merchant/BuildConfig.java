package com.prilator.bgw.merchant;

/** The build's settings (what Gradle's buildConfigField would generate). */
public final class BuildConfig {
    /** Whether request parameters are sent AES-encrypted as one "signature" field. */
    public static final boolean encrypt = false;
}
