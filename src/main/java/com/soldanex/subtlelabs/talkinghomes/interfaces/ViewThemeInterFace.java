package com.soldanex.subtlelabs.talkinghomes.interfaces;

import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.util.ArrayList;

/**
 * Receives the appliances of a theme once the web service has sent them.
 */
public interface ViewThemeInterFace {
    /**
     * No size is set here, so implementers must allow for an empty list.
     */
    void onViewTheme(ArrayList<ThemeRoomList> themeRoomListArrayList);
}
