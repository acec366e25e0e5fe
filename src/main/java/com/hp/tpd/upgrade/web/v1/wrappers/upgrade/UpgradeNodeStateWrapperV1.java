/*
 * Holds one node's upgrade state: node number, version and status. The values are copied once from
 * a TPDCmdUpgradesysStateNode at construction, and after that only getters are offered. Equality
 * and hashing both use those three fields, and ordering compares hash codes.
 */
package com.hp.tpd.upgrade.web.v1.wrappers.upgrade;

import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.upgrade.uiview.logic.tpd.UpgradeNodeStateV1;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysStateNode;

import java.util.Objects;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * UpgradeNodeStateWrapperV1 - Implements UpgradeNodeStateV1
 */
public class UpgradeNodeStateWrapperV1 extends BaseGetWrapper<UpgradeNodeStateWrapperV1> implements UpgradeNodeStateV1 {

    // Wraps internal upgrade status of TPDCmdUpgradesysStateNode.
    private Integer nodeNum;
    private String version;
    private String nodeStatus;

    public UpgradeNodeStateWrapperV1() {
    }

    /**
     * Copies the values only at construction, and a null node throws NullPointerException.
     */
    public UpgradeNodeStateWrapperV1(TPDCmdUpgradesysStateNode node) {
        this.nodeNum = node.getNodeNum();
        this.version = node.getVersion();
        this.nodeStatus = node.getOldNew();
    }

    @Override
    public Integer getNodeNum() {
        return nodeNum;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getNodeStatus() {
        return nodeStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(nodeNum, version, nodeStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals an instance
        // of this class.
        if (o.getClass() != getClass()) {
            return false;
        }
        UpgradeNodeStateWrapperV1 that = (UpgradeNodeStateWrapperV1) o;
        return new EqualsBuilder()
                .append(nodeNum, that.nodeNum)
                .append(version, that.version)
                .append(nodeStatus, that.nodeStatus)
                .isEquals();
    }

    /**
     * Compares hashCode values, so two nodes whose three fields hash alike compare as 0 even when
     * equals is false; o must not be null.
     */
    @Override
    public int compareTo(UpgradeNodeStateWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }

}
