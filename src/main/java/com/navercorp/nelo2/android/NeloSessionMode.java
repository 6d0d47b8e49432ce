package com.navercorp.nelo2.android;

/**
 * Whether an init log is sent when an instance starts; NONE sends none.
 */
public enum NeloSessionMode {
    NONE
}
