/*
 * Holds one activity's per-category counts for a county as public mutable fields, one int per
 * category plus identifiers. Nothing checks the counts, so negative or zero values are kept as
 * given.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class ActionBean implements Serializable {
    /**
     * A fixed id keeps the serialized form stable; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1461747306644968515L;
    /**
     * vid : 1
     * county : 龙华区
     * guideNumbers : 3
     * diagnosisNumbers : 4
     * datetime : 03-22
     * trainingNumbers : 3
     * checkNumbers : 7
     * surgeryNumbers : 3
     * type : 1
     * rescueNumbers : 3
     * otherNumbers : 3
     */
    public int vid;
    public String county;
    public int guideNumbers;
    public int diagnosisNumbers;
    /**
     * Kept as raw text, not parsed into a time value.
     */
    public String datetime;
    public int trainingNumbers;
    public int checkNumbers;
    public int surgeryNumbers;
    public int type;
    public int rescueNumbers;
    public int otherNumbers;
}
