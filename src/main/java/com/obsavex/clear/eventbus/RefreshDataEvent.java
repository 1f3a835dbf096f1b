package com.obsavex.clear.eventbus;

/**
 * Files were cleaned: the junk scan should run again.
 */
public class RefreshDataEvent {
}
