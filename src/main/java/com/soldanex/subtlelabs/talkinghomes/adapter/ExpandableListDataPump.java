/*
 * Sorts the dashboard's BordList entries, read from MainActivity.dashboardArrayList on every call,
 * into named appliance groups for expandable lists and theme screens. Each method parses an
 * entry's appliance id as an integer and switches on it to collect entries into per-kind lists. It
 * then returns those lists under display titles in a HashMap or, for themes, as a list of lists.
 * getData covers only the room in MainActivity.chossen_roomID and getThemeSelectedRoomData only
 * the room id passed in, while getChildlockList and getDashboardData scan every room. Every method
 * first reassigns the static bordArrayList, so it refers to the dashboard list as of the latest
 * call.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableListDataPump {

    /**
     * Holds a reference to MainActivity.dashboardArrayList, not a copy, once any method has run;
     * the first call replaces the initial empty list.
     */
    public static ArrayList<BordList> bordArrayList = new ArrayList<>();

    /**
     * Groups the entries of the chosen room by appliance id and returns title-to-list pairs,
     * leaving out every group that ended up empty. The result is a plain HashMap, so iterating the
     * titles does not follow the order they are put in; a caller that needs a stable group order
     * must sort or index the keys itself. An empty dashboard, or no entry in the chosen room,
     * yields an empty map.
     */
    public static HashMap getData() {
        // Only the reference is assigned, so grouping reads the live dashboard list; a null
        // dashboardArrayList makes the size call below throw NullPointerException.
        bordArrayList = MainActivity.dashboardArrayList;
        HashMap expandableListDetail = new HashMap();
        if (bordArrayList.size()!=0){

            ArrayList<BordList> light = new ArrayList<>();
           ArrayList<BordList> fan = new ArrayList<>();
            ArrayList<BordList> dimmer = new ArrayList<>();
            ArrayList<BordList> ac= new ArrayList<>();
            ArrayList<BordList> ac_remote= new ArrayList<>();

            ArrayList<BordList> plug = new ArrayList<>();
            ArrayList<BordList> sensors = new ArrayList<>();
            ArrayList<BordList> tvRemote= new ArrayList<>();
            ArrayList<BordList> curtains= new ArrayList<>();

            for (int i = 0; i < bordArrayList.size(); i++) {
                // Room ids are compared as strings with equals, so "01" and "1" count as different
                // rooms. Entries from other rooms are skipped before their appliance id is parsed,
                // so a bad id outside this room cannot throw here.
                if (bordArrayList.get(i).getRoomId().equals(MainActivity.chossen_roomID)) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric or empty id,
                    // which aborts the whole grouping, not just this entry.
                    int applianceId = Integer.parseInt(bordArrayList.get(i).getApplianceId());
                    switch (applianceId) {
                        case 1:
                            light.add(bordArrayList.get(i));
                            break;

                        case 2:
                            fan.add(bordArrayList.get(i));
                            break;

                        case 3:
                            plug.add(bordArrayList.get(i));
                            break;

                        case 4:
                            ac_remote.add(bordArrayList.get(i));
                            break;

                        case 11:
                            // Ids 11 and 12 share a single Tv Remote row. The first entry of
                            // either kind is added as is, and each later 11 entry only copies its
                            // remote id and TV device id onto it. Example: A (11) then B (11)
                            // gives tvRemote = [A], with A now holding B's remote id and TV device
                            // id. These setters change the BordList object itself, which the
                            // dashboard list also holds.
                            if(tvRemote.size()>0) {
                                tvRemote.get(0).setRemoteId(bordArrayList.get(i).getRemoteId());
                                tvRemote.get(0).setTVDeviceId(bordArrayList.get(i).getTVDeviceId());
                            }
                            else {
                                tvRemote.add(bordArrayList.get(i));
                            }
                            break;

                        case 12:
                            // Same merge for id 12: only the STB remote id and STB device id are
                            // copied, so the TV fields of the kept entry stay as they were.
                            if(tvRemote.size()>0) {
                                tvRemote.get(0).setStbRemoteId(bordArrayList.get(i).getStbRemoteId());
                                tvRemote.get(0).setSTBDeviceId(bordArrayList.get(i).getSTBDeviceId());
                            }
                            else {
                                tvRemote.add(bordArrayList.get(i));
                            }
                            break;
                        case 13:
                            dimmer.add(bordArrayList.get(i));
                            break;

                        case 17:
                            curtains.add(bordArrayList.get(i));
                            break;

                        case 98:
                            ac.add(bordArrayList.get(i));
                            break;

                        // Every id without its own case lands in Sensors, so a new appliance kind
                        // shows up there until it gets a case.
                        default:
                            sensors.add(bordArrayList.get(i));
                            break;
                    }
                }
            }

            // Only non-empty groups get a title, so a room with no fans has no Fans key at all,
            // and callers cannot assume a fixed key set.
            if(light.size()>0)
                expandableListDetail.put("Lights", light);
            if(fan.size()>0)
                expandableListDetail.put("Fans", fan);
            if(plug.size()>0)
                expandableListDetail.put("Power Plug", plug);
            if(ac.size()>0)
                expandableListDetail.put("Air Conditioners", ac);
            if(sensors.size()>0)
                expandableListDetail.put("Sensors", sensors);
            // Tv Remote never holds more than one entry, because ids 11 and 12 after the first
            // only update the entry already kept.
            if(tvRemote.size()>0)
                expandableListDetail.put("Tv Remote", tvRemote);
            if(dimmer.size()>0)
                expandableListDetail.put("Dimmer", dimmer);
            if(ac_remote.size()>0)
                expandableListDetail.put("Ac Remote", ac_remote);
            if(curtains.size()>0)
                expandableListDetail.put("Curtains and Blinds", curtains);

        }

        return expandableListDetail;
    }



    /**
     * Collects ids 1 (Lights), 3 (Power Plug) and 98 (Air Conditioners) across all rooms with no
     * room filter, and drops every other id. Groups left empty are omitted, so the map holds zero
     * to three keys. Every entry's id is parsed, so one non-numeric appliance id anywhere in the
     * dashboard throws.
     */
    public static HashMap getChildlockList() {
        bordArrayList = MainActivity.dashboardArrayList;
        HashMap expandableListDetail = new HashMap();
        if (bordArrayList.size()!=0){

            ArrayList<BordList> light = new ArrayList<>();
            ArrayList<BordList> ac= new ArrayList<>();
            ArrayList<BordList> plug= new ArrayList<>();


            for (int i = 0; i < bordArrayList.size(); i++) {
                {
                    int applianceId = Integer.parseInt(bordArrayList.get(i).getApplianceId());
                    switch (applianceId) {
                        case 1:
                            light.add(bordArrayList.get(i));
                            break;

                        case 3:
                            plug.add(bordArrayList.get(i));
                            break;
                        case 98:
                            ac.add(bordArrayList.get(i));
                            break;

                        default:
                            break;
                    }
                }
            }
            if(light.size()>0)
                expandableListDetail.put("Lights", light);
            if(plug.size()>0)
                expandableListDetail.put("Power Plug", plug);
            if(ac.size()>0)
                expandableListDetail.put("Air Conditioners", ac);


        }

        return expandableListDetail;
    }



    /**
     * Builds one group chosen by specifier. Lights, plugs and id 98 are kept only when
     * getLoadStatus() is exactly "on", and fans only when speed parses to a non-zero number. A
     * non-numeric speed throws. Unlike getData, the chosen group is put even when empty.
     */
    public static HashMap getDashboardData(int specifier) {
        // No room filter here. The groups span the whole dashboard, and all eight lists are filled
        // even though only the one named by specifier, plus Ac Remote under 13, is returned.
        bordArrayList = MainActivity.dashboardArrayList;
        HashMap expandableListDetail = new HashMap();
        if (bordArrayList.size()!=0){


            ArrayList<BordList> sidelights = new ArrayList<>();
            ArrayList<BordList> fan = new ArrayList<>();
            ArrayList<BordList> plug= new ArrayList<>();
            ArrayList<BordList> ac= new ArrayList<>();
            ArrayList<BordList> sensors = new ArrayList<>();
            ArrayList<BordList> tvRemote= new ArrayList<>();
            ArrayList<BordList> dimmer= new ArrayList<>();
            ArrayList<BordList> ac_remote= new ArrayList<>();


            for (int i = 0; i < bordArrayList.size(); i++) {
                {
                    int applianceId = Integer.parseInt(bordArrayList.get(i).getApplianceId());
                    switch (applianceId) {
                        case 1:
                            // equals is called on the status, so a null load status throws
                            // NullPointerException, while "ON" or "On" drops the light.
                            if(bordArrayList.get(i).getLoadStatus().equals("on"))
                            sidelights.add(bordArrayList.get(i));
                            break;

                        case 2:
                            // Example: speed "0" drops the fan and "3" keeps it. Load status is
                            // not checked for fans.
                            int speed = Integer.parseInt(bordArrayList.get(i).getSpeed());
                            if(speed!=0)
                            fan.add(bordArrayList.get(i));
                            break;
                        case 3:
                            if(bordArrayList.get(i).getLoadStatus().equals("on"))
                            plug.add(bordArrayList.get(i));
                            break;
                        case 4:
                            ac_remote.add(bordArrayList.get(i));
                            break;
                        case 11:
                            // Unlike getData, a later 11 entry copies only its remote id onto the
                            // kept entry; its TV device id is not carried over.
                            if(tvRemote.size()>0) {
                                tvRemote.get(0).setRemoteId(bordArrayList.get(i).getRemoteId());
                            }
                            else {
                                tvRemote.add(bordArrayList.get(i));
                            }
                            break;
                        case 12:
                            // Likewise only the STB remote id is copied here, and the kept entry's
                            // STB device id is left unchanged.
                            if(tvRemote.size()>0) {
                                tvRemote.get(0).setStbRemoteId(bordArrayList.get(i).getStbRemoteId());
                            }
                            else {
                                tvRemote.add(bordArrayList.get(i));
                            }
                            break;
                        case 13:
                            dimmer.add(bordArrayList.get(i));
                            break;
                        case 98:
                            if(bordArrayList.get(i).getLoadStatus().equals("on"))
                                ac.add(bordArrayList.get(i));
                            break;

                        default:
                            sensors.add(bordArrayList.get(i));
                            break;
                    }
                }
            }

            // The group is chosen by the same appliance ids used above: 11 and 12 both return Tv
            // Remote, and any unlisted specifier returns Sensors. Example: specifier 2 with fans
            // at speeds "0" and "2" yields a single Fans key holding only the speed-2 fan.
            switch (specifier){
                case 1:
                    expandableListDetail.put("Lights", sidelights);
                    break;
                case 2: expandableListDetail.put("Fans", fan);
                    break;
                case 3:expandableListDetail.put("Power Plug", plug);
                    break;
                // Specifier 4 returns an empty map. Ac Remote entries are returned only alongside
                // Dimmer under specifier 13, and only when there is at least one.
                case 4:
                    break;
                case 11:
                case 12:
                    expandableListDetail.put("Tv Remote", tvRemote);
                    break;
                case 13: expandableListDetail.put("Dimmer", dimmer);
                    if(ac_remote.size()>0)
                        expandableListDetail.put("Ac Remote", ac_remote);
                    break;
                case 98:expandableListDetail.put("Air Conditioners", ac);
                    break;
                default: expandableListDetail.put("Sensors", sensors);
                    break;
            }

        }

        return expandableListDetail;
    }




    /**
     * Builds theme rows for room selectedId by copying each matching entry into a fresh
     * ThemeRoomList, so setting fields on a theme row leaves the dashboard entry unchanged. The
     * result is a list of groups, not a map, in the fixed order lights, fans, plugs, ac, dimmers,
     * curtains, with empty groups skipped. A group's index therefore shifts with what the room
     * contains, and callers must read the rows' appliance id to know which kind a group holds.
     */
    public static ArrayList<ArrayList<ThemeRoomList>> getThemeSelectedRoomData(String selectedId) {
        bordArrayList = MainActivity.dashboardArrayList;
        ArrayList<ArrayList<ThemeRoomList>> ThemeRoomData = new ArrayList<>();
       if (bordArrayList.size()!=0){

            ArrayList<ThemeRoomList> light = new ArrayList<>();
            ArrayList<ThemeRoomList> fan = new ArrayList<>();
            ArrayList<ThemeRoomList> ac= new ArrayList<>();
            ArrayList<ThemeRoomList> plug= new ArrayList<>();
            ArrayList<ThemeRoomList> dimmer= new ArrayList<>();
            ArrayList<ThemeRoomList> curtains= new ArrayList<>();


            for (int i = 0; i < bordArrayList.size(); i++) {
                if (bordArrayList.get(i).getRoomId().equals(selectedId)) {
                    int applianceId = Integer.parseInt(bordArrayList.get(i).getApplianceId());
                    // A row is created for every entry in the room, but only the cases below add
                    // it; for ids without a case, such as 11 and 12, it is discarded.
                    ThemeRoomList themeRoomList = new ThemeRoomList();

                    switch (applianceId) {
                        case 1:
                            themeRoomList.setApplianceId(bordArrayList.get(i).getApplianceId());
                            themeRoomList.setBoardId(bordArrayList.get(i).getBoardId());
                            themeRoomList.setSwitchId(bordArrayList.get(i).getSwitchId());
                            themeRoomList.setRoomId(bordArrayList.get(i).getRoomId());
                            themeRoomList.setApplianceName(bordArrayList.get(i).getApplianceName());
                            themeRoomList.setLoadStatus(bordArrayList.get(i).getLoadStatus());
                            themeRoomList.setIsLock(bordArrayList.get(i).getIsLock());
                            themeRoomList.setSpeed(bordArrayList.get(i).getSpeed());
                            themeRoomList.setUnitReading(bordArrayList.get(i).getUnitReading());
                            themeRoomList.setRemoteId(bordArrayList.get(i).getRemoteId());

                            // Each row starts unchecked, with both start and end states false,
                            // whatever the device's current load status is.
                            themeRoomList.setStartState(false);
                            themeRoomList.setEndState(false);
                            themeRoomList.setIsChecked(false);


                            light.add(themeRoomList);
                            break;

                        case 2:
                            themeRoomList.setApplianceId(bordArrayList.get(i).getApplianceId());
                            themeRoomList.setBoardId(bordArrayList.get(i).getBoardId());
                            themeRoomList.setSwitchId(bordArrayList.get(i).getSwitchId());
                            themeRoomList.setRoomId(bordArrayList.get(i).getRoomId());
                            themeRoomList.setApplianceName(bordArrayList.get(i).getApplianceName());
                            themeRoomList.setLoadStatus(bordArrayList.get(i).getLoadStatus());
                            themeRoomList.setIsLock(bordArrayList.get(i).getIsLock());
                            themeRoomList.setSpeed(bordArrayList.get(i).getSpeed());
                            themeRoomList.setUnitReading(bordArrayList.get(i).getUnitReading());
                            themeRoomList.setRemoteId(bordArrayList.get(i).getRemoteId());

                            themeRoomList.setStartState(false);
                            themeRoomList.setEndState(false);
                            themeRoomList.setIsChecked(false);

                            fan.add(themeRoomList);
                            break;

                        // Ids 3 and 98 share one group here, unlike getData, where they are Power
                        // Plug and Air Conditioners.
                        case 3:
                        case 98:
                            themeRoomList.setApplianceId(bordArrayList.get(i).getApplianceId());
                            themeRoomList.setBoardId(bordArrayList.get(i).getBoardId());
                            themeRoomList.setSwitchId(bordArrayList.get(i).getSwitchId());
                            themeRoomList.setRoomId(bordArrayList.get(i).getRoomId());
                            themeRoomList.setApplianceName(bordArrayList.get(i).getApplianceName());
                            themeRoomList.setLoadStatus(bordArrayList.get(i).getLoadStatus());
                            themeRoomList.setIsLock(bordArrayList.get(i).getIsLock());
                            themeRoomList.setSpeed(bordArrayList.get(i).getSpeed());
                            themeRoomList.setUnitReading(bordArrayList.get(i).getUnitReading());
                            themeRoomList.setRemoteId(bordArrayList.get(i).getRemoteId());

                            themeRoomList.setStartState(false);
                            themeRoomList.setEndState(false);
                            themeRoomList.setIsChecked(false);

                            plug.add(themeRoomList);
                            break;

                        // Id 4 entries go into the list named ac, not the plug list that holds id
                        // 98.
                        case 4:
                            themeRoomList.setApplianceId(bordArrayList.get(i).getApplianceId());
                            themeRoomList.setBoardId(bordArrayList.get(i).getBoardId());
                            themeRoomList.setSwitchId(bordArrayList.get(i).getSwitchId());
                            themeRoomList.setRoomId(bordArrayList.get(i).getRoomId());
                            themeRoomList.setApplianceName(bordArrayList.get(i).getApplianceName());
                            themeRoomList.setLoadStatus(bordArrayList.get(i).getLoadStatus());
                            themeRoomList.setIsLock(bordArrayList.get(i).getIsLock());
                            themeRoomList.setSpeed(bordArrayList.get(i).getSpeed());
                            themeRoomList.setUnitReading(bordArrayList.get(i).getUnitReading());
                            themeRoomList.setRemoteId(bordArrayList.get(i).getRemoteId());

                            themeRoomList.setStartState(false);
                            themeRoomList.setEndState(false);
                            themeRoomList.setIsChecked(false);

                            ac.add(themeRoomList);
                            break;

                        case 13:
                            themeRoomList.setApplianceId(bordArrayList.get(i).getApplianceId());
                            themeRoomList.setBoardId(bordArrayList.get(i).getBoardId());
                            themeRoomList.setSwitchId(bordArrayList.get(i).getSwitchId());
                            themeRoomList.setRoomId(bordArrayList.get(i).getRoomId());
                            themeRoomList.setApplianceName(bordArrayList.get(i).getApplianceName());
                            themeRoomList.setLoadStatus(bordArrayList.get(i).getLoadStatus());
                            themeRoomList.setIsLock(bordArrayList.get(i).getIsLock());
                            themeRoomList.setSpeed(bordArrayList.get(i).getSpeed());
                            themeRoomList.setUnitReading(bordArrayList.get(i).getUnitReading());
                            themeRoomList.setRemoteId(bordArrayList.get(i).getRemoteId());

                            themeRoomList.setStartState(false);
                            themeRoomList.setEndState(false);
                            themeRoomList.setIsChecked(false);

                            dimmer.add(themeRoomList);
                            break;

                        case 17:
                            themeRoomList.setApplianceId(bordArrayList.get(i).getApplianceId());
                            themeRoomList.setBoardId(bordArrayList.get(i).getBoardId());
                            themeRoomList.setSwitchId(bordArrayList.get(i).getSwitchId());
                            themeRoomList.setRoomId(bordArrayList.get(i).getRoomId());
                            themeRoomList.setApplianceName(bordArrayList.get(i).getApplianceName());
                            themeRoomList.setLoadStatus(bordArrayList.get(i).getLoadStatus());
                            themeRoomList.setIsLock(bordArrayList.get(i).getIsLock());
                            themeRoomList.setSpeed(bordArrayList.get(i).getSpeed());
                            themeRoomList.setUnitReading(bordArrayList.get(i).getUnitReading());
                            themeRoomList.setRemoteId(bordArrayList.get(i).getRemoteId());

                            themeRoomList.setStartState(false);
                            themeRoomList.setEndState(false);
                            themeRoomList.setIsChecked(false);

                            curtains.add(themeRoomList);
                            break;

                        default:
                            break;
                    }

                }
            }
            // These lines fix the group order in the result; an empty group is left out rather
            // than added as an empty list.
            if(light.size()>0)
           ThemeRoomData.add(light);
            if(fan.size()>0)
            ThemeRoomData.add(fan);
            if(plug.size()>0)
            ThemeRoomData.add(plug);
            if(ac.size()>0)
            ThemeRoomData.add(ac);

            if(dimmer.size()>0)
               ThemeRoomData.add(dimmer);
            if(curtains.size()>0)
               ThemeRoomData.add(curtains);

        }

        // The outer list is empty when the dashboard is empty or the room has no appliance of a
        // listed id.
        return ThemeRoomData;
    }




}
