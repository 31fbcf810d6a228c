package com.gallerio.inmun;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mars.nomad.com.m31_ParallaxInit.ActivityLogin;

/**
 * The README's start command: runs the app from its launcher against the backend stand-in, doing
 * only the host's part, and prints each screen it reaches with the texts it shows. A fresh install
 * ends on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void startsOnTheLoginScreen() {
        Activity last = AppHarness.start();
        for (Activity screen : AppHarness.screens) {
            System.out.println("[" + screen.getClass().getSimpleName() + "] " + String.join(" | ", AppHarness.texts(screen.getWindow().getDecorView())));
        }
        if (AppHarness.dialog() != null) {
            System.out.println("[" + AppHarness.dialog().getClass().getSimpleName() + "] " + String.join(" | ", AppHarness.texts(AppHarness.dialog().getWindow().getDecorView())));
        }
        assertEquals(ActivityLogin.class, last.getClass());
    }
}
