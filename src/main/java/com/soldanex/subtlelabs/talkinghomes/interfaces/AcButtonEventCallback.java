package com.soldanex.subtlelabs.talkinghomes.interfaces;

/**
 * Receives a press of a row's remote button: type is the appliance id.
 */
public interface AcButtonEventCallback {
    /**
     * Called once per press; both positions locate the pressed row.
     */
    void onEvent(int parent_position, int position, String type);
}
