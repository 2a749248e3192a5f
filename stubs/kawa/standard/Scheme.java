// Stand-in for the Lisp runtime's Scheme language (see stubs/ in the README): its apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();
    /** (procedure, args...) calls the procedure with the args. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return procedure(args[0], "apply-to-args").applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };
    /** (procedure, list) calls the procedure with the list's items. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            List<Object> items = new ArrayList<>();
            // Only args[1] is spread here, unlike Scheme's apply, which also passes single
            // arguments placed before the final list.
            for (Object rest = args[1]; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
                items.add(((Pair) rest).getCar());
            }
            return procedure(args[0], "apply").applyN(items.toArray());
        }
    };

    public static Scheme getInstance() {
        return instance;
    }

    private static Procedure procedure(Object value, String caller) {
        try {
            return (Procedure) value;
        } catch (ClassCastException e) {
            throw new WrongType(e, caller, 1, value);
        }
    }
}
