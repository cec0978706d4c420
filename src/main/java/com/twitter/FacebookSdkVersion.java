/*
 * Package-private constants naming the SDK build and a migration bundle tag.
 */
package com.twitter;

final class FacebookSdkVersion {
    public static final String BUILD = "3.5.0";

    public static final String MIGRATION_BUNDLE = "fbsdk:20130708";
}
