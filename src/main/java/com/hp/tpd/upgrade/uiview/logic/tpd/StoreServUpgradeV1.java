/*
 * Declares the JSON shape of an upgrade request with Jackson 1 annotations. Each setter and its
 * getter use the same key constant, so one key serves both reading and writing.
 */
package com.hp.tpd.upgrade.uiview.logic.tpd;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface StoreServUpgradeV1 {

    /**
     * These constants are the wire-level JSON keys. Changing a value changes the format that
     * clients must send and read.
     */
    String ACTION = "action";
    String TYPE = "type";
    String PKG_NAME = "pkg_name";
    String UPGRADE_TYPE = "upgradetype";
    String SSID = "StoreServId";
    String RUN_ADMITHW = "run_admithw";
    String UPGRADE_WORKAROUNDS = "workarounds";
    String PRECHECK_LIST = "prechecklist";
    String ADVANCED_OPERATION = "isAdvancedOperation";

    @JsonProperty(ACTION)
    void setAction(String action);

    @JsonProperty(ACTION)
    String getAction();

    @JsonProperty(TYPE)
    void setType(String type);

    @JsonProperty(TYPE)
    String getType();

    /**
     * Bound to "upgradetype", a different key from "type" above, though both setters take a
     * parameter named type.
     */
    @JsonProperty(UPGRADE_TYPE)
    void setUpgradetype(String type);

    @JsonProperty(UPGRADE_TYPE)
    String getUpgradetype();

    @JsonProperty(PKG_NAME)
    void setPkgName(String pkgName);

    @JsonProperty(PKG_NAME)
    String getPkgName();

    @JsonProperty(RUN_ADMITHW)
    void setRunAdmithw(Boolean runAdmithw);

    /**
     * The explicit annotation binds this boxed Boolean "is" getter to the key. An unboxed read of
     * a null value throws.
     */
    @JsonProperty(RUN_ADMITHW)
    Boolean isRunAdmithw();

    @JsonProperty(UPGRADE_WORKAROUNDS)
    void setUpgradeWorkarounds(List<String> workarounds);

    @JsonProperty(UPGRADE_WORKAROUNDS)
    List<String> getUpgradeWorkarounds();

    @JsonProperty(PRECHECK_LIST)
    void setPrecheckList(List<String> prechecks);

    @JsonProperty(PRECHECK_LIST)
    List<String> getPrecheckList();

    @JsonProperty(ADVANCED_OPERATION)
    void setAdvancedOperation(boolean ao);

    /**
     * Unlike the other flag, this is a primitive boolean, so it serializes as true or false and
     * never as null.
     */
    @JsonProperty(ADVANCED_OPERATION)
    boolean getAdvancedOperation();
}
