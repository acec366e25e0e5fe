// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.exception;

/**
 * Checked exception for TPD-specific error conditions.
 */
public class TPDException extends Exception {

    private static final long serialVersionUID = 1L;
}
