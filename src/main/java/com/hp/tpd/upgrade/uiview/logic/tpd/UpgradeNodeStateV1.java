/*
 * Read-only JSON view of one node's upgrade state: its number, version and status.
 */
package com.hp.tpd.upgrade.uiview.logic.tpd;

import org.codehaus.jackson.annotate.JsonProperty;

public interface UpgradeNodeStateV1 {


    @JsonProperty("nodeNum")
    Integer getNodeNum();

    @JsonProperty("version")
    String getVersion();

    @JsonProperty("nodeStatus")
    String getNodeStatus();

 }
