// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share.web.model.base;

/**
 * Marks a model that a REST GET returns.
 */
public interface BaseGet {
}
