package com.alnora.visionGuardianStar.EventBus;

/**
 * One EventBus event: a name that subscribers match on and its data as text.
 */
public class EventMessage {
    private final String name;
    private final String data;

    public EventMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
