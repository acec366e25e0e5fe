/*
 * Declares the read-only JSON shape of an upgrade status report with Jackson 1 annotations. Each
 * getter is bound to a key constant and has no setter. The report holds the composite state, the
 * commands in effect, progress flags, per-node states and version details. The node entries are
 * nested objects shaped by UpgradeNodeStateV1.
 */
package com.hp.tpd.upgrade.uiview.logic.tpd;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface UpgradeStatusV1 {

    /**
     * Key values mix capitalised and camelCase spellings. They must match exactly what the status
     * producer emits.
     */
    String COMPOSITE_STATE = "CompositeState";
    String MAJOR_CMD = "MajorCmd";
    String RECOVERY_CMD = "RecoveryCmd";
    String IS_DEGRADE_FLAG = "isDegradeFlag";
    String IS_POSTUPGRADE_FLAG = "isPostUpgradeFlag";
    String IS_POST_CHECK_FLAG = "isPostCheckFlag";
    String IS_UPGRADE_RUNNING = "isUpgradeRunning";
    String IS_TRANSFERING = "isTransfering";
    String IS_UNPACKAGING = "isUnpackaging";
    String IS_NODE_DISCONNECTING = "isNodeDisconnecting";
    String IS_MASTER_NODE_BOOTING = "isMasterNodeBooting";
    String NODE_REBOOTING = "NodeRebooting";
    String LAST_ERROR = "LastError";
    String SP_CHECK_VAL = "spCheckVal";
    String NODE_BOOT_ORDER = "nodeBootOrder";
    String NODE_STATE_LIST = "nodeStateList";
    String UPGRADE_CMD = "upgradeCmd";
    String TIMESTAMP = "timestamp";
    String FROM_VERSION = "fromVersion";
    String TO_VERSION = "toVersion";
    String TASK_UID = "taskUID";
    String UPGRADE_PAUSED = "upgradePaused";

    String LINK_GET_TASK = "getTask";
    String UPGRADE_PARAM_TYPE = "upgradeParamType";
    String UPGRADE_PARAM_ACTION = "upgradeParamAction";
    String ERROR_UPGRADESTATUS = "ErrorUpgradeStatus";

    @JsonProperty(COMPOSITE_STATE)
    String getCompositeState();

    @JsonProperty(MAJOR_CMD)
    String getMajorCmd();

    @JsonProperty (RECOVERY_CMD)
    String getRecoveryCmd();

    /**
     * All progress flags are boxed Boolean values. Callers must check for null before unboxing.
     */
    @JsonProperty(IS_DEGRADE_FLAG)
    Boolean isDegradeFlag();

    @JsonProperty(IS_POST_CHECK_FLAG)
    Boolean isPostCheckFlag();

    @JsonProperty(IS_POSTUPGRADE_FLAG)
    Boolean isPostUpgradeFlag();

    @JsonProperty(IS_UPGRADE_RUNNING)
    Boolean isUpgradeRunning();

    @JsonProperty(IS_TRANSFERING)
    Boolean isTransfering();

    @JsonProperty(IS_UNPACKAGING)
    Boolean isUnpackaging();

    @JsonProperty(IS_NODE_DISCONNECTING)
    Boolean isNodeDisconnecting();

    @JsonProperty(IS_MASTER_NODE_BOOTING)
    Boolean isMasterNodeBooting();

    /**
     * Despite sharing a naming pattern with the flags, this key carries a String rather than a
     * Boolean.
     */
    @JsonProperty(NODE_REBOOTING)
    String getNodeRebooting();

    @JsonProperty(LAST_ERROR)
    String getLastError();

    @JsonProperty(SP_CHECK_VAL)
    String getSpCheckVal();

    @JsonProperty(NODE_BOOT_ORDER)
    List<Integer> getNodeBootOrder();

    /**
     * Each element is serialized with the nodeNum, version and nodeStatus keys from
     * UpgradeNodeStateV1.
     */
    @JsonProperty(NODE_STATE_LIST)
    List<UpgradeNodeStateV1> getNodeStateList();

    @JsonProperty(UPGRADE_CMD)
    String getUpgradeCmd();

    @JsonProperty(TIMESTAMP)
    Long getTimestamp();

    @JsonProperty(FROM_VERSION)
    String getFromVersion();

    @JsonProperty(TO_VERSION)
    String getToVersion();

    @JsonProperty(TASK_UID)
    String getTaskUID();

    /**
     * The getter name differs from its key: isPaused is bound to "upgradePaused".
     */
    @JsonProperty(UPGRADE_PAUSED)
    Boolean isPaused();

    @JsonProperty(UPGRADE_PARAM_TYPE)
    String getUpgradeParamType();

    @JsonProperty(UPGRADE_PARAM_ACTION)
    String getUpgradeParamAction();

    /**
     * This getter is bound to "ErrorUpgradeStatus", which differs in form from the "LastError" key
     * above.
     */
    @JsonProperty(ERROR_UPGRADESTATUS)
    String getUpgradeStatusError();
}
