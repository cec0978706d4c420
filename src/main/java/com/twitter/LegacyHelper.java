/*
 * Deprecated public bridge that passes a token-extension result bundle on to its Session.
 */
package com.twitter;

import android.os.Bundle;

public class LegacyHelper {
    @Deprecated
    public static void extendTokenCompleted(Session session, Bundle bundle) {
        session.extendTokenCompleted(bundle);
    }
}
