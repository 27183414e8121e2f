package com.talnozo.doctor.injector;

/**
 * Interface to represent any Android component containing a component of type {@code C}.
 */
public interface HasComponent<C> {
    /**
     * Lets an activity or fragment hand its DI component to the code it hosts.
     */
    C getComponent();
}
