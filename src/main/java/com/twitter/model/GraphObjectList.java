package com.twitter.model;

import java.util.List;

/**
 * A list of graph objects.
 */
public interface GraphObjectList<T> extends List<T> {
}
