// Stand-in for the Lisp runtime's ModuleInfo (see stubs/ in the README): the registry of module instances.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    private static final Map<String, Object> instances = new ConcurrentHashMap<>();

    /**
     * Records the module instance under its class name; a newer instance replaces an older one.
     */
    public static void register(Object module) {
        instances.put(module.getClass().getName(), module);
    }

    /**
     * The registered instance of that class, else a new one, registered.
     */
    public static Object find(String className) throws ReflectiveOperationException {
        Object module = instances.get(className);
        if (module == null) {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
            register(module);
        }
        return module;
    }
}
