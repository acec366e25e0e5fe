// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.upgrade.io;

/**
 * What a system keeps of its running upgrade, so that the upgrade can be resumed.
 */
public class TPDArrayUpgradeRetryBuffer {

    /**
     * The upgrade's state as a whole.
     */
    public enum CompositeState {
        IDLE,
        UPGRADING
    }

    private CompositeState compositeState;
    private String userCmd;
    private String recoveryCommand;
    private Boolean degradeFlag;
    private String targetVersion;
    private Boolean postCheckFlag;

    public CompositeState getCompositeState() {
        return compositeState;
    }

    public void setCompositeState(CompositeState compositeState) {
        this.compositeState = compositeState;
    }

    public String getUserCmd() {
        return userCmd;
    }

    public void setUserCmd(String userCmd) {
        this.userCmd = userCmd;
    }

    public String getRecoveryCommand() {
        return recoveryCommand;
    }

    public void setRecoveryCommand(String recoveryCommand) {
        this.recoveryCommand = recoveryCommand;
    }

    public Boolean isDegradeFlag() {
        return degradeFlag;
    }

    public void setDegradeFlag(Boolean degradeFlag) {
        this.degradeFlag = degradeFlag;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public Boolean getPostCheckFlag() {
        return postCheckFlag;
    }

    public void setPostCheckFlag(Boolean postCheckFlag) {
        this.postCheckFlag = postCheckFlag;
    }
}
