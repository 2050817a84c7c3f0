/*
 * Reply envelope with status text, message text and a typed payload in data.
 */
package com.dorbelor.doctor.api.model;

import java.io.Serializable;

public class VdResponse<T> implements Serializable {

    public String status;
    public String message;
    public T data;
}
