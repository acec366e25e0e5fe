/*
 * Adapts a StoreServUpgradeParms object to the StoreServUpgradeV1 interface. Each getter and
 * setter forwards straight to the one wrapped parms object, which holds all the data, so the
 * wrapper keeps no values of its own. Callers fill or read the parms through the interface and can
 * take the underlying object out with getApiObject.
 */
package com.hp.tpd.upgrade.web.v1.wrappers.upgrade;

import com.hp.tpd.share.web.wrappers.base.BaseHypermediaWrapper;
import com.hp.tpd.upgrade.uiview.logic.tpd.StoreServUpgradeV1;
import com.tpd.inform.data.upgrade.adaptor.StoreServUpgradeParms;

import java.util.List;

public class StoreServUpgradeWrapperV1 extends BaseHypermediaWrapper implements StoreServUpgradeV1 {

	/**
	 * Final, so a wrapper stays bound to one parms object for its whole life; if it is null, every
	 * accessor throws NullPointerException.
	 */
	private final StoreServUpgradeParms apiObject;
	
	public StoreServUpgradeWrapperV1(){
		apiObject = new StoreServUpgradeParms();
	}
	/**
	 * Stores the given reference, so setter calls through this wrapper also change the caller's
	 * parms object.
	 */
	public StoreServUpgradeWrapperV1(final StoreServUpgradeParms apiObject) {
		this.apiObject = apiObject;
	}

	@Override
	public void setAction(String action) {
		apiObject.setAction(action);
	}
	@Override
	public String getAction() {
		return apiObject.getAction();
	}
	@Override
	public void setType(String type) {
		apiObject.setType(type);
	}
	@Override
	public String getType() {
		return apiObject.getType();
	}
	@Override
	public void setUpgradetype(String upgradetype) {
		apiObject.setUpgradetype(upgradetype);
	}
	@Override
	public String getUpgradetype(){
		return apiObject.getUpgradetype();
	}
	@Override
	public void setPkgName(String pkgName) {
		apiObject.setPkgName(pkgName);
	}
	@Override
	public String getPkgName() {
		return apiObject.getPkgName();
	}
	@Override
	public void setRunAdmithw(Boolean runAdmithw) {
		apiObject.setRunAdmithw(runAdmithw);
	}
	@Override
	public Boolean isRunAdmithw(){
		return apiObject.isRunAdmithw();
	}
	
	@Override
	public void setUpgradeWorkarounds(List<String> workarounds) {
		apiObject.setUpgradeWorkarounds(workarounds);
	}
	@Override
	public List<String> getUpgradeWorkarounds(){
		return apiObject.getUpgradeWorkarounds();
	}
	@Override
	public void setPrecheckList(List<String> precheckList) {
		apiObject.setPrecheckList(precheckList);
	}
	@Override
	public List<String> getPrecheckList() {
		return apiObject.getPrecheckList();
	}
    /**
     * Takes a primitive boolean, unlike the Boolean used for runAdmithw, so null cannot be passed
     * here.
     */
    @Override
    public void setAdvancedOperation(boolean isAdvancedOperation) {
	 apiObject.setAdvancedOperation(isAdvancedOperation);	
		
	}
    @Override
    public boolean getAdvancedOperation() {
    	return apiObject.getAdvancedOperation();	
		
	}
	/**
	 * Returns the wrapped instance itself, which holds every value set through this wrapper.
	 */
	public StoreServUpgradeParms getApiObject() {
		return apiObject;
	}

}
