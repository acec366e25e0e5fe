// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.node;

/**
 * Which cache a node's memory serves.
 */
public enum TPDCacheType {
    CONTROL,
    DATA
}
