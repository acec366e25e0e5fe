// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.upgrade.tpd;

import com.tpd.inform.data.base.TPDBaseObject;

/**
 * One node's line of the upgradesys state: its number, the version it runs and whether that is the
 * old or the new version.
 */
public class TPDCmdUpgradesysStateNode extends TPDBaseObject {

    private final Integer nodeNum;
    private final String version;
    private final String oldNew;

    public TPDCmdUpgradesysStateNode(Integer nodeNum, String version, String oldNew) {
        super(null);
        this.nodeNum = nodeNum;
        this.version = version;
        this.oldNew = oldNew;
    }

    public Integer getNodeNum() {
        return nodeNum;
    }

    public String getVersion() {
        return version;
    }

    /**
     * "old" or "new".
     */
    public String getOldNew() {
        return oldNew;
    }
}
