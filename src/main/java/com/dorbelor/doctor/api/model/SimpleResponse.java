/*
 * Holds a reply's status and message with no payload; toVdResponse copies both into a VdResponse
 * whose data stays null.
 */
package com.dorbelor.doctor.api.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    public String status;
    public String message;

    public VdResponse toVdResponse() {
        VdResponse vdResponse = new VdResponse();
        vdResponse.status = status;
        vdResponse.message = message;
        return vdResponse;
    }
}
