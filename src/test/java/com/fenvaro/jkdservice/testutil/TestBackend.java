package com.fenvaro.jkdservice.testutil;

import backend.BackendServer;

/**
 * The backend stand-in (stubs/backend) in the test JVM: start() binds it once, reset() starts it if
 * needed and reloads its state from seed.json. backend.BackendServer.lastSmsCode(mobile) reads the
 * SMS code it issued, tokenFor(accountId) an access_token as a login gives.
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
    }
}
