/*
 * Mutable holder for two ANI text fields, an AD channel value, minimum and maximum selection
 * values and a list of ANI mask strings. minSelect starts at 16, maxSelect and adChannel at 0, and
 * the text fields at null.
 */
package com.velrator.cg.components.analog.ad.ip1.entity;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {
    private String aniComboText;
    private String aniCheckText;
    private int adChannel;
    private int minSelect = 16;
    private int maxSelect;
    /**
     * The getter returns this list itself and the setter stores the caller's list, so changes made
     * through either reference are shared with this object; passing null to the setter replaces
     * the empty default.
     */
    private List<String> aniMaskList = new ArrayList<String>();


    public String getAniComboText() {
        return aniComboText;
    }

    public String getAniCheckText() {
        return aniCheckText;
    }

    public int getAdChannel() {
        return adChannel;
    }

    public int getMinSelect() {
        return minSelect;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public List<String> getAniMaskList() {
        return aniMaskList;
    }

    public void setAdChannel(int adChannel) {
        this.adChannel = adChannel;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setAniComboText(String aniComboText) {
        this.aniComboText = aniComboText;
    }

    public void setAniCheckText(String aniCheckText) {
        this.aniCheckText = aniCheckText;
    }

    public void setAniMaskList(List<String> aniMaskList) {
        this.aniMaskList = aniMaskList;
    }

}
