// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.array;

import com.tpd.inform.data.node.TPDCacheType;

import java.util.EnumMap;
import java.util.Map;

/**
 * A storage system with the memory of its nodes.
 */
public class TPDStorageArray {

    private final Map<TPDCacheType, Long> nodesMemory = new EnumMap<>(TPDCacheType.class);

    /**
     * Adds a node with memory bytes of the given cache type.
     */
    public void addNode(TPDCacheType cacheType, long memory) {
        nodesMemory.merge(cacheType, memory, Long::sum);
    }

    /**
     * Sum of the memory, in bytes, of the nodes of that cache type.
     */
    public long getNodesTotalMemory(TPDCacheType cacheType) {
        return nodesMemory.getOrDefault(cacheType, 0L);
    }
}
