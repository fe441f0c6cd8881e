// Stand-in for Fabric API's event (Fabric API is not served here).
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Stand-in only: the stand-in game fires the event by calling each listener in order. */
    public List<T> listeners() {
        return listeners;
    }
}
