package com.navercorp.ntracker.ntrackersdk;

/**
 * Build constants of the tracker library; this build has no product flavour.
 */
public final class BuildConfig {
    public static final String FLAVOR = "";
}
