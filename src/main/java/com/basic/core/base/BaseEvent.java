package com.basic.core.base;

/**
 * Base type of EventBus events.
 */
public class BaseEvent {
}
