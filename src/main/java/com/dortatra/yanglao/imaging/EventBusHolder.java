/*
 * Enum singleton holding one EventBus built with default settings. It is separate from
 * EventBus.getDefault(), so events posted on one bus never reach the other.
 */
package com.dortatra.yanglao.imaging;

public enum EventBusHolder {

    INSTANCE;

    private org.greenrobot.eventbus.EventBus eventBus;

    EventBusHolder() {
        initEventBus();
    }

    private void initEventBus() {
        eventBus = org.greenrobot.eventbus.EventBus.builder().build();
    }

    public org.greenrobot.eventbus.EventBus getEventBus() {
        return eventBus;
    }
}
