package com.hp.tpd.upgrade.web.v1.model.upgrade;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PackageV1 extends BaseGet {

    /**
     * JSON field keys. Abstraction layer between API and object classes.
     */
    String REVERT_PACKAGE = "revert-package";
    String REVERT_PATCH = "revert-patch";
    String NAME = "NAME";
    String MIN_SP_VERSION = "MIN_SP_VERSION";
    String PROPERTY_VERSION = "PROPERTY_VERSION";
    String DESCRIPTION = "DESCRIPTION";
    String PATCH_BASES = "PATCH_BASES";
    String SUPPORTS_REVERT = "SUPPORTS_REVERT";
    String RELEASE_NOTE_URL = "RELEASE_NOTE_URL";
    String PACKAGE_TYPE = "PACKAGE_TYPE";
    String UPDATE_METHODS = "UPDATE_METHODS";
    String UPDATE_TYPE = "UPDATE_TYPE";
    String COMPATIBLE = "COMPATIBLE";
    String WARNING_MESSAGE = "WARNING_MESSAGE";

    /**
     * Matches top level package file types to short keys from the package json
     */
    enum PackageType {
        UPGRADE("UPGRADE", new String[] {"GA", "MU"}),
        PATCH("PATCH", new String[] {"P"}),
        FIRMWARE("FIRMWARE", new String[] {"T", "U"});

        /**
         * Not a valid key, represents all keys, entire value field is returned
         */
        public static final String ALL = "ALL";

        private String value;
        private String[] keys;

        PackageType(String value, String[] keys) {
            this.value = value;
            this.keys = keys;
        }

        /**
         * Returns the package type value
         *
         * @return package type value
         */
        public final String getValue() {
            return value;
        }

        /**
         * Compares the values of the package types to the delimited input and returns a list of matches
         * @param input
         * @return matching package types
         */
        public static List<PackageType> getMatchingTypes(String input, String delimiter) {
            List<PackageType> retlist = new ArrayList<>();
            for (PackageType type : PackageType.values()) {
                if (type.matches(input.split(delimiter))) {
                    retlist.add(type);
                }
            }
            return retlist;
        }

        /**
         * Compares the value of the package type to input
         * @param input
         * @return true if any input equals the value or ALL
         */
        private boolean matches(String[] input) {
            for (String s : input) {
                // ALL matches every type, so the result is every type in declaration order.
                if (s.equalsIgnoreCase(ALL)) {
                    return true;
                }
                if (s.equalsIgnoreCase(getValue())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Determines the type from a package name, takes the third element splitting via "-"
         * Cleans it down to uppercase letters and compares that to the keys
         * If a key matches directly it is returned
         * If not, the cleaned name is checked for containing a key
         *   doing so iteratively allows for keys that are subsets of others to be overwritten by the larger key
         * Returns no type if no match directly or partially
         * @param packageName
         * @return matching package type or null
         */
        public static PackageType getTypeFromName(String packageName) {
            // The name needs at least three dash-separated parts, or this throws. The "." in the
            // patterns is a regex wildcard. Example: "abc-def-MU3.tar" becomes "MU3.TAR", then
            // "MU3", then "MU", which is UPGRADE.
            String parsed = packageName.split("-")[2].toUpperCase().replaceAll(".TAR", "").replaceAll(".STAR", "").replaceAll("[^a-zA-Z]+", "");
            for (PackageType type : PackageType.values()) {
                for (String key : type.keys) {
                    // Exact matches are checked first, so "U" is FIRMWARE and "MU" is UPGRADE even
                    // though "MU" contains "U".
                    if (key.equals(parsed)) {
                        return type;
                    }
                }
            }

            PackageType retval = null;
            String retkey = null;
            for (PackageType type : PackageType.values()) {
                for (String key : type.keys) {
                    // The first contained key sets the type. A later contained key replaces it
                    // only if it contains the previously seen key, and retkey advances on every
                    // match. Example: "MUX" finds MU, then U, and stays UPGRADE.
                    if (parsed.contains(key)) {
                        retval = retkey != null && !key.contains(retkey) ? retval : type;
                        retkey = key;
                    }
                }
            }

            return retval;
        }

        /**
         * True only when the letters of the third dash part reduce to exactly "U". It uses the
         * same parsing as getTypeFromName, so it also needs three parts.
         */
        public static boolean isUTypePatch(final String packageName) {
            final String parsed = packageName.split("-")[2].toUpperCase().replaceAll(".TAR", "").replaceAll(".STAR", "").replaceAll("[^a-zA-Z]+", "");
            return ("U".equals(parsed));
        }
    }

    /**
     * All possible install methods for incompatible package
     */
    enum UpdateMethods {
        ONLINE("ONLINE"),
        ADVANCED("ADVANCED"),
        OFFLINE("OFFLINE");

        private String value;

        UpdateMethods(String value){
            this.value = value;
        }

        public final String getValue(){
            return value;
        }
    }

    /**
     * All possible types of upgrade for incompatible package
     */
    enum UpdateType {
        UPGRADE("UPGRADE"),
        DOWNGRADE("DOWNGRADE"),
        REINSTALL("REINSTALL"),
        PATCH("PATCH"),
        REVERT_PATCH("REVERTPATCH"),
        /**
         * Two names differ from their JSON values (REVERTPATCH, REVERTMU), so compare against
         * getValue rather than name().
         */
        REVERT_TO_VERSION("REVERTMU"),
        NA("NA");


        private String value;

        UpdateType(String value){
            this.value = value;
        }

        public final String getValue(){
            return value;
        }
    }

    /**
     * Values are lower case, unlike the other enums here.
     */
    enum Compatible {
        YES("yes"),
        NO("no");

        private String value;

        Compatible(String value){
            this.value = value;
        }

        public final String getValue(){
            return value;
        }
    }

    @JsonProperty(NAME)
    String getName();

    @JsonProperty(MIN_SP_VERSION)
    String getMinSpVersion();

    @JsonProperty(PROPERTY_VERSION)
    String getPropertyVersion();

    @JsonProperty(DESCRIPTION)
    String getDescription();

    @JsonProperty(PATCH_BASES)
    String[] getPatchBases();

    @JsonProperty(SUPPORTS_REVERT)
    String getSupportsRevert();

    @JsonProperty(RELEASE_NOTE_URL)
    String getReleaseNoteUrl();

    @JsonProperty(PACKAGE_TYPE)
    String getPackageType();

    @JsonProperty(UPDATE_METHODS)
    String[] getUpdateMethods(); // ADVANCED, OFFLINE, ONLINE

    @JsonProperty(UPDATE_TYPE)
    String getUpdateType(); // DOWNGRADE, PATCH, REVERTMU, REVERTPATCH, REINSTALL, UPGRADE, NA

    /**
     * The setter takes a boolean while the JSON field is read as a String. It has no JSON key of
     * its own.
     */
    void setCompatible(boolean packageCompatible);

    @JsonProperty(COMPATIBLE)
    String getCompatible();

    void setWarningMessage(String warningMessage);

    @JsonProperty(WARNING_MESSAGE)
    String getWarningMessage();
}
