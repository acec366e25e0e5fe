// Stand-in for the maker's data classes, which no registry serves: only what this library uses.
package com.tpd.inform.data.base;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A system software version: its numbers, the patches installed on it and whether it is a TPD
 * version.
 */
public class TPDVersion implements Comparable<TPDVersion> {

    private final int[] numbers;
    private final String patches;
    private final boolean tpd;

    /**
     * @param patches comma-separated patch names such as "P05,P07", or null for none
     * @param numbers the version numbers, most significant first
     */
    public TPDVersion(String patches, int... numbers) {
        this(numbers, patches, false);
    }

    private TPDVersion(int[] numbers, String patches, boolean tpd) {
        this.numbers = numbers.clone();
        this.patches = patches;
        this.tpd = tpd;
    }

    public static Builder newBuilder(TPDVersion version) {
        return new Builder(version);
    }

    public String getPatches() {
        return patches;
    }

    public boolean isTpd() {
        return tpd;
    }

    /**
     * Orders versions by their numbers, most significant first; patches take no part.
     */
    @Override
    public int compareTo(TPDVersion other) {
        return Arrays.compare(numbers, other.numbers);
    }

    @Override
    public String toString() {
        String version = Arrays.stream(numbers).mapToObj(String::valueOf).collect(Collectors.joining("."));
        return patches == null ? version : version + " (" + patches + ")";
    }

    /**
     * Copies a version, so that its marks can be changed.
     */
    public static class Builder {

        private final TPDVersion from;
        private boolean tpd;

        private Builder(TPDVersion from) {
            this.from = from;
            this.tpd = from.tpd;
        }

        public Builder setTpd(boolean tpd) {
            this.tpd = tpd;
            return this;
        }

        public TPDVersion build() {
            return new TPDVersion(from.numbers, from.patches, tpd);
        }
    }
}
