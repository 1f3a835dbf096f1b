/*
 * Holds one titled scan row whose state starts at WAITING and whose isRisk flag starts false.
 */
package com.obsavex.clear.entity;

/**
 * One row of the anti-virus scan list.
 */
public class AntiVirusItem {

    public String title;
    public State state = State.WAITING;
    public boolean isRisk;

    public AntiVirusItem(String title) {
        this.title = title;
    }

    public enum State {
        WAITING, SCANING, SCAN_COMPLETE
    }
}
