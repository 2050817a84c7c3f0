/*
 * Holds a problem and suggestion pair, both defaulting to empty strings.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class QuestionModel implements Serializable {
    private static final long serialVersionUID = -6329753580487157778L;

    public String problem = "";
    public String suggest = "";

    public QuestionModel() {
    }


    /**
     * Stores its arguments as given, so null replaces the "" defaults.
     */
    public QuestionModel(String problem, String suggest) {
        this.problem = problem;
        this.suggest = suggest;
    }
}
