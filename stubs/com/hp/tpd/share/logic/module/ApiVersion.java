// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share.logic.module;

/**
 * REST API versions; the name is sent as the X-API-Version header.
 */
public enum ApiVersion {
    V1
}
