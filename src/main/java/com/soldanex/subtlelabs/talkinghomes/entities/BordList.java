/*
 * Plain serializable holder for one switch row. CallWebServiceAsyncTask.buildBord fills it from a
 * status JSON, and the dashboard list changes it when the user toggles a switch. Every field is a
 * String except isOnOff, and ids and status values are kept exactly as the service sent them.
 * TVDeviceId, stbRemoteId and STBDeviceId are set only for certain appliance types and stay null
 * otherwise.
 */
package com.soldanex.subtlelabs.talkinghomes.entities;

import java.io.Serializable;

/**
 * One switch of a board, with its status as the hub last reported it.
 */
public class BordList implements Serializable {

    private String boardId;
    private String roomId;
    /**
     * Holds the type id taken from the "BoardId---AppTypeId" key, not an id of this one appliance.
     */
    private String applianceId;
    private String switchId;
    private String applianceName;
    /**
     * Starts as the service's Status value; the dashboard's onEvent overwrites it with "on" or
     * "off".
     */
    private String loadStatus;
    private String speed;
    /**
     * Kept as the service's text, not parsed to a boolean.
     */
    private String isLock;
    private String unitReading;
    private String remoteId;
    /**
     * A boxed Boolean, so it is null until set; buildBord always sets it through optBoolean.
     */
    private Boolean isOnOff;
    private String TVDeviceId;
    private String stbRemoteId;
    private String STBDeviceId;

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public String getSwitchId() {
        return switchId;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public String getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getUnitReading() {
        return unitReading;
    }

    public void setUnitReading(String unitReading) {
        this.unitReading = unitReading;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public Boolean getIsOnOff() {
        return isOnOff;
    }

    public void setIsOnOff(Boolean isOnOff) {
        this.isOnOff = isOnOff;
    }

    public String getTVDeviceId() {
        return TVDeviceId;
    }

    public void setTVDeviceId(String TVDeviceId) {
        this.TVDeviceId = TVDeviceId;
    }

    public String getStbRemoteId() {
        return stbRemoteId;
    }

    public void setStbRemoteId(String stbRemoteId) {
        this.stbRemoteId = stbRemoteId;
    }

    public String getSTBDeviceId() {
        return STBDeviceId;
    }

    public void setSTBDeviceId(String STBDeviceId) {
        this.STBDeviceId = STBDeviceId;
    }
}
