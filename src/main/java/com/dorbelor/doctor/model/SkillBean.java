/*
 * Declares no fields, so serialized instances carry no data.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class SkillBean  implements Serializable {
    private static final long serialVersionUID = 6756668281410791784L;
}
