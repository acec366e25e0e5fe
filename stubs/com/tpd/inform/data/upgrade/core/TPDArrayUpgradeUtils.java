// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.upgrade.core;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysState;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysStateNode;

import java.util.Arrays;

/**
 * Helpers for a system's upgrade.
 */
public final class TPDArrayUpgradeUtils {

    private TPDArrayUpgradeUtils() {
    }

    /**
     * Parses a staged version such as "3.2.1.123": dot-separated numbers. Null for any other string.
     */
    public static TPDVersion stagedToTPDVersion(String version) {
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) {
            return null;
        }
        try {
            return new TPDVersion(null, Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * True while an upgrade is in progress and every node of the state already reports the new
     * version.
     */
    public static boolean isPostUpgradeState(TPDCmdUpgradesysState state) {
        if (!Integer.valueOf(1).equals(state.getUpgdinprog()) || state.getNodeStateList() == null) {
            return false;
        }
        boolean anyNode = false;
        for (TPDBaseObject node : state.getNodeStateList()) {
            if (node instanceof TPDCmdUpgradesysStateNode) {
                if (!"new".equals(((TPDCmdUpgradesysStateNode) node).getOldNew())) {
                    return false;
                }
                anyNode = true;
            }
        }
        return anyNode;
    }
}
