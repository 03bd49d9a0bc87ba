/*
 * Holds the custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.evvavan.videossongs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.evvavan.videossongs.gs.permission.C2D_MESSAGE";
    }
}
