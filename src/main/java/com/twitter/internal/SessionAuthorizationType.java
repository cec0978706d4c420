package com.twitter.internal;

/**
 * The enum used to identify which kind of permissions are being requested from the user.
 */
public enum SessionAuthorizationType {
    /**
     * Indicates a pending read-based authorization.
     */
    READ,

    /**
     * Indicates a pending write-based authorization.
     */
    PUBLISH;
}
