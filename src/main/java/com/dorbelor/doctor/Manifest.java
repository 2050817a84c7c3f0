/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dorbelor.doctor;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "com.dorbelor.doctor.permission.RECEIVE_MSG";
    }
}
