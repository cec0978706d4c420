package com.twitter;

/**
 * Specifies types of log messages to be generated.
 */
public enum LoggingBehavior {
    /**
     * Indicates that requests should be logged.
     */
    REQUESTS,

    /**
     * Indicates that access tokens should be included in logged requests.
     */
    INCLUDE_ACCESS_TOKENS,

    /**
     * Indicates that responses received from requests should be logged.
     */
    INCLUDE_RAW_RESPONSES,

    /**
     * Log the cache activity like read / write.
     */
    CACHE,

    /**
     * Log App Events messages to console.
     */
    APP_EVENTS,

    /**
     * Log errors that can be helpful for developers
     */
    DEVELOPER_ERRORS;

    /**
     * Log App Events messages to console.
     * @deprecated Use {@link #APP_EVENTS} instead.
     */
    @Deprecated
    public static final LoggingBehavior INSIGHTS = APP_EVENTS;
}
