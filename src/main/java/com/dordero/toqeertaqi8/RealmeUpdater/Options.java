/*
 * Builds an App Inventor screen on the Kawa Scheme runtime that shows a bold label, two spacers, a
 * menu and two buttons, and each button opens another screen when clicked. The constructor wraps
 * the screen's procedures as ModuleMethod objects, and `$define` runs the body through `run()`.
 * When the REPL flag is set, the body applies properties and adds components at once. Otherwise it
 * queues component descriptors, event registrations and deferred thunks in four lists. `$define`
 * then drains those lists in a fixed order: events, deferred form properties, component creation,
 * globals, property thunks, and finally each component's Initialize. Incoming events are resolved
 * to handlers by looking up symbols in the form environment.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Menu;
import com.google.appinventor.components.runtime.Spacer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Options extends Form implements Runnable
{
  /**
   * Each symbol below is created once in the static block and reused, so the runtime sees the same
   * symbol object on every property set and environment lookup.
   */
  static final SimpleSymbol lookupHandlerSymbol;

  static final SimpleSymbol dispatchGenericEventSymbol;

  static final SimpleSymbol dispatchEventSymbol;

  static final SimpleSymbol sendErrorSymbol;

  static final SimpleSymbol addToFormDoAfterCreationSymbol;

  static final SimpleSymbol addToGlobalVarsSymbol;

  static final SimpleSymbol addToComponentsSymbol;

  static final SimpleSymbol addToEventsSymbol;

  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

  static final SimpleSymbol isBoundInFormEnvironmentSymbol;

  static final SimpleSymbol lookupInFormEnvironmentSymbol;

  static final SimpleSymbol addToFormEnvironmentSymbol;

  static final SimpleSymbol androidLogFormSymbol;

  static final SimpleSymbol getSimpleNameSymbol;

  /**
   * Fully qualified class name handed to `addToComponents`; `$define` later instantiates it with
   * `Invoke.make`, so it must name a real component class.
   */
  static final FString menuType;

  static final SimpleSymbol menu1Symbol;

  /**
   * Same class name as `menuType`, but used only on the REPL path through
   * `addComponentWithinRepl`.
   */
  static final FString menuTypeForRepl;

  static final SimpleSymbol button2ClickSymbol;

  static final SimpleSymbol textSymbol;

  /**
   * Location pair passed to `callYailPrimitive` in `Button2$Click` as that call's source position.
   */
  static final PairWithPosition button2ClickLocation;

  static final FString button2Type;

  /**
   * Button2's BackgroundColor, set with "number" coercion in `initButton2` and `initButton2Repl`.
   */
  static final IntNum termsColor;

  static final SimpleSymbol button2Symbol;

  static final FString button2TypeForRepl;

  static final FString spacer1Type;

  static final SimpleSymbol spacer1Symbol;

  static final FString spacer1TypeForRepl;

  static final SimpleSymbol clickSymbol;

  static final SimpleSymbol button1ClickSymbol;

  static final PairWithPosition button1ClickLocation;

  static final FString button1Type;

  /**
   * Shared FontSize for both buttons.
   */
  static final IntNum fontSize20;

  static final SimpleSymbol fontSizeSymbol;

  /**
   * Button1's BackgroundColor; it is built from the same words as `termsColor`, so both buttons
   * get the same colour.
   */
  static final IntNum privacyColor;

  static final SimpleSymbol backgroundColorSymbol;

  static final SimpleSymbol button1Symbol;

  static final FString button1TypeForRepl;

  static final FString spacerType;

  static final SimpleSymbol numberSymbol;

  /**
   * Value assigned to Spacer2's Height property.
   */
  static final IntNum spacerHeight;

  static final SimpleSymbol heightSymbol;

  static final SimpleSymbol spacer2Symbol;

  static final FString spacerTypeForRepl;

  static final FString labelType;

  static final SimpleSymbol textPropertySymbol;

  static final SimpleSymbol fontBoldSymbol;

  static final SimpleSymbol label1Symbol;

  static final FString labelTypeForRepl;

  static final SimpleSymbol titleSymbol;

  static final SimpleSymbol themeSymbol;

  static final SimpleSymbol appNameSymbol;

  static final SimpleSymbol booleanSymbol;

  static final SimpleSymbol actionBarSymbol;

  static final SimpleSymbol nullValueSymbol;

  static final SimpleSymbol getMessageSymbol;

  static final SimpleSymbol optionsSymbol;
  /**
   * Set to FALSE at the start of `run(CallContext)` and never read in this class.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the form itself, to each created component and to the click handlers;
   * `dispatchEvent`, `dispatchGenericEvent` and `$define` all read it, so it must exist before any
   * of them runs.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds evaluated global variables; in this class it only ever receives the `*the-null-value*`
   * entry that `$define` adds.
   */
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Pairs of component symbol and event symbol, newest first; `$define` walks it without reversing
   * it.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Four-element lists (container, type, name, property thunk or FALSE), newest first; `$define`
   * reverses it to recover declaration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of variable symbol and value thunk, evaluated by `$define` after the components exist.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Promises forced by `$define` before any component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Reset to null by `run(CallContext)` and set to this instance by `$define` only after the body
   * has finished.
   */
  public static Options Options;
  /**
   * Component fields start null; `$define` fills each one by name via `SlotSet`, so each field
   * name must equal its component symbol.
   */
  public Button Button2;
  public Label Label1;
  public Spacer Spacer1;
  public Spacer Spacer2;
  public Button Button1;
  public Menu Menu1;
  /**
   * Procedure wrappers built in the constructor, each tied to the shared frame by an index.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  /**
   * Value thunk that `$define` queues for the `*the-null-value*` global; the constructor reassigns
   * it on every construction.
   */
  static ModuleMethod nullValueThunk = null;
  public final ModuleMethod $define;
  /**
   * Deferred-work thunks. Only the non-REPL path reaches `formThunk`, and the plain thunks,
   * through `addToFormDoAfterCreation` and `addToComponents`; the Repl variants go to
   * `addComponentWithinRepl`.
   */
  static ModuleMethod formThunk = null;
  static ModuleMethod label1ReplThunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod spacer2ReplThunk = null;
  static ModuleMethod spacer2Thunk = null;
  static ModuleMethod button1ReplThunk = null;
  static ModuleMethod button1Thunk = null;
  public final ModuleMethod Button1$Click;
  static ModuleMethod button2ReplThunk = null;
  static ModuleMethod button2Thunk = null;
  public final ModuleMethod Button2$Click;

  static
  {
    // Any failure while creating the constants is rethrown unchecked, so the class fails to load
    // rather than running with null symbols.
    try
    {
      // `readResolve` returns the canonical symbol for the name, so these fields compare equal, by
      // identity, to symbols of the same name that the runtime creates.
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      // Class names used both for creation and as REPL type strings; both copies of a pair hold
      // the same text.
      menuType = new FString("com.google.appinventor.components.runtime.Menu");
      menu1Symbol = (SimpleSymbol) new SimpleSymbol("Menu1").readResolve();
      menuTypeForRepl = new FString("com.google.appinventor.components.runtime.Menu");
      button2ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      button2ClickLocation = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/example/appuser/RealmeUpdater/Options.yail", 270425);
      button2Type = new FString("com.google.appinventor.components.runtime.Button");
      // Words of an unsigned 32-bit ARGB value (0xFFFFC800)
      termsColor = IntNum.make(new int[] { -14336, 0 });
      button2Symbol = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
      button2TypeForRepl = new FString("com.google.appinventor.components.runtime.Button");
      spacer1Type = new FString("com.google.appinventor.components.runtime.Spacer");
      spacer1Symbol = (SimpleSymbol) new SimpleSymbol("Spacer1").readResolve();
      spacer1TypeForRepl = new FString("com.google.appinventor.components.runtime.Spacer");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      button1ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      button1ClickLocation = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/example/appuser/RealmeUpdater/Options.yail", 188494);
      button1Type = new FString("com.google.appinventor.components.runtime.Button");
      fontSize20 = IntNum.make(20);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      privacyColor = IntNum.make(new int[] { -14336, 0 });
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      button1TypeForRepl = new FString("com.google.appinventor.components.runtime.Button");
      spacerType = new FString("com.google.appinventor.components.runtime.Spacer");
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      spacerHeight = IntNum.make(-1005);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      spacer2Symbol = (SimpleSymbol) new SimpleSymbol("Spacer2").readResolve();
      spacerTypeForRepl = new FString("com.google.appinventor.components.runtime.Spacer");
      labelType = new FString("com.google.appinventor.components.runtime.Label");
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      labelTypeForRepl = new FString("com.google.appinventor.components.runtime.Label");
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      themeSymbol = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      actionBarSymbol = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      optionsSymbol = (SimpleSymbol) new SimpleSymbol("Options").readResolve();
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }

  @Override
  public void run()
  {
    // Runs the body with its output discarded, then passes control to Kawa's cleanup with any
    // failure.
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    // The body writes property results through `Values.writeValues`; swapping in `VoidConsumer`
    // drops them while the caller's consumer is saved.
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(context);
      failure = null;
    }
    catch (Throwable e)
    {
      failure = e;
    }
    // Receives the saved consumer and the captured failure, so the failure is not lost just
    // because it was caught above.
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Resets all form state and then declares the screen's parts in a fixed order; where each part
   * goes depends on the REPL flag.
   */
  public final void run(CallContext context) throws Throwable
  {
    Consumer consumer = context.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Example: the form symbol Options gives a form environment named "Options" and a global
    // environment named "Options-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(optionsSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(optionsSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here; `$define` assigns it only after this body returns.
    Options = null;
    this.form$Mnname$Mnsymbol = optionsSymbol;
    // All four queues start empty, so running the body a second time does not double up on earlier
    // entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than Boolean.FALSE counts as REPL mode; the same test picks the path for
    // every later step.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(optionsSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(optionsSymbol, appNameSymbol, "RealmeUpdater", textSymbol);
      runtime.setAndCoerceProperty$Ex(optionsSymbol, themeSymbol, "AppTheme.Light", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(optionsSymbol, titleSymbol, "Options", textSymbol), consumer);
    }
    else
    {
      // On the queued path the form properties are wrapped in a Promise, and `$define` forces them
      // before any component is created.
      addToFormDoAfterCreation(new Promise(formThunk));
    }
    // Declaration order is Label1, Spacer2, Button1, Spacer1, Button2, Menu1. Each queued entry is
    // prepended, so `$define` must reverse the list to create the components in this order.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(optionsSymbol, labelTypeForRepl, label1Symbol, label1ReplThunk), consumer);
    } else {
      addToComponents(optionsSymbol, labelType, label1Symbol, label1Thunk);
    }
    this.Spacer2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(optionsSymbol, spacerTypeForRepl, spacer2Symbol, spacer2ReplThunk), consumer);
    } else {
      addToComponents(optionsSymbol, spacerType, spacer2Symbol, spacer2Thunk);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(optionsSymbol, button1TypeForRepl, button1Symbol, button1ReplThunk), consumer);
    } else {
      addToComponents(optionsSymbol, button1Type, button1Symbol, button1Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under the symbol Button1$Click, which must match the name
      // `lookupHandler` builds from "Button1" and "Click", or clicks find no handler.
      runtime.addToCurrentFormEnvironment(button1ClickSymbol, this.Button1$Click);
    } else {
      addToFormEnvironment(button1ClickSymbol, this.Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered at once with the current form; otherwise it is queued
      // as the pair (Button1 . Click) for `$define`.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(button1Symbol, clickSymbol);
    }
    this.Spacer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // FALSE in place of a property thunk means Spacer1 gets no property setup; `$define`'s thunk
      // loop skips it but still calls its Initialize.
      Values.writeValues(runtime.addComponentWithinRepl(optionsSymbol, spacer1TypeForRepl, spacer1Symbol, Boolean.FALSE), consumer);
    } else {
      addToComponents(optionsSymbol, spacer1Type, spacer1Symbol, Boolean.FALSE);
    }
    this.Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(optionsSymbol, button2TypeForRepl, button2Symbol, button2ReplThunk), consumer);
    } else {
      addToComponents(optionsSymbol, button2Type, button2Symbol, button2Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button2ClickSymbol, this.Button2$Click);
    } else {
      addToFormEnvironment(button2ClickSymbol, this.Button2$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button2", "Click");
    } else {
      addToEvents(button2Symbol, clickSymbol);
    }
    this.Menu1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Menu1 likewise has no property thunk.
      Values.writeValues(runtime.addComponentWithinRepl(optionsSymbol, menuTypeForRepl, menu1Symbol, Boolean.FALSE), consumer);
    } else {
      addToComponents(optionsSymbol, menuType, menu1Symbol, Boolean.FALSE);
    }
    runtime.initRuntime();
  }

  /**
   * Always returns null.
   */
  static Object nullValue()
  {
    return null;
  }

  /**
   * Applies the same four form properties as the REPL branch of `run`; it returns the result of
   * the last set (Title).
   */
  static Object setFormProperties() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(optionsSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(optionsSymbol, appNameSymbol, "RealmeUpdater", textSymbol);
    runtime.setAndCoerceProperty$Ex(optionsSymbol, themeSymbol, "AppTheme.Light", textSymbol);
    return runtime.setAndCoerceProperty$Ex(optionsSymbol, titleSymbol, "Options", textSymbol);
  }

  /**
   * Sets FontBold before Text. The returned value is the result of the final Text set.
   */
  static Object initLabel1() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Please Accept Privacy  Policy and Terms Conditions.", textSymbol);
  }

  /**
   * Identical to `initLabel1`; only the REPL path uses the Repl thunk.
   */
  static Object initLabel1Repl() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Please Accept Privacy  Policy and Terms Conditions.", textSymbol);
  }

  /**
   * Height is coerced as a number.
   */
  static Object initSpacer2() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(spacer2Symbol, heightSymbol, spacerHeight, numberSymbol);
  }

  static Object initSpacer2Repl() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(spacer2Symbol, heightSymbol, spacerHeight, numberSymbol);
  }

  /**
   * Applies colour, bold, size 20 and the caption, in that order, to Button1.
   */
  static Object initButton1() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, privacyColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontSizeSymbol, fontSize20, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(button1Symbol, textPropertySymbol, "Privacy Policy", textSymbol);
  }

  /**
   * Same settings as `initButton1`, kept for the REPL path.
   */
  static Object initButton1Repl() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, privacyColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontSizeSymbol, fontSize20, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(button1Symbol, textPropertySymbol, "Privacy Policy", textSymbol);
  }

  /**
   * `setThisForm` runs first so the primitive acts on this screen; the primitive then opens the
   * screen named "Privacy", which must match the target screen's name exactly.
   */
  public Object Button1$Click() throws Throwable
  {
    runtime.setThisForm();
    // The single argument is wrapped in a one-element Scheme list, and `button1ClickLocation` goes
    // along as the call site.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Privacy"), button1ClickLocation, "open another screen");
  }

  /**
   * Same layout as Button1 apart from `termsColor` and the caption.
   */
  static Object initButton2() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(button2Symbol, backgroundColorSymbol, termsColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button2Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(button2Symbol, fontSizeSymbol, fontSize20, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(button2Symbol, textPropertySymbol, "Terms and Conditions", textSymbol);
  }

  static Object initButton2Repl() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(button2Symbol, backgroundColorSymbol, termsColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(button2Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(button2Symbol, fontSizeSymbol, fontSize20, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(button2Symbol, textPropertySymbol, "Terms and Conditions", textSymbol);
  }

  /**
   * Opens the screen named "TermsandConditions"; the name must match the target screen exactly,
   * with no spaces.
   */
  public Object Button2$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("TermsandConditions"), button2ClickLocation, "open another screen");
  }

  /**
   * `dispatchGenericEvent` uses this to build handler names. Passing null throws
   * NullPointerException.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle icicle)
  {
    // The classic-mode flag is set before `super.onCreate`, so it is already in place while Form
    // sets itself up.
    AppInventorCompatActivity.setClassicModeFromYail(false);
    super.onCreate(icicle);
  }

  /**
   * Has an empty body, so the messages formatted by callers are built and then discarded.
   */
  public void androidLogForm(Object message) {}

  /**
   * `put` replaces any earlier binding for the same symbol. The log string is formatted with ~A
   * even though the logger ignores it.
   */
  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns the default instead of throwing when the environment has not been built yet or the
   * symbol is unbound.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    return bound ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * FALSE is the "not found" value that callers test against, so a symbol bound to FALSE cannot be
   * told apart from an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike `lookupInFormEnvironment`, this has no null check, so it needs `run` to have created
   * the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // Prepends, so after `run` the list is ((Button2 . Click) (Button1 . Click)). `$define` does
    // not reverse it, so Button2 is registered first.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // Prepends the four-element descriptor; `$define` reverses the list before use.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valThunk)
  {
    // Prepends; `$define` reverses the list, so globals are evaluated in the order they were
    // added.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    // Prepends; `$define` reverses the list and forces each thunk in the order it was added.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error)
  {
    // A null error is passed on as null instead of calling toString on it.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex)
  {
    try
    {
      // Calls `getMessage` on the exception through Kawa's named-part lookup. The alert uses the
      // YailRuntimeError's own type when there is one, and "Runtime Error" otherwise.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable e)
    {
      // Any failure while building or showing the alert is rethrown unchecked.
      throw rethrow(e);
    }
  }

  /**
   * Returns true only when the registered name is bound to this exact component object and its
   * handler finishes without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    boolean handled = true;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    // An unbound name means nothing here can handle it, so the registration is dropped at 581.
    if (isBoundInFormEnvironment(registeredObject))
    {
      // The test is identity, so if another object is bound under the same name, the event is
      // refused.
      if (lookupInFormEnvironment(registeredObject) == componentObject)
      {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // The Java argument array becomes a Scheme list, so the handler receives the event
          // arguments as separate parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (PermissionException exception)
        {
          exception.printStackTrace();
          // The form's own PermissionNeeded event is reported as an error instead of being passed on
          if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
            // Permission failures on other components, or on other form events, go to the
            // inherited `PermissionDenied` with the permission the exception names.
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          // The event is reported as not handled even though the handler already ran up to the
          // failure.
          handled = false;
        }
        catch (Throwable exception)
        {
          // Any other failure is logged, its stack printed, and it is shown as an alert through
          // `processException`.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      }
      else
      {
        handled = false;
      }
    }
    else
    {
      // Unregisters the name so later events for it are no longer sent to this form.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Example: a Button firing Click gives the handler symbol any$Button$Click.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(componentObject), "$", eventName));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // A missing handler comes back as FALSE and the event is quietly ignored.
    if (handler != Boolean.FALSE)
    {
      try
      {
        // The handler is called with the component, the notAlreadyHandled flag as a Scheme
        // boolean, and then the event arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (PermissionException exception)
      {
        exception.printStackTrace();
        // Same permission rule as in `dispatchEvent`, though no result is returned here.
        if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      }
      catch (Throwable exception)
      {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Builds the full event name from the two names, with null passed through as null, turns it
    // into a symbol and looks it up; it returns FALSE when nothing is bound.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Runs the body and then builds the screen from the queued lists. Each stage depends on the one
   * before, so their order must not change.
   */
  @Override
  public void $define()
  {
    try
    {
      // Scheme becomes the default language before any Scheme procedure runs.
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // If the body throws an Exception, it is reported and setup goes on with whatever was
        // queued before the failure.
        run();
      }
      catch (Exception exception)
      {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Options = this;
      // Binds the form under its own symbol so that descriptors whose container is Options find
      // this form when components are created.
      addToFormEnvironment(optionsSymbol, this);
      Object events = this.events$Mnto$Mnregister;
      // Registers each queued (component . event) pair. A malformed list raises WrongType.
      while (events != LList.Empty)
      {
        Pair eventPair;
        try
        {
          eventPair = (Pair)events;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "arg0", -2, events);
        }
        events = eventPair.getCdr();
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try
      {
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Added after the body has run, so the null-value global is evaluated along with any other
        // globals below.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        // Forcing these promises applies the deferred form properties before any component exists.
        Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (thunks != LList.Empty)
        {
          Pair thunkPair;
          try
          {
            thunkPair = (Pair)thunks;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, thunks);
          }
          thunks = thunkPair.getCdr();
          misc.force(thunkPair.getCar());
        }
        // Creates components in declaration order. Each container symbol must already be bound,
        // which Options is from 637.
        Object descriptors = components;
        while (descriptors != LList.Empty)
        {
          Pair descriptorPair;
          try
          {
            descriptorPair = (Pair)descriptors;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          descriptors = descriptorPair.getCdr();
          Object componentInfo = descriptorPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try
          {
            containerSymbol = (Symbol)containerName;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object container = lookupInFormEnvironment(containerSymbol);
          // Constructs the named component class with its container as the constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new object in the Java field that has the component's name, for example the
          // `Button1` field.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try
          {
            componentSymbol = (Symbol)componentName;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        // Globals are evaluated only after the components exist, so their value thunks can refer
        // to the components.
        Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (varValPairs != LList.Empty)
        {
          Pair varValPair;
          try
          {
            varValPair = (Pair)varValPairs;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, varValPairs);
          }
          varValPairs = varValPair.getCdr();
          Object varVal = varValPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try
          {
            varSymbol = (Symbol)var;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // The value thunk is called with no arguments and its result is bound under the
          // variable's symbol.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        // Runs each component's property thunk in declaration order; entries with FALSE are
        // skipped.
        descriptors = components;
        while (descriptors != LList.Empty)
        {
          Pair descriptorPair;
          try
          {
            descriptorPair = (Pair)descriptors;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          descriptors = descriptorPair.getCdr();
          Object componentInfo = descriptorPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Reads each component back from its field and calls its Initialize, only after all
        // properties are set.
        descriptors = components;
        while (descriptors != LList.Empty)
        {
          Pair descriptorPair;
          try
          {
            descriptorPair = (Pair)descriptors;
          }
          catch (ClassCastException e)
          {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          descriptors = descriptorPair.getCdr();
          Object componentInfo = descriptorPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception)
      {
        // Only YailRuntimeError is turned into an alert here; any other Throwable is rethrown
        // unchecked by the outer handler.
        processException(exception);
      }
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }

  /**
   * Joins the names of the given symbols into one new symbol; for example, the symbols Button1 and
   * Click give Button1Click.
   */
  public static SimpleSymbol symbolAppend(Object[] symbolsArray) throws Throwable
  {
    LList symbols = LList.makeList(symbolsArray, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty)
    {
      Pair pair;
      try
      {
        pair = (Pair)rest;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try
      {
        // A non-symbol element raises WrongType naming symbol->string.
        symbol = (Symbol)element;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "symbol->string", 1, element);
      }
      // Names are prepended and then reversed in place, so the joined text keeps the input order.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try
    {
      sequence = (CharSequence)joined;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  public Options()
  {
    // Registers this instance as the module before any wrappers are built.
    ModuleInfo.register(this);
    Options$frame frame = new Options$frame();
    // The frame is pointed back at this form before the wrappers that share the frame are created.
    frame.$main = this;
    // Each wrapper gets its frame index, a name and an arity code; the index must match the
    // frame's own dispatch numbering.
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
    ModuleMethod method = new ModuleMethod(frame, 18, null, 0);
    method.setProperty("source-location", "/tmp/runtime7248572308617094851.scm:622");
    // This and the other static thunk fields are overwritten by each new instance, so they refer
    // to the most recently built frame.
    nullValueThunk = method;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    formThunk = new ModuleMethod(frame, 20, null, 0);
    label1ReplThunk = new ModuleMethod(frame, 21, null, 0);
    label1Thunk = new ModuleMethod(frame, 22, null, 0);
    spacer2ReplThunk = new ModuleMethod(frame, 23, null, 0);
    spacer2Thunk = new ModuleMethod(frame, 24, null, 0);
    button1ReplThunk = new ModuleMethod(frame, 25, null, 0);
    button1Thunk = new ModuleMethod(frame, 26, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 27, button1ClickSymbol, 0);
    button2ReplThunk = new ModuleMethod(frame, 28, null, 0);
    button2Thunk = new ModuleMethod(frame, 29, null, 0);
    this.Button2$Click = new ModuleMethod(frame, 30, button2ClickSymbol, 0);
  }

  // Throws any Throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast is erased, so the original Throwable is thrown unchanged and checked
    // exceptions need not be declared. The RuntimeException return type only lets callers write
    // `throw rethrow(e)`.
    throw (T) thrown;
  }
}
