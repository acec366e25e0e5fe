// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.base;

/**
 * An object of a storage system, known by its name.
 */
public class TPDBaseObject {

    private final String name;

    public TPDBaseObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
