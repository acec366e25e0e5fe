// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.util;

import java.util.List;

/**
 * String helpers.
 */
public final class TPDStringUtil {

    private TPDStringUtil() {
    }

    /**
     * Joins the strings with the separator, or gives defaultValue when there are none.
     */
    public static String getStringBySeparator(List<String> strings, String separator, String defaultValue) {
        return strings.isEmpty() ? defaultValue : String.join(separator, strings);
    }
}
