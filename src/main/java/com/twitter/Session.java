package com.twitter;

import android.os.Bundle;

import java.util.Date;

/**
 * An access token and the date it expires; a bundle without a token leaves both as they were.
 */
public class Session {
    private String accessToken;
    private Date expirationDate;

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    void extendTokenCompleted(Bundle bundle) {
        String token = bundle.getString("access_token");
        if (token == null)
            return;

        accessToken = token;
        expirationDate = new Date(System.currentTimeMillis() + 1000L * bundle.getLong("expires_in"));
    }
}
