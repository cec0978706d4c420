package com.twitter.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-visible annotation carrying a single string value associated with a graph object type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CreateGraphObject {
    /**
     * RUNTIME retention keeps this value readable through reflection.
     */
    String value();
}
