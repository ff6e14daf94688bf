package com.prilator.bgw.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStarts() {
        assertSame(App.getInstance(), RuntimeEnvironment.getApplication());
        PrefsStore.putString("NEWS_COUNT", "3");
        assertEquals(3, PrefsStore.getInt("NEWS_COUNT"));
    }
}
