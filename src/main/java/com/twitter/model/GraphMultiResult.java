package com.twitter.model;

/**
 * A graph object holding a list of graph objects as its data.
 */
public interface GraphMultiResult extends GraphObject {
    /**
     * Returns the result's items as generic graph objects.
     */
    public GraphObjectList<GraphObject> getData();
}
