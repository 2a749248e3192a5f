// Stand-in for the component runtime's HandlesEventDispatching (see stubs/ in the README).
package com.google.devtools.simple.runtime.components;

/**
 * What the EventDispatcher hands a component's events to: a form.
 */
public interface HandlesEventDispatching {
    void dispatchEvent(Object component, String componentName, String eventName, Object[] args);
}
