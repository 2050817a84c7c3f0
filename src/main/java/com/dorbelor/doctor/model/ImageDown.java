/*
 * Holds two independent strings, url and image; neither is derived from the other.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class ImageDown implements Serializable {
    private static final long serialVersionUID = 1763191674271054909L;
    /**
     * url : <url>
     * image : <image>
     */

    public String url;
    public String image;
}
