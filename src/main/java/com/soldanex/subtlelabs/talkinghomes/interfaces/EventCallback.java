package com.soldanex.subtlelabs.talkinghomes.interfaces;

/**
 * Receives a switch toggle from a list row: type is the appliance id, status "1" for on and "0"
 * for off.
 */
public interface EventCallback {
    /**
     * status is text: compare it with "1" or "0" as strings, not as a boolean.
     */
    void onEvent(int parent_position, int position, String type, String status);
}
