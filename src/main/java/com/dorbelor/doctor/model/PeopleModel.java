/*
 * Pairs a person's name with a numeric uid.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class PeopleModel implements Serializable {
    private static final long serialVersionUID = -192254154985574602L;
    /**
     * name : 姓名
     * uid : 1
     */

    public String name;
    public int uid;
}
