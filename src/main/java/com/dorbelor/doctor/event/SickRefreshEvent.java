/*
 * Holds a public, mutable flag that starts as true, since no constructor sets it.
 */
package com.dorbelor.doctor.event;

public class SickRefreshEvent {
    public boolean refresh = true;
}
