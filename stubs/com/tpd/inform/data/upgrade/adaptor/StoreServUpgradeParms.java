// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.upgrade.adaptor;

import java.util.List;

/**
 * The parameters of an upgrade or a precheck request.
 */
public class StoreServUpgradeParms {

    private String action;
    private String type;
    private String upgradetype;
    private String pkgName;
    private Boolean runAdmithw;
    private List<String> upgradeWorkarounds;
    private List<String> precheckList;
    private boolean advancedOperation;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpgradetype() {
        return upgradetype;
    }

    public void setUpgradetype(String upgradetype) {
        this.upgradetype = upgradetype;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Boolean isRunAdmithw() {
        return runAdmithw;
    }

    public void setRunAdmithw(Boolean runAdmithw) {
        this.runAdmithw = runAdmithw;
    }

    public List<String> getUpgradeWorkarounds() {
        return upgradeWorkarounds;
    }

    public void setUpgradeWorkarounds(List<String> upgradeWorkarounds) {
        this.upgradeWorkarounds = upgradeWorkarounds;
    }

    public List<String> getPrecheckList() {
        return precheckList;
    }

    public void setPrecheckList(List<String> precheckList) {
        this.precheckList = precheckList;
    }

    public boolean getAdvancedOperation() {
        return advancedOperation;
    }

    public void setAdvancedOperation(boolean advancedOperation) {
        this.advancedOperation = advancedOperation;
    }
}
