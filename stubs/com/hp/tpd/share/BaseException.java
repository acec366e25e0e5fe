// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share;

/**
 * Checked exception of the shared library, for non-TPD-specific error conditions.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;
}
