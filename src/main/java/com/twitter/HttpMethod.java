package com.twitter;

/**
 * Enumerates HTTP methods.
 */
public enum HttpMethod {
    /**
     * HTTP GET
     */
    GET,

    /**
     * HTTP POST
     */
    POST,

    /**
     * HTTP DELETE
     */
    DELETE;
}
