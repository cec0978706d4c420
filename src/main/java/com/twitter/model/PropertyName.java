package com.twitter.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Specifies that the target getter or setter function is associated with a specific JSON property name, and
 * provides that name.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyName {
    /**
     * The JSON property name, kept at runtime for reflection.
     */
    String value();
}
