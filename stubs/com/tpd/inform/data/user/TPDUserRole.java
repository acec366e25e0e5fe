// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.user;

import com.tpd.inform.data.base.TPDBaseObject;

/**
 * A role that a user holds in a domain. Its name is the role; its text names the domain too.
 */
public class TPDUserRole extends TPDBaseObject {

    private final String domain;

    public TPDUserRole(String domain, String role) {
        super(role);
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + ":" + getName();
    }
}
