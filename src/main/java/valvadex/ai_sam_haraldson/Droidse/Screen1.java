/*
 * Defines one screen with a button, two labels, a horizontal arrangement and a sound player;
 * clicking the button plays the sound. run(CallContext) describes the screen. It resets the form's
 * state and then, for each property block, component and event, checks the runtime's REPL flag. In
 * REPL mode it applies the item at once through the runtime; otherwise it queues a promise,
 * component descriptor, event pair or after-creation thunk in the list fields. $define calls
 * run(), stores this instance in the static Screen1 field, registers the queued events, evaluates
 * the global variables, forces the after-creation promises, and then creates, configures and
 * initializes the components in the order they were added. The static thunks are ModuleMethods
 * that Screen1$frame dispatches by selector, and errors are routed through processException.
 */
package valvadex.ai_sam_haraldson.Droidse;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.HorizontalArrangement;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Sound;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Screen1 extends Form implements Runnable {
    /**
     * Cleared by run and set to this by $define before any container promise is forced. The
     * screenContainerFor* suppliers return it, so each component is constructed with this form as
     * its container.
     */
    public static Screen1 Screen1;
    /**
     * The static procedure fields are reassigned by each constructor call, and each one is bound
     * to that instance's frame.
     */
    static ModuleMethod nullValueThunk;
    /**
     * Wrapped in a Promise by run outside REPL mode and forced in $define after the global
     * variables, which sets the Screen1 properties.
     */
    static ModuleMethod formPropertiesThunk;
    /**
     * The container procedures are wrapped in Promises in run and forced in $define. The init
     * thunks are applied in $define's second pass. The properties thunks are handed to the runtime
     * in REPL mode only.
     */
    static ModuleMethod button1ContainerPromise;
    static ModuleMethod button1InitThunk;
    static ModuleMethod button1PropertiesThunk;
    static ModuleMethod label1ContainerPromise;
    static ModuleMethod label1InitThunk;
    static ModuleMethod label1PropertiesThunk;
    static ModuleMethod horizontalArrangement1PropertiesThunk;
    static ModuleMethod horizontalArrangement1ContainerPromise;
    static ModuleMethod horizontalArrangement1InitThunk;
    static ModuleMethod label2PropertiesThunk;
    static ModuleMethod label2ContainerPromise;
    static ModuleMethod label2InitThunk;
    static ModuleMethod sound1PropertiesThunk;
    static ModuleMethod sound1ContainerPromise;
    static ModuleMethod sound1InitThunk;
    /**
     * Names given to the form's ModuleMethods in the constructor.
     */
    static final SimpleSymbol lookupHandlerSymbol = SimpleSymbol.valueOf("lookup-handler");
    static final SimpleSymbol dispatchEventSymbol = SimpleSymbol.valueOf("dispatchEvent");
    static final SimpleSymbol processExceptionSymbol = SimpleSymbol.valueOf("process-exception");
    static final SimpleSymbol addToFormDoAfterCreationSymbol = SimpleSymbol.valueOf("add-to-form-do-after-creation");
    static final SimpleSymbol addToGlobalVarsSymbol = SimpleSymbol.valueOf("add-to-global-vars");
    static final SimpleSymbol addToComponentsSymbol = SimpleSymbol.valueOf("add-to-components");
    static final SimpleSymbol addToEventsSymbol = SimpleSymbol.valueOf("add-to-events");
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol = SimpleSymbol.valueOf("add-to-global-var-environment");
    static final SimpleSymbol isBoundInFormEnvironmentSymbol = SimpleSymbol.valueOf("is-bound-in-form-environment");
    static final SimpleSymbol lookupInFormEnvironmentSymbol = SimpleSymbol.valueOf("lookup-in-form-environment");
    static final SimpleSymbol addToFormEnvironmentSymbol = SimpleSymbol.valueOf("add-to-form-environment");
    static final SimpleSymbol androidLogFormSymbol = SimpleSymbol.valueOf("android-log-form");
    /**
     * Names the Location that holds the debug flag tested by androidLogForm.
     */
    static final SimpleSymbol debugFormSymbol = SimpleSymbol.valueOf("*debug-form*");
    /**
     * These symbols and the four after them are resolved to thread locations in the static
     * initializer, and processException reads those locations to build its message.
     */
    static final SimpleSymbol closeBracketSymbol = SimpleSymbol.valueOf("*close-bracket*");
    static final SimpleSymbol resultIndicatorSymbol = SimpleSymbol.valueOf("*result-indicator*");
    static final SimpleSymbol failureSymbol = SimpleSymbol.valueOf("*failure*");
    static final SimpleSymbol returnTagEnderSymbol = SimpleSymbol.valueOf("*return-tag-ender*");
    static final SimpleSymbol blockIdIndicatorSymbol = SimpleSymbol.valueOf("*block-id-indicator*");
    static final SimpleSymbol openBracketSymbol = SimpleSymbol.valueOf("*open-bracket*");
    /**
     * The same class name exists as two separate strings. The *TypeName strings go into the queued
     * descriptors and are handed to Invoke.make in $define, while the *ClassName strings go to
     * addComponentWithinRepl in REPL mode. The Label and HorizontalArrangement pairs follow the
     * same split.
     */
    static final FString soundTypeName = new FString("com.google.devtools.simple.runtime.components.android.Sound");
    static final SimpleSymbol sourceProperty = SimpleSymbol.valueOf("Source");
    static final FString soundClassName = new FString("com.google.devtools.simple.runtime.components.android.Sound");
    static final FString label2TypeName = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol label2Name = SimpleSymbol.valueOf("Label2");
    static final FString label2ClassName = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final FString horizontalArrangementTypeName = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
    /**
     * Also used as Label2's width, so the label and the arrangement share the same width value.
     */
    static final IntNum arrangementWidth = IntNum.make(315);
    static final IntNum arrangementHeight = IntNum.make(150);
    static final SimpleSymbol horizontalArrangement1Name = SimpleSymbol.valueOf("HorizontalArrangement1");
    static final FString horizontalArrangementClassName = new FString("com.google.devtools.simple.runtime.components.android.HorizontalArrangement");
    static final FString labelTypeName = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol textProperty = SimpleSymbol.valueOf("Text");
    static final IntNum label1Typeface = IntNum.make(3);
    static final SimpleSymbol fontTypefaceProperty = SimpleSymbol.valueOf("FontTypeface");
    static final IntNum label1BackgroundColor;
    /**
     * Used both as the Alignment of both labels and as Label2's FontTypeface.
     */
    static final IntNum oneValue = IntNum.make(1);
    static final SimpleSymbol alignmentProperty = SimpleSymbol.valueOf("Alignment");
    static final SimpleSymbol label1Name = SimpleSymbol.valueOf("Label1");
    static final FString labelClassName = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol clickSymbol = SimpleSymbol.valueOf("Click");
    static final SimpleSymbol button1ClickSymbol = SimpleSymbol.valueOf("Button1$Click");
    static final SimpleSymbol playSymbol = SimpleSymbol.valueOf("Play");
    static final SimpleSymbol sound1Name = SimpleSymbol.valueOf("Sound1");
    static final FString buttonTypeName = new FString("com.google.devtools.simple.runtime.components.android.Button");
    /**
     * Shared by Button1 and Label1 as their Width.
     */
    static final IntNum componentWidth = IntNum.make(320);
    static final SimpleSymbol widthProperty = SimpleSymbol.valueOf("Width");
    static final SimpleSymbol imageProperty = SimpleSymbol.valueOf("Image");
    static final IntNum button1Height = IntNum.make(285);
    static final SimpleSymbol heightProperty = SimpleSymbol.valueOf("Height");
    static final SimpleSymbol button1Name = SimpleSymbol.valueOf("Button1");
    static final FString buttonClassName = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol titleProperty = SimpleSymbol.valueOf("Title");
    /**
     * textType and numberType are the target type given to each property coercion call.
     */
    static final SimpleSymbol textType = SimpleSymbol.valueOf("text");
    static final SimpleSymbol iconProperty = SimpleSymbol.valueOf("Icon");
    static final SimpleSymbol numberType = SimpleSymbol.valueOf("number");
    static final IntNum formBackgroundColor;
    static final SimpleSymbol backgroundColorProperty = SimpleSymbol.valueOf("BackgroundColor");
    static final SimpleSymbol theNullValueSymbol = SimpleSymbol.valueOf("*the-null-value*");
    static final SimpleSymbol getSymbol = SimpleSymbol.valueOf("get");
    static final SimpleSymbol showSymbol = SimpleSymbol.valueOf("show");
    /**
     * Passed to Toast.makeText as its duration argument.
     */
    static final IntNum durationValue = IntNum.make(5);
    static final SimpleSymbol getMessageSymbol = SimpleSymbol.valueOf("getMessage");
    static final SimpleSymbol makeTextSymbol = SimpleSymbol.valueOf("makeText");
    static final Class toastClass = Toast.class;
    /**
     * Key in the form environment that run binds to FALSE; processException picks its output path
     * by the value found under it.
     */
    static final SimpleSymbol replSymbol = SimpleSymbol.valueOf("repl");
    static final SimpleSymbol screen1Name = SimpleSymbol.valueOf("Screen1");
    /**
     * Resolved once in the static initializer; each get reads the value for the current thread and
     * can throw UnboundLocationException.
     */
    static final Location openBracketLocation;
    static final Location blockIdIndicatorLocation;
    static final Location returnTagEnderLocation;
    static final Location failureLocation;
    static final Location resultIndicatorLocation;
    static final Location closeBracketLocation;
    /**
     * These component fields stay null until $define sets them by reflection using the queued name
     * symbols, so each field name must match its component's name exactly.
     */
    public Button Button1;
    public HorizontalArrangement HorizontalArrangement1;
    public Label Label1;
    public Label Label2;
    public Sound Sound1;
    /**
     * The queue fields below are filled by consing onto the head, so they hold the newest entry
     * first; $define reverses the global, after-creation and component queues before use, but not
     * the event queue.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, its components, event handler procedures and the repl flag;
     * dispatchEvent and lookupHandler read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Debug flag set to FALSE by run, which turns androidLogForm into a no-op.
     */
    public final Location $Stdebug$Mnform$St;
    /**
     * Procedure objects for the form's methods, each one dispatched by the frame through the
     * selector given in the constructor.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Button1$Click;

    static {
        // Color value given as the low word of a two-word IntNum
        int[] labelColorWords = new int[2];
        labelColorWords[0] = -14336;
        label1BackgroundColor = IntNum.make(labelColorWords);
        int[] formColorWords = new int[2];
        formColorWords[0] = -14336;
        formBackgroundColor = IntNum.make(formColorWords);
        // Each symbol is resolved to a thread location with a null property, and processException
        // reads these later, when an error happens.
        openBracketLocation = ThreadLocation.getInstance(openBracketSymbol, null);
        blockIdIndicatorLocation = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
        returnTagEnderLocation = ThreadLocation.getInstance(returnTagEnderSymbol, null);
        failureLocation = ThreadLocation.getInstance(failureSymbol, null);
        resultIndicatorLocation = ThreadLocation.getInstance(resultIndicatorSymbol, null);
        closeBracketLocation = ThreadLocation.getInstance(closeBracketSymbol, null);
    }

    /**
     * Builds the screen description for $define to act on. It is reached through run(), which
     * swaps the output consumer for a VoidConsumer, so anything written with Values.writeValues
     * here produces no output. Each REPL check reads the runtime flag again and treats any value
     * other than Boolean.FALSE as true.
     */
    public final void run(CallContext ctx) throws Throwable {
        Consumer consumer = ctx.consumer;
        // The runtime module has to be found and run before any of its variables, such as the REPL
        // flag, are read below.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        this.$Stdebug$Mnform$St.set(Boolean.FALSE);
        // Both environments are named from the screen symbol: with Screen1 they become "Screen1"
        // and "Screen1-global-vars".
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Name));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screen1Name), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared so the container suppliers return null and not an older instance until $define
        // sets the field again.
        Screen1 = null;
        this.form$Mnname$Mnsymbol = screen1Name;
        // Resetting the four queues keeps a second call to run from reusing entries queued by an
        // earlier one.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        // processException tests this form-environment binding, not the runtime's REPL flag; with
        // FALSE here it takes the alert path.
        addToFormEnvironment(replSymbol, Boolean.FALSE);
        Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable2;
        try {
            runtimeRunnable2 = (Runnable) runtimeModule2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
        }
        runtimeRunnable2.run();
        Object isRepl;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 8, 1);
            throw e;
        }
        // In REPL mode the form's three properties are set now and only the last result is written
        // out. Otherwise the same steps, wrapped in formPropertiesThunk, are queued as a promise
        // for $define.
        if (isRepl != Boolean.FALSE) {
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(screen1Name), backgroundColorProperty, formBackgroundColor, numberType);
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(screen1Name), iconProperty, "hello_icon.png", textType);
            Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(screen1Name), titleProperty, "Eh?", textType), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        this.Button1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 13, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // In REPL mode the runtime receives the properties thunk (selector 17). Otherwise the
            // descriptor is queued with the container promise, type string, name and init thunk
            // (selector 19), and $define later uses each of these.
            Values.writeValues(runtime.addComponentWithinRepl(screen1Name, buttonClassName, button1Name, button1PropertiesThunk), consumer);
        } else {
            addToComponents(new Promise(button1ContainerPromise), buttonTypeName, button1Name, button1InitThunk);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 17, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // The handler is bound under Button1$Click. lookupHandler finds handlers by the symbol
            // that EventDispatcher.makeFullEventName builds, so this name has to match what that
            // call returns for Button1 and Click.
            runtime.addToCurrentFormEnvironment(button1ClickSymbol, this.Button1$Click);
        } else {
            addToFormEnvironment(button1ClickSymbol, this.Button1$Click);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 17, 1);
            throw e;
        }
        // In REPL mode the event is registered at once against the runtime's current form.
        // Otherwise the pair (Button1 . Click) is queued for $define to register.
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime7273045585206090610.scm", 581, 91);
                throw e;
            }
            // The cast throws a ClassCastException if the runtime's current form does not handle
            // event dispatching.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button1", "Click");
        } else {
            addToEvents(button1Name, clickSymbol);
        }
        this.Label1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 23, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Name, labelClassName, label1Name, label1PropertiesThunk), consumer);
        } else {
            addToComponents(new Promise(label1ContainerPromise), labelTypeName, label1Name, label1InitThunk);
        }
        this.HorizontalArrangement1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 30, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Name, horizontalArrangementClassName, horizontalArrangement1Name, horizontalArrangement1PropertiesThunk), consumer);
        } else {
            addToComponents(new Promise(horizontalArrangement1ContainerPromise), horizontalArrangementTypeName, horizontalArrangement1Name, horizontalArrangement1InitThunk);
        }
        this.Label2 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 34, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Name, label2ClassName, label2Name, label2PropertiesThunk), consumer);
        } else {
            addToComponents(new Promise(label2ContainerPromise), label2TypeName, label2Name, label2InitThunk);
        }
        this.Sound1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1294725979973_567594447489_473226-0/youngandroidproject/../src/valvadex/ai_demo_user/Droidse/Screen1.yail", 40, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screen1Name, soundClassName, sound1Name, sound1PropertiesThunk), consumer);
        } else {
            addToComponents(new Promise(sound1ContainerPromise), soundTypeName, sound1Name, sound1InitThunk);
        }
        // Called last, once every component and event for this screen has been applied or queued.
        runtime.initRuntime(Boolean.FALSE);
    }

    /**
     * Logs the message under the YAIL tag only when the debug flag is not FALSE, returning Log.i's
     * result as an IntNum; otherwise it returns Values.empty. Callers still build their formatted
     * message before calling, even when logging is off.
     */
    public Object androidLogForm(Object message) {
        Object debugForm;
        try {
            debugForm = this.$Stdebug$Mnform$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime7273045585206090610.scm", 262, 10);
            throw e;
        }
        // A null message is passed to Log.i as a null string.
        return debugForm != Boolean.FALSE ? IntNum.make(Log.i("YAIL", message == null ? null : message.toString()))
                : Values.empty;
    }

    /**
     * Needs run to have created the environment. A put for a symbol that is already bound replaces
     * the old value.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns the default when the environment has not been created yet or the symbol is unbound.
     * Through the one-argument overload, a symbol bound to FALSE therefore looks the same as an
     * unbound one.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        Environment environment = this.form$Mnenvironment;
        if (environment != null && environment.isBound(symbol)) {
            return this.form$Mnenvironment.get(symbol);
        }
        return defaultValue;
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Unlike the lookup, this does not check for a missing environment, so it needs run to have
     * been called first.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Each entry is a pair (component . event); $define reads the component from its car and the
     * event from its cdr.
     */
    public void addToEvents(Object component, Object event) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
    }

    /**
     * Each entry is a four-element list (container promise, type, name, init thunk), which $define
     * reads with car, cadr, caddr and cadddr.
     */
    public void addToComponents(Object containerPromise, Object componentType, Object componentName, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerPromise, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Each entry is (variable value-thunk); $define applies the thunk and binds the variable to
     * the result.
     */
    public void addToGlobalVars(Object var, Object value) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Takes one of two paths. When the repl binding is not FALSE and toastAllowed agrees, it shows
     * a toast with the error's message and prints a nine-part tagged message; when the binding is
     * not FALSE but toastAllowed refuses, it does nothing. When the binding is FALSE, it raises a
     * runtime error alert that ends the application. Both paths return Values.empty.
     */
    public Object processException(Object error) {
        try {
            if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
                if (toastAllowed()) {
                    // Calls Toast.makeText(this, message, durationValue).show() through dynamic
                    // invocation, taking the message from the error's getMessage.
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{toastClass,
                            makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, getMessageSymbol)), durationValue}),
                            showSymbol));
                    // The printed parts, in order: the open-bracket value, "Problem", the block-id
                    // indicator, "0", the return-tag ender, the failure value, the result
                    // indicator, the error message and the close-bracket value. Each tagged part
                    // is the result of calling get on the object held in the matching thread
                    // location.
                    Object[] messageParts = new Object[9];
                    Object openBracket;
                    try {
                        openBracket = openBracketLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime7273045585206090610.scm", 353, 33);
                        throw e;
                    }
                    messageParts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
                    messageParts[1] = "Problem";
                    Object blockIdIndicator;
                    try {
                        blockIdIndicator = blockIdIndicatorLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime7273045585206090610.scm", 355, 33);
                        throw e;
                    }
                    messageParts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
                    messageParts[3] = "0";
                    Object returnTagEnder;
                    try {
                        returnTagEnder = returnTagEnderLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime7273045585206090610.scm", 357, 33);
                        throw e;
                    }
                    messageParts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
                    Object failure;
                    try {
                        failure = failureLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime7273045585206090610.scm", 358, 33);
                        throw e;
                    }
                    messageParts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
                    Object resultIndicator;
                    try {
                        resultIndicator = resultIndicatorLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime7273045585206090610.scm", 359, 33);
                        throw e;
                    }
                    messageParts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
                    messageParts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, getMessageSymbol));
                    Object closeBracket;
                    try {
                        closeBracket = closeBracketLocation.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime7273045585206090610.scm", 361, 33);
                        throw e;
                    }
                    messageParts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
                    // forceOutput flushes the message so it goes out at once.
                    ports.display(strings.stringAppend(messageParts));
                    ports.forceOutput();
                }
                return Values.empty;
            }
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, getMessageSymbol));
            // The alert's title is the error type for a YailRuntimeError and "Runtime Error" for
            // anything else, with "End Application" as the last argument.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
            return Values.empty;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void dispatchEvent(Object component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (!isBoundInFormEnvironment(componentSymbol)) {
            EventDispatcher.unregisterEventForDelegation(componentName, eventName);
        } else if (lookupInFormEnvironment(componentSymbol) == component) {
            Object handler = lookupHandler(componentName, eventName);
            try {
                // The argument array becomes a Scheme list starting at index 0, and the handler is
                // applied to it as its argument list.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
        }
    }

    /**
     * Converts both names to strings, builds the full event name, and looks it up; the result is
     * FALSE when no handler is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Runs the steps in a fixed order: describe the screen, publish this instance, register
     * events, bind global variables, force after-creation promises, then make three passes over
     * the components. Errors thrown by run as Exceptions, and YailRuntimeErrors in the later
     * steps, go to processException; other throwables propagate.
     */
    public void $define() throws Throwable {
        Language.setDefaultLanguage(Scheme.getInstance());
        try {
            // Calls run(), not run(CallContext), so the description's written output is discarded.
            run();
        } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
        }
        // Has to happen before the container promises are forced below, because the suppliers
        // return this field.
        Screen1 = this;
        addToFormEnvironment(screen1Name, this);
        Object eventList = this.events$Mnto$Mnregister;
        // The event queue is not reversed, so events are registered in the reverse of the order
        // they were queued.
        while (eventList != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) eventList;
            } catch (ClassCastException e) {
                throw new WrongType(e, null, -4, eventList);
            }
            Object eventInfo = pair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameString = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            eventList = pair.getCdr();
        }
        try {
            // The null-value entry is consed on last, so after the reversal it is bound last. For
            // example, queued globals A then B give (null B A), which reverses to (A B null).
            addToGlobalVars(theNullValueSymbol, nullValueThunk);
            Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            while (varValPairs != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) varValPairs;
                } catch (ClassCastException e) {
                    throw new WrongType(e, null, -4, varValPairs);
                }
                Object varVal = pair.getCar();
                Object var = lists.car.apply1(varVal);
                Object valThunk = lists.cadr.apply1(varVal);
                Symbol varSymbol;
                try {
                    varSymbol = (Symbol) var;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 0, var);
                }
                // The value is computed by applying the queued thunk now. nullValueThunk returns
                // null, so *the-null-value* is bound to a Java null.
                addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                varValPairs = pair.getCdr();
            }
            Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            while (afterCreation != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) afterCreation;
                } catch (ClassCastException e) {
                    throw new WrongType(e, null, -4, afterCreation);
                }
                // Forces each after-creation promise in the order it was queued;
                // formPropertiesThunk sets the screen's properties here, before any component
                // exists.
                misc.force(pair.getCar());
                afterCreation = pair.getCdr();
            }
            // Three separate passes over the same reversed list ensure that every component exists
            // and is bound by name before any init thunk runs, since those thunks look up
            // components by name.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
            Object descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) descriptors;
                } catch (ClassCastException e) {
                    throw new WrongType(e, null, -4, descriptors);
                }
                Object componentInfo = pair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                // Builds an instance of the descriptor's type with the forced container as its
                // argument. For example, for Button1 the promise runs screenContainerForButton1,
                // which returns this form, so the result is a new Button built with this form as
                // its argument.
                Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), misc.force(lists.car.apply1(componentInfo)));
                // Stores the new object in the public field with the same name, so a name that
                // matches no field fails here.
                SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                Symbol componentSymbol;
                try {
                    componentSymbol = (Symbol) componentName;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 0, componentName);
                }
                addToFormEnvironment(componentSymbol, componentObject);
                descriptors = pair.getCdr();
            }
            descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) descriptors;
                } catch (ClassCastException e) {
                    throw new WrongType(e, null, -4, descriptors);
                }
                Object componentInfo = pair.getCar();
                Object initThunk = lists.cadddr.apply1(componentInfo);
                // A descriptor whose init thunk is FALSE is skipped.
                if (initThunk != Boolean.FALSE) {
                    Scheme.applyToArgs.apply1(initThunk);
                }
                descriptors = pair.getCdr();
            }
            descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) descriptors;
                } catch (ClassCastException e) {
                    throw new WrongType(e, null, -4, descriptors);
                }
                Object componentInfo = pair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                // Reads each component back from its field and hands it to callInitialize, after
                // every component has been configured.
                callInitialize(SlotGet.field.apply2(this, componentName));
                descriptors = pair.getCdr();
            }
        } catch (YailRuntimeError e) {
            processException(e);
        }
    }

    /**
     * Converts each argument symbol to its name, collects the names newest-first, restores their
     * order with reverseInPlace, joins them with string-append and returns the symbol for the
     * result. For example, Button1 and $Click give Button1$Click. Any argument that is not a
     * Symbol raises a WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
        LList symbols = LList.makeList(args, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, null, -4, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    static Object nullValue() {
        return null;
    }

    /**
     * Applies the background colour, icon and title to the form found under the Screen1 name,
     * returning the result of the last call. This repeats the steps that run performs inline in
     * REPL mode.
     */
    static Object setFormProperties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(screen1Name), backgroundColorProperty, formBackgroundColor, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(screen1Name), iconProperty, "hello_icon.png", textType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(screen1Name), titleProperty, "Eh?", textType);
    }

    /**
     * The same body as setButton1Properties: this one is handed to addComponentWithinRepl, and the
     * other is applied in $define.
     */
    static Object setButton1PropertiesInRepl() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(button1Name), heightProperty, button1Height, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(button1Name), imageProperty, "hello.png", textType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(button1Name), widthProperty, componentWidth, numberType);
    }

    /**
     * A container supplier: it returns whatever the static field holds, which is null until
     * $define sets it.
     */
    static Screen1 screenContainerForButton1() {
        return Screen1;
    }

    static Object setButton1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(button1Name), heightProperty, button1Height, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(button1Name), imageProperty, "hello.png", textType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(button1Name), widthProperty, componentWidth, numberType);
    }

    /**
     * The click handler: it calls Play on the component named Sound1, passing two empty lists.
     */
    public Object Button1$Click() throws Throwable {
        return runtime.callComponentMethod(sound1Name, playSymbol, LList.Empty, LList.Empty);
    }

    static Object setLabel1PropertiesInRepl() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), alignmentProperty, oneValue, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), backgroundColorProperty, label1BackgroundColor, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), fontTypefaceProperty, label1Typeface, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), textProperty, "Stroak t3h GOATSE to maek teh lubbz", textType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), widthProperty, componentWidth, numberType);
    }

    static Screen1 screenContainerForLabel1() {
        return Screen1;
    }

    static Object setLabel1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), alignmentProperty, oneValue, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), backgroundColorProperty, label1BackgroundColor, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), fontTypefaceProperty, label1Typeface, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), textProperty, "Stroak t3h GOATSE to maek teh lubbz", textType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label1Name), widthProperty, componentWidth, numberType);
    }

    /**
     * Sets height 150 and then width 315; the REPL twin below does exactly the same.
     */
    static Object setHorizontalArrangement1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(horizontalArrangement1Name), heightProperty, arrangementHeight, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(horizontalArrangement1Name), widthProperty, arrangementWidth, numberType);
    }

    static Object setHorizontalArrangement1PropertiesInRepl() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(horizontalArrangement1Name), heightProperty, arrangementHeight, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(horizontalArrangement1Name), widthProperty, arrangementWidth, numberType);
    }

    static Screen1 screenContainerForHorizontalArrangement1() {
        return Screen1;
    }

    static Object setLabel2PropertiesInRepl() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), alignmentProperty, oneValue, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), fontTypefaceProperty, oneValue, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), textProperty, "brought to you by soundboard.example", textType);
        // Label2 uses the arrangement's width value instead of the 320 used for Button1 and
        // Label1.
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), widthProperty, arrangementWidth, numberType);
    }

    static Screen1 screenContainerForLabel2() {
        return Screen1;
    }

    static Object setLabel2Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), alignmentProperty, oneValue, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), fontTypefaceProperty, oneValue, numberType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), textProperty, "brought to you by soundboard.example", textType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(label2Name), widthProperty, arrangementWidth, numberType);
    }

    /**
     * Sound1's only property is its Source; this REPL twin and setSound1Source set the same value.
     */
    static Object setSound1SourceInRepl() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(sound1Name), sourceProperty, "frink.mp3", textType);
    }

    static Object setSound1Source() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(sound1Name), sourceProperty, "frink.mp3", textType);
    }

    static Screen1 screenContainerForSound1() {
        return Screen1;
    }

    /**
     * Registers the module, creates the debug-flag location, and builds one frame that every
     * procedure object shares. Each ModuleMethod's selector must match a case in Screen1$frame,
     * and its last argument sets the argument counts it accepts, which must agree with the matchN
     * method that handles that selector.
     */
    public Screen1() {
        ModuleInfo.register(this);
        this.$Stdebug$Mnform$St = Location.make(debugFormSymbol);
        Screen1$frame frame = new Screen1$frame();
        frame.form = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
        this.dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
        // The null-value thunk gets a source-location property but has no name, like the component
        // thunks below.
        ModuleMethod moduleMethod = new ModuleMethod(frame, 14, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime7273045585206090610.scm:498");
        nullValueThunk = moduleMethod;
        // $define is named with a plain string, while the other named procedures use symbols.
        this.$define = new ModuleMethod(frame, 15, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 16, null, 0);
        button1PropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        button1ContainerPromise = new ModuleMethod(frame, 18, null, 0);
        button1InitThunk = new ModuleMethod(frame, 19, null, 0);
        this.Button1$Click = new ModuleMethod(frame, 20, button1ClickSymbol, 0);
        label1PropertiesThunk = new ModuleMethod(frame, 21, null, 0);
        label1ContainerPromise = new ModuleMethod(frame, 22, null, 0);
        label1InitThunk = new ModuleMethod(frame, 23, null, 0);
        horizontalArrangement1PropertiesThunk = new ModuleMethod(frame, 24, null, 0);
        horizontalArrangement1ContainerPromise = new ModuleMethod(frame, 25, null, 0);
        horizontalArrangement1InitThunk = new ModuleMethod(frame, 26, null, 0);
        label2PropertiesThunk = new ModuleMethod(frame, 27, null, 0);
        label2ContainerPromise = new ModuleMethod(frame, 28, null, 0);
        label2InitThunk = new ModuleMethod(frame, 29, null, 0);
        sound1PropertiesThunk = new ModuleMethod(frame, 30, null, 0);
        sound1ContainerPromise = new ModuleMethod(frame, 31, null, 0);
        sound1InitThunk = new ModuleMethod(frame, 32, null, 0);
    }

    /**
     * Swaps the thread's consumer for a VoidConsumer during run(CallContext). It catches every
     * Throwable so that ModuleBody.runCleanup always receives the original consumer along with any
     * error.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(instance);
            error = null;
        } catch (Throwable e) {
            error = e;
        }
        ModuleBody.runCleanup(instance, error, consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
