/*
 * Declares the custom permission name for cloud-to-device messages, scoped to this application's
 * package.
 */
package com.daldavel.inotia3.normal.freefull.google.global.android.common;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.daldavel.inotia3.normal.freefull.google.global.android.common.permission.C2D_MESSAGE";
    }
}
