/*
 * Stores a place with coordinates, names and a flag, all as Strings.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class MapLocationBean implements Serializable {
    private static final long serialVersionUID = 1909659529698546706L;

    /**
     * lat and lng are text and need parsing before any numeric use.
     */
    public String lat;

    public String lng;

    public String id;

    public String area_name;

    public String short_name;

    /**
     * Kept as text, so a test needs string comparison, not boolean logic.
     */
    public String is_poor;
}
