// Stand-in for the Lisp runtime's require (see stubs/ in the README): finds a module by class name.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /**
     * The registered instance of that module class, else a new one, registered.
     */
    public static Object find(String className) throws ReflectiveOperationException {
        return ModuleInfo.find(className);
    }
}
