/*
 * Checks that extending a token through LegacyHelper sets the session's token and expiry, and
 * leaves both unchanged when the bundle has no token.
 */
package com.twitter;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyHelperTest {

    @Test
    public void extendTokenCompletedSetsTokenAndExpiryAndKeepsThemOnEmptyBundle() {
        Session session = new Session();
        Bundle bundle = new Bundle();
        bundle.putString("access_token", "new-token");
        bundle.putLong("expires_in", 3600);
        long before = System.currentTimeMillis();

        LegacyHelper.extendTokenCompleted(session, bundle);
        long expires = session.getExpirationDate().getTime();
        assertEquals("new-token", session.getAccessToken());
        // An expires_in of 3600 seconds must land the expiry 3,600,000 ms after a time between the
        // moment before the call and now.
        assertTrue(expires >= before + 3600000 && expires <= System.currentTimeMillis() + 3600000);

        // An empty bundle has no access_token, so the token and the exact expiry time must stay as
        // they were.
        LegacyHelper.extendTokenCompleted(session, new Bundle());
        assertEquals("new-token", session.getAccessToken());
        assertEquals(expires, session.getExpirationDate().getTime());
    }
}
