/*
 * Adapts a title and two icon resource ids to the CustomTabEntity interface. The values are set
 * once in the constructor and returned unchanged by the three getters.
 */
package com.android.space.community.module.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a CommonTabLayout: title and the selected and unselected icons.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    /**
     * This icon is returned for the selected state, and unSelectedIcon for the other state.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getTabTitle() {
        return title;
    }

    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
