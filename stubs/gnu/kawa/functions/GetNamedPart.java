// Stand-in for the Lisp runtime's GetNamedPart (see stubs/ in the README): an object's method as a procedure.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
    /**
     * (object, name) gives a procedure that calls the public method of that name on the object.
     */
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] callArgs) throws Throwable {
                    // Only public instance methods are found here; Kawa's GetNamedPart also
                    // resolves fields and static members.
                    return Invoke.call(target, target.getClass(), name, callArgs);
                }
            };
        }
    };
}
