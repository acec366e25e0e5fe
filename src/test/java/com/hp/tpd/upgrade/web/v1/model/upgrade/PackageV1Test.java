/*
 * Pins how PackageType names a package by its file name, which types a separated list selects, and
 * when a name is a U-type patch.
 */
package com.hp.tpd.upgrade.web.v1.model.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.upgrade.web.v1.model.upgrade.PackageV1.PackageType;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PackageV1Test {

    @Test
    public void typeFromNameMatchesExactKeysFirst() {
        // The third '-'-separated part decides. The lowercase "u2" still gives FIRMWARE, so the
        // match ignores case.
        assertEquals(PackageType.UPGRADE, PackageType.getTypeFromName("os-3.3.1-MU3.tar"));
        assertEquals(PackageType.FIRMWARE, PackageType.getTypeFromName("os-3.3.1-u2.tar"));
    }

    @Test
    public void typeFromNameFallsBackToContainedKeys() {
        // With no exact key match, a part that contains a key is used, and a part that contains
        // none gives null.
        assertEquals(PackageType.UPGRADE, PackageType.getTypeFromName("os-3.3.1-MUX"));
        assertEquals(PackageType.PATCH, PackageType.getTypeFromName("os-3.3.1-XPU"));
        assertNull(PackageType.getTypeFromName("os-3.3.1-ZZ"));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void typeFromNameNeedsThreeParts() {
        PackageType.getTypeFromName("os-MU3");
    }

    @Test
    public void matchingTypes() {
        assertEquals(Arrays.asList(PackageType.UPGRADE, PackageType.FIRMWARE),
                PackageType.getMatchingTypes("firmware;Upgrade", ";"));
        // "all" selects every type in declaration order, whatever else the list holds.
        assertEquals(Arrays.asList(PackageType.values()), PackageType.getMatchingTypes("patch,all", ","));
        assertEquals(Collections.emptyList(), PackageType.getMatchingTypes("other", ","));
    }

    @Test
    public void uTypePatch() {
        assertTrue(PackageType.isUTypePatch("os-3.3.1-U2.tar"));
        assertFalse(PackageType.isUTypePatch("os-3.3.1-MU2.tar"));
    }
}
