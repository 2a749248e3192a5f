// Stand-in for the component runtime's EventDispatcher (see stubs/ in the README).
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hands the events that components fire to the forms registered for them, by component name and
 * event name.
 */
public class EventDispatcher {
    /** Event name, then component name, then the forms registered for that event. */
    private static final Map<String, Map<String, Set<HandlesEventDispatching>>> registry = new HashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        registry.computeIfAbsent(eventName, event -> new LinkedHashMap<>())
                .computeIfAbsent(componentName, component -> new LinkedHashSet<>()).add(form);
    }

    /**
     * Drops that event of that component name for every form.
     */
    public static void unregisterEventForDelegation(String componentName, String eventName) {
        Map<String, Set<HandlesEventDispatching>> components = registry.get(eventName);
        if (components != null) {
            components.remove(componentName);
        }
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Called by a component: hands the event, under each component name registered for it, to
     * each form registered; a form checks whether the component is the one it binds to that name.
     */
    public static void dispatchEvent(Object component, String eventName, Object... args) {
        Map<String, Set<HandlesEventDispatching>> components = registry.getOrDefault(eventName, Map.of());
        for (Map.Entry<String, Set<HandlesEventDispatching>> entry : new ArrayList<>(components.entrySet())) {
            for (HandlesEventDispatching form : new ArrayList<>(entry.getValue())) {
                form.dispatchEvent(component, entry.getKey(), eventName, args);
            }
        }
    }
}
