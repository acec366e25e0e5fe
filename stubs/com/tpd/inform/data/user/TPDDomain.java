// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.user;

import com.tpd.inform.data.base.TPDBaseObject;

/**
 * A domain of a storage system; ID 0 stands for no valid domain.
 */
public class TPDDomain extends TPDBaseObject {

    private final long id;

    public TPDDomain(long id, String name) {
        super(name);
        this.id = id;
    }

    public long getID() {
        return id;
    }
}
