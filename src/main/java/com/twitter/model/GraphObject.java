package com.twitter.model;

/**
 * An object of the graph.
 */
public interface GraphObject {
}
