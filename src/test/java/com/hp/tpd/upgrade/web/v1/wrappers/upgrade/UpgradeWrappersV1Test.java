/*
 * Pins the JSON written and read by the version 1 upgrade wrappers, how UpgradeStatusWrapperV1
 * derives its values from the upgradesys state and the retry buffer, and which fields its equals
 * and hashCode compare. The state and retryBuffer helpers build the inputs. The tests then vary
 * one input at a time: node states, composite state, reboot node or node list contents.
 */
package com.hp.tpd.upgrade.web.v1.wrappers.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.upgrade.adaptor.StoreServUpgradeParms;
import com.tpd.inform.data.upgrade.io.TPDArrayUpgradeRetryBuffer;
import com.tpd.inform.data.upgrade.io.TPDArrayUpgradeRetryBuffer.CompositeState;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysState;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysStateNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class UpgradeWrappersV1Test {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Makes one node per argument, numbered from 0. Upgdinprog 1, xferinprog 0 and unpkinprog 2
     * cover true, false and out of range, and expectdisc stays unset.
     */
    private static TPDCmdUpgradesysState state(String... oldNew) {
        TPDCmdUpgradesysState state = new TPDCmdUpgradesysState();
        state.setUpgdinprog(1);
        state.setXferinprog(0);
        state.setUnpkinprog(2);
        state.setRebootnode(3);
        List<TPDBaseObject> nodes = new ArrayList<>();
        for (int i = 0; i < oldNew.length; i++) {
            nodes.add(new TPDCmdUpgradesysStateNode(i, "3.3.1", oldNew[i]));
        }
        state.setNodeStateList(nodes);
        return state;
    }

    private static TPDArrayUpgradeRetryBuffer retryBuffer(CompositeState compositeState) {
        TPDArrayUpgradeRetryBuffer rb = new TPDArrayUpgradeRetryBuffer();
        rb.setCompositeState(compositeState);
        rb.setUserCmd("upgradesys");
        rb.setTargetVersion("3.3.1");
        return rb;
    }

    @Test
    public void upgradeRequestIsWrittenWithItsKeysAndReadBack() throws Exception {
        StoreServUpgradeParms parms = new StoreServUpgradeParms();
        parms.setAction("start");
        parms.setPkgName("p-3.3-P05");
        parms.setRunAdmithw(false);
        parms.setPrecheckList(Arrays.asList("c1"));
        parms.setAdvancedOperation(true);
        String json = MAPPER.writeValueAsString(new StoreServUpgradeWrapperV1(parms));
        // Unset fields are written as explicit nulls, not left out.
        assertEquals(MAPPER.readTree("{\"action\":\"start\",\"type\":null,\"upgradetype\":null,\"pkg_name\":\"p-3.3-P05\","
                + "\"run_admithw\":false,\"workarounds\":null,\"prechecklist\":[\"c1\"],\"isAdvancedOperation\":true}"),
                MAPPER.readTree(json));

        StoreServUpgradeWrapperV1 read = MAPPER.readValue(json, StoreServUpgradeWrapperV1.class);
        assertEquals("p-3.3-P05", read.getPkgName());
        assertEquals(false, read.isRunAdmithw());
        assertEquals(Arrays.asList("c1"), read.getPrecheckList());
        assertEquals(true, read.getAdvancedOperation());
    }

    @Test
    public void upgradeStatusIsWrittenWithItsKeys() throws Exception {
        JsonNode json = MAPPER.readTree(MAPPER.writeValueAsString(
                new UpgradeStatusWrapperV1(state("new", "new"), retryBuffer(CompositeState.UPGRADING))));
        // 25 keys are written because only getters that carry a JSON key are written. Adding or
        // removing such a getter changes this count.
        assertEquals(25, json.size());
        assertEquals("UPGRADING", json.get("CompositeState").getTextValue());
        // MajorCmd comes from the retry buffer's user command.
        assertEquals("upgradesys", json.get("MajorCmd").getTextValue());
        assertEquals("3.3.1", json.get("toVersion").getTextValue());
        assertEquals(true, json.get("isPostUpgradeFlag").getBooleanValue());
        // The integer reboot node 3 is written as the text "3".
        assertEquals("3", json.get("NodeRebooting").getTextValue());
        assertEquals(MAPPER.readTree("[{\"nodeNum\":0,\"version\":\"3.3.1\",\"nodeStatus\":\"new\"},"
                + "{\"nodeNum\":1,\"version\":\"3.3.1\",\"nodeStatus\":\"new\"}]"), json.get("nodeStateList"));
    }

    @Test
    public void inProgressValuesMapZeroAndOneOnly() {
        UpgradeStatusWrapperV1 status = new UpgradeStatusWrapperV1(state(), retryBuffer(CompositeState.UPGRADING));
        assertEquals(true, status.isUpgradeRunning());
        assertEquals(false, status.isTransfering());
        // Unpkinprog 2 is neither 0 nor 1, so it gives null, and an unset value gives null too.
        assertNull(status.isUnpackaging());
        assertNull(status.isNodeDisconnecting());
    }

    @Test
    public void postUpgradeFlagOnlyWhileUpgrading() {
        // IDLE gives null whatever the nodes report. UPGRADING with any node not "new" gives
        // false.
        assertNull(new UpgradeStatusWrapperV1(state("new"), retryBuffer(CompositeState.IDLE)).isPostUpgradeFlag());
        assertEquals(false, new UpgradeStatusWrapperV1(state("new", "old"), retryBuffer(CompositeState.UPGRADING))
                .isPostUpgradeFlag());
    }

    @Test
    public void unreadableRebootNodeGivesZero() {
        TPDCmdUpgradesysState state = state();
        state.setRebootnode(null);
        // A null reboot node becomes "0" rather than null.
        assertEquals("0", new UpgradeStatusWrapperV1(state, retryBuffer(CompositeState.IDLE)).getNodeRebooting());
    }

    @Test
    public void onlyNodeEntriesAreWrapped() {
        TPDCmdUpgradesysState state = state("new");
        // The added non-node object is skipped, so only the node entry is wrapped. A null list
        // gives null, not an empty list.
        state.getNodeStateList().add(new TPDBaseObject("host1"));
        assertEquals(Arrays.asList(new UpgradeNodeStateWrapperV1(new TPDCmdUpgradesysStateNode(0, "3.3.1", "new"))),
                new UpgradeStatusWrapperV1(state, retryBuffer(CompositeState.IDLE)).getNodeStateList());

        state.setNodeStateList(null);
        assertNull(new UpgradeStatusWrapperV1(state, retryBuffer(CompositeState.IDLE)).getNodeStateList());
    }

    @Test
    public void equalsAndHashCodeUseTheFieldsTheyList() {
        UpgradeStatusWrapperV1 upgrading = new UpgradeStatusWrapperV1(state("new"), retryBuffer(CompositeState.UPGRADING));
        TPDArrayUpgradeRetryBuffer other = retryBuffer(CompositeState.IDLE);
        other.setUserCmd("revert");
        UpgradeStatusWrapperV1 idle = new UpgradeStatusWrapperV1(state("new"), other);
        // Composite state and user command differ, yet the wrappers compare and hash equal, so
        // equals ignores them. Node states alone make the last pair unequal.
        assertEquals(upgrading, idle);
        assertEquals(upgrading.hashCode(), idle.hashCode());
        assertNotEquals(upgrading, new UpgradeStatusWrapperV1(state("old"), retryBuffer(CompositeState.UPGRADING)));
    }
}
