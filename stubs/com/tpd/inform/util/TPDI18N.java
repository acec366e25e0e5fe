// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.util;

/**
 * Localized labels.
 */
public final class TPDI18N {

    private TPDI18N() {
    }

    /**
     * Label shown for an invalid value.
     */
    public static String INVALID() {
        return "Invalid";
    }
}
