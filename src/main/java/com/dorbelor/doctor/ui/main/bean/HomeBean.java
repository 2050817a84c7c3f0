/*
 * Read-only holder of a title, an int image value and a number kept as text; Serializable so it
 * can travel in an Intent.
 */
package com.dorbelor.doctor.ui.main.bean;

import java.io.Serializable;

public class HomeBean implements Serializable {

    private String title;
    private int image;
    private String number;

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }
}
