/*
 * Builds an array upgrade status by merging two sources. The retry buffer supplies the composite
 * state, user and recovery commands, degrade and post-check flags and target version. The
 * upgradesys state supplies the in-progress flags, rebooting node, error text, boot order and
 * per-node states. Numeric in-progress values become Booleans through numToBoolean, and node
 * entries are wrapped as UpgradeNodeStateWrapperV1. Fields neither source covers, such as command,
 * timestamp, from-version, task id, pause and parameter fields, are filled afterwards through
 * setters, while equality, hashing and ordering rest on eighteen of the fields.
 */
package com.hp.tpd.upgrade.web.v1.wrappers.upgrade;

import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.upgrade.uiview.logic.tpd.UpgradeNodeStateV1;
import com.hp.tpd.upgrade.uiview.logic.tpd.UpgradeStatusV1;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.upgrade.core.TPDArrayUpgradeUtils;
import com.tpd.inform.data.upgrade.io.TPDArrayUpgradeRetryBuffer;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysState;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysStateNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * UpgradeStatusWrapperV1 - Implements UpgradeStatusV1
 */

public class UpgradeStatusWrapperV1 extends BaseGetWrapper<UpgradeStatusWrapperV1> implements UpgradeStatusV1 {

    private String compositeState;
    private String majorCmd;
    private String recoveryCmd;
    private Boolean degradeFlag;
    private Boolean postUpgradeFlag;
    private Boolean postCheckFlag;
    private Boolean upgradeRunning;
    private Boolean transfering;
    private Boolean unpackaging;
    private Boolean nodeDisconnecting;
    private Boolean masterNodeBooting;
    private String nodeRebooting;
    private String spCheckVal;
    private String lastError;
    private List<Integer> nodeBootOrder = null;
    /**
     * Null when the source state has no node list; otherwise a new list, which may be empty.
     */
    private List<UpgradeNodeStateV1> nodeStateList = null;

    /**
     * Not set by the state constructor; only setUpgradeCmd fills it.
     */
    private String upgradeCmd = null;

    private Long timestamp;

    private String fromVersion;
    private String toVersion;

    private String taskUID;

    private Boolean upgradePaused;
    private String upgradeParamType;
    private String upgradeParamAction;
    
    /**
     * Left out of hashCode and equals, as are compositeState, majorCmd, recoveryCmd, degradeFlag,
     * postUpgradeFlag and postCheckFlag, so two statuses that differ only in these fields are
     * equal.
     */
    private String upgradeStatusError;

    // Builds the status from the upgradesys state and the upgrade retry buffer
    public UpgradeStatusWrapperV1(TPDCmdUpgradesysState state, TPDArrayUpgradeRetryBuffer rb) {
        // Both arguments are dereferenced at once, so a null state or rb throws
        // NullPointerException, and so does a null composite state through toString.
        this.compositeState = rb.getCompositeState().toString();
        this.majorCmd = rb.getUserCmd();
        this.recoveryCmd = rb.getRecoveryCommand();
        this.degradeFlag = rb.isDegradeFlag();
        this.toVersion = rb.getTargetVersion();
        this.postCheckFlag = rb.getPostCheckFlag();
        // postUpgradeFlag is computed only while the composite state is UPGRADING; in any other
        // state it stays null rather than false.
        if (rb.getCompositeState() == TPDArrayUpgradeRetryBuffer.CompositeState.UPGRADING) {
            this.postUpgradeFlag = TPDArrayUpgradeUtils.isPostUpgradeState(state);
        }
        // Five in-progress values from state become three-valued Booleans through numToBoolean.
        this.upgradeRunning = numToBoolean(state.getUpgdinprog());
        this.transfering = numToBoolean(state.getXferinprog());
        this.unpackaging = numToBoolean(state.getUnpkinprog());
        this.nodeDisconnecting = numToBoolean(state.getExpectdisc());
        this.masterNodeBooting = numToBoolean(state.getMasterdisc());
        // Any exception while reading or converting the reboot node falls back to the string "0";
        // otherwise the number is kept as decimal text, so 3 becomes "3".
        try {
            this.nodeRebooting = Integer.toString(state.getRebootnode());
        } catch (Exception e) {
            nodeRebooting = "0";
        }
        this.spCheckVal = state.getSpcheckval();
        this.lastError = state.getLastError();
        // Taken as state returns it, null included.
        this.nodeBootOrder = state.getNodeBootOrder();
        // A null source list leaves nodeStateList null, while a non-null one yields a new list
        // that is empty if no entries qualify.
        if (state.getNodeStateList() != null) {
            this.nodeStateList = new ArrayList<>();
            for (TPDBaseObject node : state.getNodeStateList()) {
                // Entries of any other TPDBaseObject type are skipped, so the result can be
                // shorter than the source list.
                if (node instanceof TPDCmdUpgradesysStateNode) {
                    this.nodeStateList.add(new UpgradeNodeStateWrapperV1((TPDCmdUpgradesysStateNode) node));
                }
            }
        }
    }

    /**
     * Every field stays null until a setter fills it, so getters that have no setter, such as
     * getCompositeState or getNodeStateList, then always return null.
     */
    public UpgradeStatusWrapperV1() {
    }

    /**
     * Returns false for 0 and true for 1, while null and every other value give null because the
     * switch has no default; for example, 2 maps to null.
     */
    private Boolean numToBoolean(Integer val) {
        Boolean bReturn = null;
        if (val != null) {
            switch (val) {
                case 0:
                    bReturn = false;
                    break;
                case 1:
                    bReturn = true;
            }
        }

        return bReturn;
    }

    @Override
    public String getCompositeState() {
        return compositeState;
    }

