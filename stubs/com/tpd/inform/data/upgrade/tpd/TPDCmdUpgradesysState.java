// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.upgrade.tpd;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A system's upgradesys state. The in-progress values are 0 or 1 as the system reports them.
 */
public class TPDCmdUpgradesysState {

    private Integer upgdinprog;
    private Integer xferinprog;
    private Integer unpkinprog;
    private Integer expectdisc;
    private Integer masterdisc;
    private Integer rebootnode;
    private String spcheckval;
    private String lastError;
    private List<Integer> nodeBootOrder;
    private List<TPDBaseObject> nodeStateList;

    public Integer getUpgdinprog() {
        return upgdinprog;
    }

    public void setUpgdinprog(Integer upgdinprog) {
        this.upgdinprog = upgdinprog;
    }

    public Integer getXferinprog() {
        return xferinprog;
    }

    public void setXferinprog(Integer xferinprog) {
        this.xferinprog = xferinprog;
    }

    public Integer getUnpkinprog() {
        return unpkinprog;
    }

    public void setUnpkinprog(Integer unpkinprog) {
        this.unpkinprog = unpkinprog;
    }

    public Integer getExpectdisc() {
        return expectdisc;
    }

    public void setExpectdisc(Integer expectdisc) {
        this.expectdisc = expectdisc;
    }

    public Integer getMasterdisc() {
        return masterdisc;
    }

    public void setMasterdisc(Integer masterdisc) {
        this.masterdisc = masterdisc;
    }

    /**
     * The rebooting node, or null when the system did not report one.
     */
    public Integer getRebootnode() {
        return rebootnode;
    }

    public void setRebootnode(Integer rebootnode) {
        this.rebootnode = rebootnode;
    }

    public String getSpcheckval() {
        return spcheckval;
    }

    public void setSpcheckval(String spcheckval) {
        this.spcheckval = spcheckval;
    }

    public String getLastError() {
        return lastError;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public List<Integer> getNodeBootOrder() {
        return nodeBootOrder;
    }

    public void setNodeBootOrder(List<Integer> nodeBootOrder) {
        this.nodeBootOrder = nodeBootOrder;
    }

    public List<TPDBaseObject> getNodeStateList() {
        return nodeStateList;
    }

    public void setNodeStateList(List<TPDBaseObject> nodeStateList) {
        this.nodeStateList = nodeStateList;
    }
}
