/*
 * Carries one url string and nothing else.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class ExamBean implements Serializable {

    private static final long serialVersionUID = 5559575963456464609L;
    public String url;
}
