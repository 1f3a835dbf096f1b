/*
 * Holds a list row's texts, a check flag that starts false, and a state that starts at WAITING.
 */
package com.obsavex.clear.entity;

/**
 * One row of the Wi-Fi speed-up list.
 */
public class DeviceListItem {

    public String title;
    public String desc;
    public State state = State.WAITING;
    public boolean isCheck;

    public enum State {
        WAITING, SCANING, SCAN_COMPLETE
    }
}
