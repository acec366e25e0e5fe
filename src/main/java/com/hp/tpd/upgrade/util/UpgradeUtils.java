package com.hp.tpd.upgrade.util;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.node.TPDCacheType;
import com.tpd.inform.data.upgrade.core.TPDArrayUpgradeUtils;
import com.tpd.inform.data.user.TPDDomain;
import com.tpd.inform.data.user.TPDUserRole;
import com.tpd.inform.util.TPDI18N;
import com.tpd.inform.util.TPDStringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers for listing object names, sizing connection limits and comparing staged versions.
 */
public class UpgradeUtils {

    /**
     * Bytes in one GiB (2^30). It is long, so the division in getMaxConnections stays in long
     * arithmetic.
     */
    static final long onegb = 1024L * 1024L * 1024L;

    public static String getBaseObjectNames(List<TPDBaseObject> baseObjectList) {
        return getBaseObjectNames(baseObjectList, ", ", "");
    }

    /**
     * A null or empty list returns defaultValue, and null elements are skipped. User roles are
     * listed by toString, everything else by getName.
     */
    public static String getBaseObjectNames(List<TPDBaseObject> baseObjectList, String sepString, String defaultValue) {
        String nameList = defaultValue;
        if (baseObjectList != null && !baseObjectList.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (TPDBaseObject obj : baseObjectList) {
                if (obj != null) {
                    if (obj instanceof TPDUserRole) {
                        names.add(obj.toString());
                    } else if (obj instanceof TPDDomain) {
                        TPDDomain d = (TPDDomain) obj;
                        // A domain with ID 0 is listed as the localized invalid label instead of
                        // its name.
                        if (d.getID() == 0) {
                            names.add(TPDI18N.INVALID());
                        } else {
                            names.add(obj.getName());
                        }
                    } else {
                        names.add(obj.getName());
                    }
                }
            }
            nameList = TPDStringUtil.getStringBySeparator(names, sepString, defaultValue);
        }
        return nameList;
    }

    /**
     * Returns the first case-sensitive exact name match, or null. The list and its elements must
     * be non-null, and an element whose name is null throws.
     */
    public static TPDBaseObject getTPDBaseObject(List<TPDBaseObject> baseObjectList, String objectName) {
        for (TPDBaseObject object : baseObjectList) {
            if (object.getName().equals(objectName)) {
                return object;
            }
        }
        return null;
    }

    public static int getMaxConnections(TPDStorageArray sanStorage) {
        // Integer division truncates to whole GiB, so 4.9 GiB counts as 4 and gets 64. Likewise 12
        // GiB gets 128 and 33 GiB gets 256.
        long ctrlNodeMemory = sanStorage.getNodesTotalMemory(TPDCacheType.CONTROL) / onegb;
        if (ctrlNodeMemory <= 4) {
            return 64;
        } else if (ctrlNodeMemory <= 8) {
            return 96;
        } else if (ctrlNodeMemory <= 16) {
            return 128;
        } else if (ctrlNodeMemory <= 32) {
            return 192;
        } else {
            return 256;
        }
    }

    /**
     * Returns instance of {@link TPDVersion}.
     *
     * @param version
     *            in string format (e.g. "3.2.1.123")
     *
     * @return null in case input string format is not correct
     */
    public static TPDVersion tpdVersionFromString(String version) {
        TPDVersion tpdVersion = TPDArrayUpgradeUtils.stagedToTPDVersion(version);
        if (tpdVersion != null) {
            // Copies the parsed version and marks it as a TPD version.
            return TPDVersion.newBuilder(tpdVersion).setTpd(true).build();
        }

        return null;
    }

    /**
     * Compares the versions with {@link TPDVersion#compareTo(com.tpd.inform.data.base.TPDVersion)}. If both versions
     * are the same, the patches are compared additionally.
     * 
     * @param version1
     *            first version
     * @param version2
     *            second version
     * @return negative, zero or positive as version1 is older, the same or newer than version2
     */
    public static int compareStagedToCurrentWithPatch(TPDVersion version1, TPDVersion version2) {
        // Both arguments must be non-null; patches only break a tie between equal versions.
        int compareValue = version1.compareTo(version2);
        if (compareValue != 0) {
            return compareValue;
        }
        /*
         * compare by patch numbers (leading char removed), newer patch is > older patch. A present patch is treated as
         * newer than no patch at all (empty string).
         */
        String patch1 = version1.getPatches();
        String patch2 = version2.getPatches();
        if (StringUtils.isBlank(patch1)) {
            if (StringUtils.isBlank(patch2)) {
                return 0;
            } else {
                return -1;
            }
        } else {
            if (StringUtils.isBlank(patch2)) {
                return 1;
            }
        }
        try {
            // patch1 is parsed as one entry. A comma list there fails to parse and the method
            // returns 0. Example: "P12" against "P07,P15" gives 12 - 15 = -3.
            int patch1Number = Integer.parseInt(patch1.substring(1));
            /*
             * patch2 may hold a comma separated list of patches, so take the biggest number to compare with
             */
            String[] patch2Tokens = patch2.split(",");
            int[] patch2Numbers = new int[patch2Tokens.length];
            for (int i = 0; i < patch2Tokens.length; i++) {
                patch2Numbers[i] = Integer.parseInt(patch2Tokens[i].substring(1));
            }
            int patch2Number = Arrays.stream(patch2Numbers)
                .max()
                .getAsInt();
            return patch1Number - patch2Number;
        } catch (NumberFormatException e) {
            /*
             * treat as same in case not able to get a number
             */
            return 0;
        }
    }
}
