package com.elrobex.singlegame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameservice.GameServiceStub;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the game service stand-in once for the test run and points the app at it, before
     * anything builds the app's Retrofit instance.
     */
    public static void startGameService() throws IOException {
        if (System.getProperty("game.service.url") == null) {
            GameServiceStub.startForApp(new File("stubs/gameservice"));
        }
    }

    /**
     * Runs the main looper until the condition holds, giving background work (network, files)
     * real time to finish.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
