/*
 * Resets the backend and the static DemoCache.account, logs in as the seed doctor, and waits until
 * the account holds d1.
 */
package com.fenvaro.jkdservice.chat;

import com.fenvaro.jkdservice.testutil.Session;
import com.fenvaro.jkdservice.testutil.TestBackend;
import com.fenvaro.jkdservice.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartChatP2PTest {

    @Test
    public void aDoctorsLoginLogsIntoNimAndCachesTheAccount() throws Exception {
        TestBackend.reset();
        // account is private and static, so it is reached through reflection; the null target in
        // set and get addresses the static field.
        Field account = DemoCache.class.getDeclaredField("account");
        account.setAccessible(true);
        account.set(null, null);

        Session.login(Session.DOCTOR);

        // Polled instead of checked once, because the login does not fill the account before
        // Session.login returns.
        Ui.waitUntil(() -> {
            try {
                return "d1".equals(account.get(null));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
