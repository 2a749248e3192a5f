// Stand-in for the Lisp runtime's WrongType (see stubs/ in the README): an argument of the wrong type.
package gnu.mapping;

public class WrongType extends ClassCastException {
    public WrongType(ClassCastException cause, String procedureName, int argumentNumber, Object argument) {
        super("Argument #" + argumentNumber + " (" + argument + ") to '" + procedureName + "' has the wrong type");
        initCause(cause);
    }
}
