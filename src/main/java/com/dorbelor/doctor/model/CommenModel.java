/*
 * Holds one editable row of schedule details, location names and ids, all as mutable public
 * fields. The constructors each fill a different subset, and every field they leave out keeps its
 * default.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class CommenModel implements Serializable {

    public String id;
    public int position;
    /**
     * These empty-string defaults mean number, days, times, type, description and deaprtName are
     * non-null unless set to null later.
     */
    public String number = "";
    public String hospitalName;
    public String days = "";
    public String times = "";
    public String type = "";
    public String description = "";
    public String deaprtName = "";
    public String name;
    public String provinceName;
    public String cityName;
    public String countyName;
    public String provinceId;
    public String cityId;
    public String countyId;

    /**
     * Leaves id, hospitalName, name and all location fields null and position 0.
     */
    public CommenModel() {
    }

    /**
     * Sets only position; every String keeps its default.
     */
    public CommenModel(int position) {
        this.position = position;
    }

    /**
     * Sets only days, so passing null makes days null despite its "" default.
     */
    public CommenModel(String days) {
        this.days = days;
    }
    /**
     * Leaves position at 0 and deaprtName at "".
     */
    public CommenModel(String id,String number, String hospitalName, String days, String times, String type, String description) {
        this.id = id;
        this.number = number;
        this.hospitalName = hospitalName;
        this.days = days;
        this.times = times;
        this.type = type;
        this.description = description;
    }


    /**
     * Prints only seven fields; new CommenModel(2) prints id='null', number='',
     * hospitalName='null' and so on, with position absent.
     */
    @Override
    public String toString() {
        return "CommenModel{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", days='" + days + '\'' +
                ", times='" + times + '\'' +
                ", type='" + type + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
