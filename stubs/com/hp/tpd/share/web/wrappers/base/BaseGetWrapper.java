// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share.web.wrappers.base;

/**
 * Base of the wrappers that a REST GET returns; each one orders itself against its own type.
 */
public abstract class BaseGetWrapper<T> implements Comparable<T> {
}
