// Stand-in for the Lisp runtime's Invoke (see stubs/ in the README): constructs objects and calls methods by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class Invoke {
    /**
     * (class or class name, args...) constructs the class with the first public constructor that
     * takes those arguments.
     */
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = type(args[0]);
            Object[] rest = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> constructor : type.getConstructors()) {
                Object[] coerced = coerce(constructor.getParameterTypes(), rest);
                if (coerced != null) {
                    try {
                        return constructor.newInstance(coerced);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException("no constructor of " + type.getName() + " takes " + Arrays.toString(rest));
        }
    };
    /**
     * (class, method name, args...) calls that public static method.
     */
    public static final Procedure invokeStatic = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return call(null, type(args[0]), args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
        }
    };

    /**
     * Calls the first public method of that name that takes the arguments: a static one when
     * target is null, else one of target's. An error of the method itself is thrown as it is.
     */
    public static Object call(Object target, Class<?> type, String name, Object[] args) throws Throwable {
        // Methods come in getMethods order, which Java leaves unspecified, and the first that fits
        // wins; Kawa's Invoke picks the most specific overload.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers()) == (target == null)) {
                Object[] coerced = coerce(method.getParameterTypes(), args);
                if (coerced != null) {
                    try {
                        return method.invoke(target, coerced);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
        }
        throw new NoSuchMethodException("no method " + type.getName() + "." + name + " takes " + Arrays.toString(args));
    }

    /**
     * The arguments as the parameters take them (a number as an int, a string value as a String),
     * or null when they do not fit.
     */
    private static Object[] coerce(Class<?>[] parameters, Object[] args) {
        if (parameters.length != args.length) {
            return null;
        }
        Object[] coerced = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> parameter = parameters[i];
            Object arg = args[i];
            // Only an int parameter takes a Number here, so a long, double or Integer parameter
            // rejects an IntNum, where Kawa converts the number.
            if (parameter == int.class && arg instanceof Number) {
                coerced[i] = ((Number) arg).intValue();
            } else if (parameter == String.class && arg instanceof CharSequence) {
                coerced[i] = arg.toString();
            } else if (arg == null ? !parameter.isPrimitive() : parameter.isInstance(arg)) {
                coerced[i] = arg;
            } else {
                return null;
            }
        }
        return coerced;
    }

    private static Class<?> type(Object type) throws ClassNotFoundException {
        return type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
    }
}