    @Override
    public String getMajorCmd() {
        return majorCmd;
    }

    @Override
    public String getRecoveryCmd() {
        return recoveryCmd;
    }

    /**
     * Null unless the composite state was UPGRADING at construction.
     */
    @Override
    public Boolean isPostUpgradeFlag() {
        return postUpgradeFlag;
    }

    @Override
    public Boolean isDegradeFlag() {
        return degradeFlag;
    }

    @Override
    public Boolean isPostCheckFlag() {
        return postCheckFlag;
    }

    @Override
    public Boolean isUpgradeRunning() {
        return upgradeRunning;
    }

    @Override
    public Boolean isTransfering() {
        return transfering;
    }

    @Override
    public Boolean isUnpackaging() {
        return unpackaging;
    }

    @Override
    public Boolean isNodeDisconnecting() {
        return nodeDisconnecting;
    }

    @Override
    public Boolean isMasterNodeBooting() {
        return masterNodeBooting;
    }

    @Override
    public String getNodeRebooting() {
        return nodeRebooting;
    }

    @Override
    public String getLastError() {
        return lastError;
    }

    @Override
    public String getSpCheckVal() {
        return spCheckVal;
    }

    @Override
    public List<Integer> getNodeBootOrder() {
        return nodeBootOrder;
    }

    @Override
    public List<UpgradeNodeStateV1> getNodeStateList() {
        return nodeStateList;
    }

    @Override
    public String getUpgradeCmd() {
        return upgradeCmd;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getFromVersion() {
        return fromVersion;
    }

    @Override
    public String getToVersion() {
        return toVersion;
    }

    @Override
    public String getTaskUID() {
        return this.taskUID;
    }

    @Override
    public Boolean isPaused() {
        return upgradePaused;
    }

    @Override
    public String getUpgradeParamType() {
        return upgradeParamType;
    }

    @Override
    public String getUpgradeParamAction() {
        return upgradeParamAction;
    }
    
    @Override
    public String getUpgradeStatusError() {
		return upgradeStatusError;
	}
    
    public void setUpgradeStatusError(String upgradeStatusError) {
		this.upgradeStatusError = upgradeStatusError;
	}

    public void setUpgradeRunning(Boolean upgradeRunning) {
        this.upgradeRunning = upgradeRunning;
    }

    public void setTransfering(Boolean transfering) {
        this.transfering = transfering;
    }

    public void setUnpackaging(Boolean unpackaging) {
        this.unpackaging = unpackaging;
    }

    public void setNodeDisconnecting(Boolean nodeDisconnecting) {
        this.nodeDisconnecting = nodeDisconnecting;
    }

    public void setMasterNodeBooting(Boolean masterNodeBooting) {
        this.masterNodeBooting = masterNodeBooting;
    }

    public void setNodeRebooting(String nodeRebooting) {
        this.nodeRebooting = nodeRebooting;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public void setUpgradeCmd(String upgradeCmd) {
        this.upgradeCmd = upgradeCmd;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFromVersion(String fromVersion) {
        this.fromVersion = fromVersion;
    }

    /**
     * Replaces the target version taken from the retry buffer in the constructor.
     */
    public void setToVersion(String toVersion) {
        this.toVersion = toVersion;
    }

    public void setTaskUID(String taskUID) {
        this.taskUID = taskUID;
    }

    public void setUpgradePaused(Boolean upgradePaused) {
        this.upgradePaused = upgradePaused;
    }

    public void setUpgradeParamType(String upgradeParamType) {
        this.upgradeParamType = upgradeParamType;
    }

    public void setUpgradeParamAction(String upgradeParamAction) {
        this.upgradeParamAction = upgradeParamAction;
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields that equals compares, which keeps the two consistent;
        // the two list fields hash by their contents.
        return Objects.hash(
        		upgradeRunning,
                transfering,
                unpackaging,
                nodeDisconnecting,
                masterNodeBooting,
                nodeRebooting,
                spCheckVal,
                lastError,
                nodeBootOrder,
                nodeStateList,
                upgradeCmd,
                timestamp,
                fromVersion,
                toVersion,
                taskUID,
                upgradePaused,
                upgradeParamType,
                upgradeParamAction
        );
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact runtime class, so a subclass instance never equals an instance of
        // this class.
        if (o.getClass() != getClass()) {
            return false;
        }
        UpgradeStatusWrapperV1 that = (UpgradeStatusWrapperV1) o;
        return new EqualsBuilder()
                .append(upgradeRunning, that.upgradeRunning)
                .append(transfering, that.transfering)
                .append(unpackaging, that.unpackaging)
                .append(nodeDisconnecting, that.nodeDisconnecting)
                .append(masterNodeBooting, that.masterNodeBooting)
                .append(nodeRebooting, that.nodeRebooting)
                .append(spCheckVal, that.spCheckVal)
                .append(lastError, that.lastError)
                .append(nodeBootOrder, that.nodeBootOrder)
                .append(nodeStateList, that.nodeStateList)
                .append(upgradeCmd, that.upgradeCmd)
                .append(timestamp, that.timestamp)
                .append(fromVersion, that.fromVersion)
                .append(toVersion, that.toVersion)
                .append(taskUID, that.taskUID)
                .append(upgradePaused, that.upgradePaused)
                .append(upgradeParamType, that.upgradeParamType)
                .append(upgradeParamAction, that.upgradeParamAction)
                .isEquals();
    }

    /**
     * Orders by hashCode values only, so statuses whose fields hash alike compare as 0 even when
     * equals is false; o must not be null.
     */
    @Override
    public int compareTo(UpgradeStatusWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }

}
