/*
 * Pins the behaviour of the UpgradeUtils helpers with small worked cases. These cover joining
 * object names, exact-name lookup, connection limits by control-cache memory, version parsing, and
 * staged against current version comparison with patch tiebreaks.
 */
package com.hp.tpd.upgrade.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.node.TPDCacheType;
import com.tpd.inform.data.user.TPDDomain;
import com.tpd.inform.data.user.TPDUserRole;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UpgradeUtilsTest {

    private static final TPDVersion V331 = new TPDVersion(null, 3, 3, 1);

    /**
     * Both versions are 3.3.1, so only the patch strings can change the result.
     */
    private static int compare(String patch1, String patch2) {
        return UpgradeUtils.compareStagedToCurrentWithPatch(new TPDVersion(patch1, 3, 3, 1),
                new TPDVersion(patch2, 3, 3, 1));
    }

    /**
     * controlGiB << 29 is half of controlGiB GiB, so the two control nodes together hold
     * controlGiB GiB. For example, 4 gives 2 GiB each and 4 in all. The 64 GiB data node is far
     * larger, so results show that only control memory counts.
     */
    private static int maxConnections(long controlGiB) {
        TPDStorageArray array = new TPDStorageArray();
        array.addNode(TPDCacheType.CONTROL, controlGiB << 29);
        array.addNode(TPDCacheType.CONTROL, controlGiB << 29);
        array.addNode(TPDCacheType.DATA, 64L << 30);
        return UpgradeUtils.getMaxConnections(array);
    }

    @Test
    public void baseObjectNames() {
        List<TPDBaseObject> objects = Arrays.asList(new TPDBaseObject("host1"), null, new TPDDomain(0, "none"),
                new TPDDomain(4, "sales"), new TPDUserRole("all", "edit"));
        // The null entry prints as Invalid, the domain with id 0 is dropped, and the role prints
        // as name:right.
        assertEquals("host1, Invalid, sales, all:edit", UpgradeUtils.getBaseObjectNames(objects));
        // The second argument replaces the ", " separator.
        assertEquals("host1|Invalid|sales|all:edit", UpgradeUtils.getBaseObjectNames(objects, "|", "-"));
        // A null list gives an empty string instead of throwing.
        assertEquals("", UpgradeUtils.getBaseObjectNames(null));
    }

    @Test
    public void baseObjectByExactName() {
        TPDBaseObject host = new TPDBaseObject("host1");
        List<TPDBaseObject> objects = Arrays.asList(new TPDBaseObject("host"), host);
        assertSame(host, UpgradeUtils.getTPDBaseObject(objects, "host1"));
        // Matching is exact and case-sensitive: "host" does not match "host1", and "HOST1" finds
        // nothing.
        assertNull(UpgradeUtils.getTPDBaseObject(objects, "HOST1"));
    }

    @Test
    public void maxConnectionsByWholeGiBOfControlMemory() {
        assertEquals(64, maxConnections(4));
        assertEquals(96, maxConnections(8));
        assertEquals(128, maxConnections(16));
        assertEquals(192, maxConnections(32));
        // 32 GiB still gives 192 while 33 gives 256, so the last step begins above 32 GiB.
        assertEquals(256, maxConnections(33));
    }

    @Test
    public void versionFromString() {
        TPDVersion version = UpgradeUtils.tpdVersionFromString("3.3.1");
        assertTrue(version.isTpd());
        assertEquals(0, version.compareTo(V331));
        // One non-numeric part makes the whole parse return null.
        assertNull(UpgradeUtils.tpdVersionFromString("3.3.x"));
    }

    @Test
    public void versionsDecideBeforePatches() {
        // A higher version wins even against a current version carrying a patch.
        assertTrue(UpgradeUtils.compareStagedToCurrentWithPatch(new TPDVersion(null, 3, 3, 2),
                new TPDVersion("P09", 3, 3, 1)) > 0);
        assertTrue(UpgradeUtils.compareStagedToCurrentWithPatch(V331, new TPDVersion(null, 3, 3, 2)) < 0);
    }

    @Test
    public void patchesBreakTies() {
        // A blank patch and a null patch both count as none, so they are equal.
        assertEquals(0, compare(" ", null));
        assertEquals(-1, compare(null, "P05"));
        assertEquals(1, compare("P05", ""));
        // Equal versions compare by patch number difference: 12 - 5 = 7. Against a list, the
        // highest number counts, so 12 - 15 = -3.
        assertEquals(7, compare("P12", "P05"));
        assertEquals(-3, compare("P12", "P07,P15"));
    }

    @Test
    public void unparsablePatchesCountAsSame() {
        // A list on the staged side, or a patch number that does not parse, yields 0 rather than
        // an error.
        assertEquals(0, compare("P07,P15", "P12"));
        assertEquals(0, compare("P1x", "P05"));
    }
}
