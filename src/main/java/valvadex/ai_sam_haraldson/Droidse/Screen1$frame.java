/*
 * Routes calls made on the form's procedure objects back to the Screen1 instance held in form.
 * Each ModuleMethod built in the Screen1 constructor carries a selector number. The matchN methods
 * check that number and the argument types, and stage the arguments in a CallContext. The applyN
 * methods cast the arguments and call the Screen1 method for that selector. A selector that a
 * given argument count does not handle falls through to ModuleBody, so the selector numbers here
 * must stay in step with those passed to new ModuleMethod in Screen1's constructor.
 */
package valvadex.ai_sam_haraldson.Droidse;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame is created per Screen1 instance, and every ModuleMethod that instance builds points at
 * it, including the static thunks.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * Assigned by the Screen1 constructor straight after it creates the frame. Every branch that
     * calls an instance method dereferences it, so no procedure built on this frame may run before
     * that assignment.
     */
    Screen1 form;

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        Object result;
        switch (method.selector) {
            case 1:
                result = form.androidLogForm(arg);
                break;
            case 3:
                {
                    Symbol symbol;
                    try {
                        // A failed cast becomes a WrongType that names the procedure and argument
                        // position 1, so the error reports the procedure's own name instead of a
                        // bare ClassCastException.
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                    }
                    result = form.lookupInFormEnvironment(symbol);
                    break;
                }
            case 5:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                    }
                    // Turns the Java boolean into the shared Boolean objects, because callers test
                    // truth by identity against Boolean.FALSE.
                    result = form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
            case 10:
                form.addToFormDoAfterCreation(arg);
                // Methods that return void report Values.empty, meaning no result values.
                result = Values.empty;
                break;
            case 11:
                // No cast is made here, although match1 admits only a Throwable for this selector.
                result = form.processException(arg);
                break;
            default:
                // Selectors with no one-argument form, such as the zero-argument thunks, are
                // passed on to ModuleBody.
                result = super.apply1(method, arg);
                break;
        }
        return result;
    }

    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        int result;
        switch (proc.selector) {
            case 1:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            case 3:
                // Matches the Symbol cast in apply1, so a wrong argument is rejected at match time
                // and not by a ClassCastException later.
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            case 10:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            case 11:
                // process-exception accepts only a Throwable here, even though processException
                // itself is declared to take Object.
                if (!(value1 instanceof Throwable)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                result = 0;
                break;
            default:
                result = super.match1(proc, value1, context);
                break;
        }
        return result;
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        Object result;
        switch (method.selector) {
            case 2:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    form.addToFormEnvironment(symbol, arg2);
                    result = Values.empty;
                    break;
                }
            case 3:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    // In the two-argument lookup, arg2 is the value returned when the symbol is
                    // not bound.
                    result = form.lookupInFormEnvironment(symbol, arg2);
                    break;
                }
            case 6:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    form.addToGlobalVarEnvironment(symbol, arg2);
                    result = Values.empty;
                    break;
                }
            case 7:
                // add-to-events and add-to-global-vars just cons onto the form's queues, so they
                // accept any objects.
                form.addToEvents(arg1, arg2);
                result = Values.empty;
                break;
            case 9:
                form.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;
            case 13:
                result = form.lookupHandler(arg1, arg2);
                break;
            default:
                result = super.apply2(method, arg1, arg2);
                break;
        }
        return result;
    }

    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        int result;
        switch (proc.selector) {
            case 2:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                result = 0;
                break;
            case 3:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                result = 0;
                break;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                result = 0;
                break;
            case 7:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                result = 0;
                break;
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                result = 0;
                break;
            case 13:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                result = 0;
                break;
            default:
                result = super.match2(proc, value1, value2, context);
                break;
        }
        return result;
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Object result;
        switch (method.selector) {
            case 8:
                form.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;
            case 12:
                {
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] eventArgs;
                    try {
                        // match4 checks only arguments 2 and 3 for this selector, so a fourth
                        // argument that is not an Object[] gets past matching and fails here as
                        // argument 4.
                        eventArgs = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    form.dispatchEvent(arg1, componentName, eventName, eventArgs);
                    result = Values.empty;
                    break;
                }
            default:
                result = super.apply4(method, arg1, arg2, arg3, arg4);
                break;
        }
        return result;
    }

    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        int result;
        switch (proc.selector) {
            case 8:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                result = 0;
                break;
            case 12:
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    result = -786430;
                    break;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    result = -786429;
                    break;
                }
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                result = 0;
                break;
            default:
                result = super.match4(proc, value1, value2, value3, value4, context);
                break;
        }
        return result;
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        Object result;
        switch (method.selector) {
            case 14:
                // The body of the null-value thunk; the result is a Java null.
                result = Screen1.nullValue();
                break;
            case 15:
                // Running $define through this selector builds the whole form; see Screen1.$define
                // for the order of steps.
                form.$define();
                result = Values.empty;
                break;
            case 16:
                result = Screen1.setFormProperties();
                break;
            case 17:
                result = Screen1.setButton1PropertiesInRepl();
                break;
            case 18:
                result = Screen1.screenContainerForButton1();
                break;
            case 19:
                result = Screen1.setButton1Properties();
                break;
            case 20:
                // The only case here that calls an instance method on form; the rest are static
                // calls and do not touch form.
                result = form.Button1$Click();
                break;
            case 21:
                result = Screen1.setLabel1PropertiesInRepl();
                break;
            case 22:
                result = Screen1.screenContainerForLabel1();
                break;
            case 23:
                result = Screen1.setLabel1Properties();
                break;
            case 24:
                result = Screen1.setHorizontalArrangement1PropertiesInRepl();
                break;
            case 25:
                result = Screen1.screenContainerForHorizontalArrangement1();
                break;
            case 26:
                result = Screen1.setHorizontalArrangement1Properties();
                break;
            case 27:
                result = Screen1.setLabel2PropertiesInRepl();
                break;
            case 28:
                result = Screen1.screenContainerForLabel2();
                break;
            case 29:
                result = Screen1.setLabel2Properties();
                break;
            case 30:
                result = Screen1.setSound1SourceInRepl();
                break;
            case 31:
                result = Screen1.screenContainerForSound1();
                break;
            case 32:
                result = Screen1.setSound1Source();
                break;
            default:
                result = super.apply0(method);
                break;
        }
        return result;
    }

    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        int result;
        switch (proc.selector) {
            case 14:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 15:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 16:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 17:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 18:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 19:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 20:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 21:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 22:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 23:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 24:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 25:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 26:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 27:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 28:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 29:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 30:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 31:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            case 32:
                context.proc = proc;
                context.pc = 0;
                result = 0;
                break;
            default:
                // Any selector not listed has no zero-argument form in this frame.
                result = super.match0(proc, context);
                break;
        }
        return result;
    }
}
