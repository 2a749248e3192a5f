// Stand-in for the Lisp runtime's ModuleMethod (see stubs/ in the README): a procedure of a module.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.HashMap;
import java.util.Map;

/**
 * A call goes through the module's matchN for its number of arguments, then its applyN. A match
 * code of 0xFFF4 in the high half names an argument of the wrong type in the low half.
 */
public class ModuleMethod extends Procedure {
    private static final int WRONG_TYPE = 0xFFF40000;
    public final int selector;
    private final ModuleBody module;
    private final Object name;
    private final Map<Object, Object> properties = new HashMap<>();

    /**
     * The arity (max << 12 | min) is not kept: the module's matchN decide which counts it takes.
     */
    public ModuleMethod(ModuleBody module, int selector, Object name, int arity) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext context = CallContext.getInstance();
        switch (args.length) {
            case 0:
                check(module.match0(this, context), args);
                return module.apply0(this);
            case 1:
                check(module.match1(this, args[0], context), args);
                return module.apply1(this, args[0]);
            case 2:
                check(module.match2(this, args[0], args[1], context), args);
                return module.apply2(this, args[0], args[1]);
            case 4:
                check(module.match4(this, args[0], args[1], args[2], args[3], context), args);
                return module.apply4(this, args[0], args[1], args[2], args[3]);
            // Three arguments, or more than four, always fail here, where Kawa's ModuleMethod
            // passes them to the module's match3 or matchN and the matching apply method.
            default:
                check(ModuleBody.NO_MATCH, args);
                return null;
        }
    }

    private void check(int matchCode, Object[] args) {
        if (matchCode == 0) {
            return;
        }
        int argumentNumber = matchCode & 0xFFFF;
        if ((matchCode & 0xFFFF0000) == WRONG_TYPE && argumentNumber >= 1 && argumentNumber <= args.length) {
            throw new WrongType(null, toString(), argumentNumber, args[argumentNumber - 1]);
        }
        throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to '" + this + "'");
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
