/*
 * Wraps one boolean flag chosen by whoever creates the instance.
 */
package com.dorbelor.doctor.event;

public class RegiestRefreshEvent {
    /**
     * The true initializer is always replaced, because the only constructor assigns this field.
     */
    public boolean refresh = true;

    public RegiestRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
