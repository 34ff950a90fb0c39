package com.fenvaro.jkdservice.testutil;

import backend.BackendServer;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The backend stand-in (stubs/backend) in the test JVM: start() binds it once, reset() starts it if
 * needed and reloads its state from seed.json. backend.BackendServer.lastSmsCode(mobile) reads the
 * SMS code it issued, tokenFor(accountId) an access_token as a login gives. reset() also re-arms
 * ButterKnife's click debouncer for the new test.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static void start() {
        BackendServer.start();
    }

    public static void reset() {
        BackendServer.start();
        BackendServer.reset();
        rearmClicks();
    }

    /**
     * ButterKnife's click debouncer turns itself off on a tap and back on from the main looper; a
     * tap at the end of an earlier test leaves it off, as the looper is reset between tests.
     */
    private static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
