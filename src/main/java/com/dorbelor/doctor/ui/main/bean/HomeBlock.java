/*
 * Serializable holder for one titled block of HomeBean entries, plus an int position. The
 * two-argument constructor sets the title and the list but not the position, which only its setter
 * changes.
 */
package com.dorbelor.doctor.ui.main.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBlock implements Serializable {

    private int position;
    private String blocktitle;
    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getHomeBeanList.
     */
    private List<HomeBean> homeBeanList;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HomeBlock(){}
    public HomeBlock(String blocktitle, List<HomeBean> homeBeanList) {
        this.blocktitle = blocktitle;
        this.homeBeanList = homeBeanList;
    }

    public String getBlocktitle() {
        return blocktitle;
    }

    public void setBlocktitle(String blocktitle) {
        this.blocktitle = blocktitle;
    }

    public List<HomeBean> getHomeBeanList() {
        return homeBeanList;
    }

    public void setHomeBeanList(List<HomeBean> homeBeanList) {
        this.homeBeanList = homeBeanList;
    }
}
