/*
 * Defines one screen of an App Inventor app: a web viewer with a progress bar, a horizontal strip
 * holding an ad banner, a menu and a clock, plus the handlers that load the ad, show it once
 * loaded and hide the progress bar on each timer tick. The constructor wraps each procedure in a
 * Kawa ModuleMethod. $define then calls run, which either applies settings at once when the
 * runtime is a REPL or queues events, component descriptors and property promises in list fields.
 * $define drains those queues in a fixed order: register events, force form properties, build and
 * bind components, evaluate globals, apply component properties and call Initialize on each
 * component. dispatchEvent and dispatchGenericEvent find handlers by symbol in the form
 * environment and send any failure to processException.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Menu;
import com.google.appinventor.components.runtime.ProgressBar;
import com.google.appinventor.components.runtime.WebViewer;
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

/**
 * Also implements Runnable so that run() can execute the screen body inside a Kawa CallContext;
 * $define invokes it before draining the queues that run fills.
 */
public class FansChatWeb extends Form implements Runnable {
   /**
    * Symbols for the screen, its components, properties, property types and runtime procedures.
    * The static block gives each its interned instance, so every use of one name shares a single
    * SimpleSymbol.
    */
   static final SimpleSymbol symFansChatWeb;
   static final SimpleSymbol symGetMessage;
   static final SimpleSymbol symNullValue;
   static final SimpleSymbol symActionBar;
   static final SimpleSymbol symTypeBoolean;
   static final SimpleSymbol symAppName;
   static final SimpleSymbol symTypeText;
   static final SimpleSymbol symTheme;
   static final SimpleSymbol symTitle;
   static final SimpleSymbol symAdMobBanner1;
   static final SimpleSymbol symLoadAd;
   static final SimpleSymbol symFansChatWebInitialize;
   static final SimpleSymbol symInitialize;
   /**
    * Fully qualified class names that $define hands to Invoke.make to construct each component.
    * Each component has two identical strings: one is used on the REPL path and one is stored in a
    * deferred descriptor.
    */
   static final FString typeProgressBar1;
   static final SimpleSymbol symProgressBar1;
   static final SimpleSymbol symAnimationStyle;
   static final SimpleSymbol symColor;
   static final IntNum colorProgressBar1;
   static final SimpleSymbol symTypeNumber;
   static final FString typeProgressBar1Deferred;
   static final FString typeWebViewer1;
   static final SimpleSymbol symWebViewer1;
   static final SimpleSymbol symHomeUrl;
   static final FString typeWebViewer1Deferred;
   static final FString typeHorizontalArrangement1;
   static final SimpleSymbol symHorizontalArrangement1;
   static final SimpleSymbol symWidth;
   /**
    * Width value given to HorizontalArrangement1 by both of its property thunks; it is coerced as
    * a number.
    */
   static final IntNum numMinusTwo;
   static final FString typeHorizontalArrangement1Deferred;
   static final FString typeAdMobBanner1;
   static final SimpleSymbol symAdUnitId;
   static final FString typeAdMobBanner1Deferred;
   static final SimpleSymbol symVisible;
   static final SimpleSymbol symAdMobBanner1AdLoaded;
   static final SimpleSymbol symAdLoaded;
   static final FString typeMenu1;
   static final SimpleSymbol symMenu1;
   static final FString typeMenu1Deferred;
   static final FString typeClock1;
   static final SimpleSymbol symClock1;
   static final SimpleSymbol symTimerAlwaysFires;
   static final SimpleSymbol symTimerInterval;
   /**
    * Clock interval for Clock1. TimerInterval is in milliseconds, so Clock1$Timer runs at most
    * once every 5000 ms.
    */
   static final IntNum numTimerInterval5000;
   static final FString typeClock1Deferred;
   static final SimpleSymbol symClock1Timer;
   static final SimpleSymbol symTimer;
   static final SimpleSymbol symGetSimpleName;
   static final SimpleSymbol symAndroidLogForm;
   static final SimpleSymbol symAddToFormEnvironment;
   static final SimpleSymbol symLookupInFormEnvironment;
   static final SimpleSymbol symIsBoundInFormEnvironment;
   static final SimpleSymbol symAddToGlobalVarEnvironment;
   static final SimpleSymbol symAddToEvents;
   static final SimpleSymbol symAddToComponents;
   static final SimpleSymbol symAddToGlobalVars;
   static final SimpleSymbol symAddToFormDoAfterCreation;
   static final SimpleSymbol symSendError;
   static final SimpleSymbol symDispatchEvent;
   static final SimpleSymbol symDispatchGenericEvent;
   static final SimpleSymbol symLookupHandler;
   /**
    * Static handle to the live screen. run clears it, and $define sets it to this only after run
    * returns.
    */
   public static FansChatWeb FansChatWeb;
   /**
    * Debug flag for the form; run sets it to FALSE.
    */
   public Boolean $Stdebug$Mnform$St;
   public AdMobBanner AdMobBanner1;
   public Clock Clock1;
   public HorizontalArrangement HorizontalArrangement1;
   public Menu Menu1;
   public ProgressBar ProgressBar1;
   public WebViewer WebViewer1;
   /**
    * Work queues filled by run through the addTo* methods. Each add conses onto the front, so the
    * lists hold entries newest-first, and $define reverses the order-sensitive ones before use.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps symbols such as component names and handler names to component objects and handler
    * procedures. run creates it, and every lookup in this class reads it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Callable wrappers that the constructor builds around this screen's procedures, so Scheme code
    * can call them by symbol.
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
    * These thunk fields are static but assigned in the constructor, so each new instance replaces
    * the wrappers built by the previous one.
    */
   static ModuleMethod nullValueThunk;
   public final ModuleMethod $define;
   static ModuleMethod fansChatWebPropertiesThunk;
   public final ModuleMethod FansChatWeb$Initialize;
   static ModuleMethod progressBar1Thunk;
   static ModuleMethod progressBar1DeferredThunk;
   static ModuleMethod webViewer1Thunk;
   static ModuleMethod webViewer1DeferredThunk;
   static ModuleMethod horizontalArrangement1Thunk;
   static ModuleMethod horizontalArrangement1DeferredThunk;
   static ModuleMethod adMobBanner1Thunk;
   static ModuleMethod adMobBanner1DeferredThunk;
   public final ModuleMethod AdMobBanner1$AdLoaded;
   static ModuleMethod clock1Thunk;
   static ModuleMethod clock1DeferredThunk;
   public final ModuleMethod Clock1$Timer;

   static {
      try {
         // readResolve returns the interned symbol for the name, so two symbols spelled the same
         // compare equal by identity.
         symFansChatWeb = (SimpleSymbol)(new SimpleSymbol("FansChatWeb")).readResolve();
         symGetMessage = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         symNullValue = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         symActionBar = (SimpleSymbol)(new SimpleSymbol("ActionBar")).readResolve();
         symTypeBoolean = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         symAppName = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         symTypeText = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         symTheme = (SimpleSymbol)(new SimpleSymbol("Theme")).readResolve();
         symTitle = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         symAdMobBanner1 = (SimpleSymbol)(new SimpleSymbol("AdMobBanner1")).readResolve();
         symLoadAd = (SimpleSymbol)(new SimpleSymbol("LoadAd")).readResolve();
         symFansChatWebInitialize = (SimpleSymbol)(new SimpleSymbol("FansChatWeb$Initialize")).readResolve();
         symInitialize = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         typeProgressBar1 = new FString("com.google.appinventor.components.runtime.ProgressBar");
         symProgressBar1 = (SimpleSymbol)(new SimpleSymbol("ProgressBar1")).readResolve();
         symAnimationStyle = (SimpleSymbol)(new SimpleSymbol("AnimationStyle")).readResolve();
         symColor = (SimpleSymbol)(new SimpleSymbol("Color")).readResolve();
         // color value as two 32-bit words, low word first
         colorProgressBar1 = IntNum.make(new int[] { -14336, 0 });
         symTypeNumber = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         typeProgressBar1Deferred = new FString("com.google.appinventor.components.runtime.ProgressBar");
         typeWebViewer1 = new FString("com.google.appinventor.components.runtime.WebViewer");
         symWebViewer1 = (SimpleSymbol)(new SimpleSymbol("WebViewer1")).readResolve();
         symHomeUrl = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
         typeWebViewer1Deferred = new FString("com.google.appinventor.components.runtime.WebViewer");
         typeHorizontalArrangement1 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         symHorizontalArrangement1 = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement1")).readResolve();
         symWidth = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         numMinusTwo = IntNum.make(-2);
         typeHorizontalArrangement1Deferred = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         typeAdMobBanner1 = new FString("com.google.appinventor.components.runtime.AdMobBanner");
         symAdUnitId = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
         typeAdMobBanner1Deferred = new FString("com.google.appinventor.components.runtime.AdMobBanner");
         symVisible = (SimpleSymbol)(new SimpleSymbol("Visible")).readResolve();
         symAdMobBanner1AdLoaded = (SimpleSymbol)(new SimpleSymbol("AdMobBanner1$AdLoaded")).readResolve();
         symAdLoaded = (SimpleSymbol)(new SimpleSymbol("AdLoaded")).readResolve();
         typeMenu1 = new FString("com.google.appinventor.components.runtime.Menu");
         symMenu1 = (SimpleSymbol)(new SimpleSymbol("Menu1")).readResolve();
         typeMenu1Deferred = new FString("com.google.appinventor.components.runtime.Menu");
         typeClock1 = new FString("com.google.appinventor.components.runtime.Clock");
         symClock1 = (SimpleSymbol)(new SimpleSymbol("Clock1")).readResolve();
         symTimerAlwaysFires = (SimpleSymbol)(new SimpleSymbol("TimerAlwaysFires")).readResolve();
         symTimerInterval = (SimpleSymbol)(new SimpleSymbol("TimerInterval")).readResolve();
         numTimerInterval5000 = IntNum.make(5000);
         typeClock1Deferred = new FString("com.google.appinventor.components.runtime.Clock");
         symClock1Timer = (SimpleSymbol)(new SimpleSymbol("Clock1$Timer")).readResolve();
         symTimer = (SimpleSymbol)(new SimpleSymbol("Timer")).readResolve();
         symGetSimpleName = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         symAndroidLogForm = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         symAddToFormEnvironment = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         symLookupInFormEnvironment = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         symIsBoundInFormEnvironment = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         symAddToGlobalVarEnvironment = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         symAddToEvents = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         symAddToComponents = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         symAddToGlobalVars = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         symAddToFormDoAfterCreation = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         symSendError = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         symDispatchEvent = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         symDispatchGenericEvent = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         symLookupHandler = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
      } catch (Throwable throwable) {
         // rethrow$ lets a checked Throwable from symbol creation escape a static initializer
         // without being wrapped.
         throw rethrow$(throwable);
      }
   }

   /**
    * Screen body. It resets all per-screen state, then handles each setting, handler and component
    * in declaration order. On the REPL path the work is applied immediately; otherwise it is
    * queued for $define.
    */
   public final void run(CallContext $ctx) throws Throwable {
      // Values.writeValues sends REPL-path results to this consumer. When called through run(),
      // the consumer is a VoidConsumer, so the results are discarded.
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named after the screen symbol, and the global-variable environment
      // gets the same name plus "-global-vars", for example "FansChatWeb-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(symFansChatWeb));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(symFansChatWeb), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Cleared here and restored in $define after run finishes, so the static handle is never
      // left pointing at a half-built screen during the body.
      FansChatWeb = null;
      this.form$Mnname$Mnsymbol = symFansChatWeb;
      // All four queues start empty on every run, so re-running the body does not keep entries
      // from an earlier pass.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Any value other than FALSE means the runtime is a REPL. In that case the four form
      // properties are set right away; otherwise the same settings are wrapped in a Promise for
      // $define to force later.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(symFansChatWeb, symActionBar, Boolean.TRUE, symTypeBoolean);
         runtime.setAndCoerceProperty$Ex(symFansChatWeb, symAppName, "RealmeUpdater", symTypeText);
         runtime.setAndCoerceProperty$Ex(symFansChatWeb, symTheme, "AppTheme.Light", symTypeText);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(symFansChatWeb, symTitle, "Fans Chat", symTypeText), $result);
      } else {
         // The Promise delays fansChatWebPropertiesThunk until $define calls misc.force on it,
         // which happens after event registration and before components are built.
         this.addToFormDoAfterCreation(new Promise(fansChatWebPropertiesThunk));
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The Initialize handler is bound under the symbol FansChatWeb$Initialize, the name that
         // lookupHandler builds for the FansChatWeb component and Initialize event.
         runtime.addToCurrentFormEnvironment(symFansChatWebInitialize, this.FansChatWeb$Initialize);
      } else {
         this.addToFormEnvironment(symFansChatWebInitialize, this.FansChatWeb$Initialize);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Registers the event immediately on the REPL path; otherwise a (component . event) pair
         // is queued, and $define registers it after the form is bound.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "FansChatWeb", "Initialize");
      } else {
         this.addToEvents(symFansChatWeb, symInitialize);
      }
      // Each component field is cleared before it is created or queued. On the deferred path,
      // $define fills it later through SlotSet using the component's name.
      this.ProgressBar1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symFansChatWeb, typeProgressBar1, symProgressBar1, progressBar1Thunk), $result);
      } else {
         this.addToComponents(symFansChatWeb, typeProgressBar1Deferred, symProgressBar1, progressBar1DeferredThunk);
      }
      this.WebViewer1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symFansChatWeb, typeWebViewer1, symWebViewer1, webViewer1Thunk), $result);
      } else {
         this.addToComponents(symFansChatWeb, typeWebViewer1Deferred, symWebViewer1, webViewer1DeferredThunk);
      }
      this.HorizontalArrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symFansChatWeb, typeHorizontalArrangement1, symHorizontalArrangement1, horizontalArrangement1Thunk), $result);
      } else {
         this.addToComponents(symFansChatWeb, typeHorizontalArrangement1Deferred, symHorizontalArrangement1, horizontalArrangement1DeferredThunk);
      }
      this.AdMobBanner1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // AdMobBanner1 is placed inside HorizontalArrangement1, not the screen. $define creates
         // components in declaration order, so the container exists and is bound by the time the
         // banner looks it up.
         Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeAdMobBanner1, symAdMobBanner1, adMobBanner1Thunk), $result);
      } else {
         this.addToComponents(symHorizontalArrangement1, typeAdMobBanner1Deferred, symAdMobBanner1, adMobBanner1DeferredThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symAdMobBanner1AdLoaded, this.AdMobBanner1$AdLoaded);
      } else {
         this.addToFormEnvironment(symAdMobBanner1AdLoaded, this.AdMobBanner1$AdLoaded);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMobBanner1", "AdLoaded");
      } else {
         this.addToEvents(symAdMobBanner1, symAdLoaded);
      }
      this.Menu1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Menu1 has no property thunk. FALSE is stored in the thunk slot, and $define skips FALSE
         // when running property thunks.
         Values.writeValues(runtime.addComponentWithinRepl(symFansChatWeb, typeMenu1, symMenu1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(symFansChatWeb, typeMenu1Deferred, symMenu1, Boolean.FALSE);
      }
      this.Clock1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symFansChatWeb, typeClock1, symClock1, clock1Thunk), $result);
      } else {
         this.addToComponents(symFansChatWeb, typeClock1Deferred, symClock1, clock1DeferredThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symClock1Timer, this.Clock1$Timer);
      } else {
         this.addToFormEnvironment(symClock1Timer, this.Clock1$Timer);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Clock1", "Timer");
      } else {
         this.addToEvents(symClock1, symTimer);
      }
      // Runs once the whole body has been handled on either path.
      runtime.initRuntime();
   }

   /**
    * Converts each argument symbol to a string, joins the strings in argument order and interns
    * the result. For example, symbols any$, Clock and $Timer give any$Clock$Timer. A non-symbol
    * argument raises WrongType.
    */
   public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
      LList symbols = LList.makeList(args, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;

      Object rest = symbols;
      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }
         rest = pair.getCdr();
         Object car = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol)car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }
         // Names are consed onto the front, so the list is reversed before appending to restore
         // argument order.
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }

      // Scheme.apply spreads the name list as separate arguments to string-append, so zero
      // arguments yield the empty string's symbol.
      Object appended = apply.apply2(stringAppend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence)appended;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
   }

   /**
    * Used by dispatchGenericEvent to build handler names; a Clock instance gives "Clock". The
    * object must not be null.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      AppInventorCompatActivity.setClassicModeFromYail(false);
      super.onCreate(savedInstanceState);
   }

   public void androidLogForm(Object message) {
   }

   /**
    * Environment.put binds a new symbol or replaces an existing binding. Rebinding a component
    * name therefore makes later lookups and the identity check in dispatchEvent see the new
    * object.
    */
   public void addToFormEnvironment(Symbol symbol, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object));
      this.form$Mnenvironment.put(symbol, object);
   }

   /**
    * Returns the bound value, or default$Mnvalue when the symbol is unbound or the environment has
    * not yet been created by run.
    */
   public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
      boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol);
      return bound ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
   }

   /**
    * Unlike lookupInFormEnvironment, this reads form$Mnenvironment directly, so it needs run to
    * have created the environment first.
    */
   public boolean isBoundInFormEnvironment(Symbol symbol) {
      return this.form$Mnenvironment.isBound(symbol);
   }

   /**
    * Global variables live in their own environment, separate from components and handlers.
    * $define fills it with the result of each queued value thunk.
    */
   public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object));
      this.global$Mnvar$Mnenvironment.put(symbol, object);
   }

   /**
    * The one-argument form uses FALSE as its default. Callers such as dispatchGenericEvent and the
    * component loop in $define treat FALSE as "not bound".
    */
   public Object lookupInFormEnvironment(Symbol symbol) {
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   /**
    * Queues a (component . event) pair; for example, (Clock1 . Timer). $define reads the car and
    * cdr back as component name and event name.
    */
   public void addToEvents(Object component$Mnname, Object event$Mnname) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
   }

   /**
    * Queues a four-element descriptor: container, type, name, thunk. $define reads the elements by
    * position with car, cadr, caddr and cadddr, so this order must not change.
    */
   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   /**
    * Queues a (var thunk) list. $define applies the thunk and binds its result under var in the
    * global-variable environment.
    */
   public void addToGlobalVars(Object var, Object val$Mnthunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Thunks here are forced in the order they were added, because $define reverses this
    * newest-first list before forcing.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Converts the error to a string, passing null for a null error, and hands it to RetValManager.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reads the exception's message through the Scheme getMessage accessor and shows a runtime
    * error alert. The title is the error type for a YailRuntimeError and "Runtime Error"
    * otherwise, and the button reads "End Application".
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
      if (!this.isBoundInFormEnvironment(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(registeredObject) != componentObject) {
         return false;
      } else {
         Object handler = this.lookupHandler(registeredComponentName, eventName);

         try {
            // The event arguments are turned into a Scheme list and spread as the handler's
            // parameters; for example, Clock1$Timer takes none.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A PermissionException becomes a PermissionDenied event unless the failing handler is
            // this form's own PermissionNeeded handler. In that case it goes to processException
            // instead of raising another permission event from the same place.
            if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            } else {
               this.processException(exception);
            }

            return false;
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
            return false;
         }

         return true;
      }
   }

   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName));
      Object handler = this.lookupInFormEnvironment(handler$Mnsymbol);
      if (handler != Boolean.FALSE) {
         try {
            // The handler receives the component, then TRUE or FALSE for notAlreadyHandled, then
            // the event arguments.
            Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // Permission failures are handled the same way as in dispatchEvent. Unlike
            // dispatchEvent, no result is returned, so a failure is only reported.
            if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            } else {
               this.processException(exception);
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }
   }

   /**
    * Builds the handler symbol from EventDispatcher.makeFullEventName, converting null names to
    * null strings, and returns FALSE when no handler is bound. The handlers bound in run use names
    * such as Clock1$Timer.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      SimpleSymbol symbolString = misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null));
      return this.lookupInFormEnvironment(symbolString);
   }

   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());

         try {
            // An Exception from the screen body is logged and reported, but construction continues
            // with whatever was queued before the failure.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         FansChatWeb = this;
         // The screen binds itself under its own name, so descriptors whose container is
         // FansChatWeb resolve to this form in the component loop.
         this.addToFormEnvironment(symFansChatWeb, this);

         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; ) {
            Pair pair;
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }
            Object event$Mninfo = pair.getCar();
            Object componentName = lists.car.apply1(event$Mninfo);
            Object eventName = lists.cdr.apply1(event$Mninfo);
            EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            rest = pair.getCdr();
         }

         try {
            // Reversing restores declaration order, so each container is created before the
            // components placed in it, as with HorizontalArrangement1 before AdMobBanner1. The
            // same reversed list is reused by the three loops below.
            LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
            // Queues *the-null-value* with nullValueThunk, so the global environment binds it to
            // null along with the other globals.
            this.addToGlobalVars(symNullValue, nullValueThunk);

            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; ) {
               Pair pair;
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               misc.force(pair.getCar());
               rest = pair.getCdr();
            }

            // create each component inside its container and bind it to a field
            for (Object rest = component$Mndescriptors; rest != LList.Empty; ) {
               Pair pair;
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object component$Mninfo = pair.getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               Object component$Mntype = lists.cadr.apply1(component$Mninfo);
               Object containerName = lists.car.apply1(component$Mninfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               Object component$Mncontainer = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make constructs the class named by the type string, passing the container
               // object as its one constructor argument.
               Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
               // SlotSet stores the new object in the field with the component's name, for example
               // ProgressBar1, so the typed fields hold the live components.
               SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)component$Mnname;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
               }
               this.addToFormEnvironment(componentSymbol, component$Mnobject);
               rest = pair.getCdr();
            }

            for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; ) {
               Pair pair;
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object var$Mnval = pair.getCar();
               Object var = lists.car.apply1(var$Mnval);
               Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               // Each value thunk is called with no arguments, and its result, not the thunk
               // itself, is stored under the variable's symbol.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
               rest = pair.getCdr();
            }

            for (Object rest = component$Mndescriptors; rest != LList.Empty; ) {
               Pair pair;
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object component$Mninfo = pair.getCar();
               Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
               // Property thunks run only after every component exists, so a thunk can refer to
               // any component. Entries with FALSE, such as Menu1, are skipped.
               if (init$Mnthunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init$Mnthunk);
               }
               rest = pair.getCdr();
            }

            for (Object rest = component$Mndescriptors; rest != LList.Empty; ) {
               Pair pair;
               try {
                  pair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object component$Mninfo = pair.getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               // Reads each component back through the field set earlier and calls Initialize on
               // it last, after all properties have been applied.
               this.callInitialize(SlotGet.field.apply2(this, component$Mnname));
               rest = pair.getCdr();
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   /**
    * Value thunk for *the-null-value*, giving that global a Java null.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Initialize handler for the screen. setThisForm makes this the runtime's current form, then
    * LoadAd is called on AdMobBanner1 with no arguments.
    */
   public Object FansChatWeb$Initialize() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(symAdMobBanner1, symLoadAd, LList.Empty, LList.Empty);
   }

   /**
    * Deferred form of the four screen settings from run's REPL branch; the result of the last
    * setter is returned.
    */
   static Object fansChatWebPropertiesThunk() throws Throwable {
      runtime.setAndCoerceProperty$Ex(symFansChatWeb, symActionBar, Boolean.TRUE, symTypeBoolean);
      runtime.setAndCoerceProperty$Ex(symFansChatWeb, symAppName, "RealmeUpdater", symTypeText);
      runtime.setAndCoerceProperty$Ex(symFansChatWeb, symTheme, "AppTheme.Light", symTypeText);
      return runtime.setAndCoerceProperty$Ex(symFansChatWeb, symTitle, "Fans Chat", symTypeText);
   }

   /**
    * Sets ProgressBar1's animation style and color. The deferred twin below has the same body and
    * is the one stored in the descriptor.
    */
   static Object progressBar1Thunk() throws Throwable {
      runtime.setAndCoerceProperty$Ex(symProgressBar1, symAnimationStyle, "Pacman", symTypeText);
      return runtime.setAndCoerceProperty$Ex(symProgressBar1, symColor, colorProgressBar1, symTypeNumber);
   }

   static Object progressBar1DeferredThunk() throws Throwable {
      runtime.setAndCoerceProperty$Ex(symProgressBar1, symAnimationStyle, "Pacman", symTypeText);
      return runtime.setAndCoerceProperty$Ex(symProgressBar1, symColor, colorProgressBar1, symTypeNumber);
   }

   /**
    * Sets the web viewer's home page. The REPL and deferred twins set the same address.
    */
   static Object webViewer1Thunk() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, "https://minnit.chat/FanZone", symTypeText);
   }

   static Object webViewer1DeferredThunk() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, "https://minnit.chat/FanZone", symTypeText);
   }

   /**
    * Sets the horizontal strip's width to numMinusTwo as a number.
    */
   static Object horizontalArrangement1Thunk() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, numMinusTwo, symTypeNumber);
   }

   static Object horizontalArrangement1DeferredThunk() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, numMinusTwo, symTypeNumber);
   }

   /**
    * Sets the banner's ad unit. The REPL and deferred twins set the same value.
    */
   static Object adMobBanner1Thunk() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "ca-app-pub-0000000000000000/0000000000", symTypeText);
   }

   static Object adMobBanner1DeferredThunk() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "ca-app-pub-0000000000000000/0000000000", symTypeText);
   }

   /**
    * Runs when the banner reports a loaded ad and makes the banner visible.
    */
   public Object AdMobBanner1$AdLoaded() throws Throwable {
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symVisible, Boolean.TRUE, symTypeBoolean);
   }

   /**
    * Turns off TimerAlwaysFires and sets the 5000 ms interval for Clock1.
    */
   static Object clock1Thunk() throws Throwable {
      runtime.setAndCoerceProperty$Ex(symClock1, symTimerAlwaysFires, Boolean.FALSE, symTypeBoolean);
      return runtime.setAndCoerceProperty$Ex(symClock1, symTimerInterval, numTimerInterval5000, symTypeNumber);
   }

   static Object clock1DeferredThunk() throws Throwable {
      runtime.setAndCoerceProperty$Ex(symClock1, symTimerAlwaysFires, Boolean.FALSE, symTypeBoolean);
      return runtime.setAndCoerceProperty$Ex(symClock1, symTimerInterval, numTimerInterval5000, symTypeNumber);
   }

   /**
    * Runs on each Clock1 tick and hides ProgressBar1 by setting Visible to FALSE.
    */
   public Object Clock1$Timer() throws Throwable {
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(symProgressBar1, symVisible, Boolean.FALSE, symTypeBoolean);
   }

   /**
    * Registers the module, then builds a frame that points back to this screen. Each procedure
    * gets a ModuleMethod with a selector index and a name. The last argument packs arity as
    * max<<12 | min: 4097 is exactly one argument, 8193 is one or two, 8194 is exactly two and
    * 16388 is exactly four. 0 marks the no-argument thunks and handlers.
    */
   public FansChatWeb() {
      ModuleInfo.register(this);
      FansChatWeb$frame frame = new FansChatWeb$frame();
      frame.$main = this;
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symGetSimpleName, 4097);
      this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, symAndroidLogForm, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symAddToFormEnvironment, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symLookupInFormEnvironment, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, symIsBoundInFormEnvironment, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, symAddToGlobalVarEnvironment, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, symAddToEvents, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, symAddToComponents, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, symAddToGlobalVars, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, symAddToFormDoAfterCreation, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 13, symSendError, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 15, symDispatchEvent, 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 16, symDispatchGenericEvent, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 17, symLookupHandler, 8194);
      ModuleMethod method = new ModuleMethod(frame, 18, null, 0);
      method.setProperty("source-location", "/tmp/runtime7248572308617094851.scm:622");
      nullValueThunk = method;
      this.$define = new ModuleMethod(frame, 19, "$define", 0);
      fansChatWebPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
      this.FansChatWeb$Initialize = new ModuleMethod(frame, 21, symFansChatWebInitialize, 0);
      progressBar1Thunk = new ModuleMethod(frame, 22, null, 0);
      progressBar1DeferredThunk = new ModuleMethod(frame, 23, null, 0);
      webViewer1Thunk = new ModuleMethod(frame, 24, null, 0);
      webViewer1DeferredThunk = new ModuleMethod(frame, 25, null, 0);
      horizontalArrangement1Thunk = new ModuleMethod(frame, 26, null, 0);
      horizontalArrangement1DeferredThunk = new ModuleMethod(frame, 27, null, 0);
      adMobBanner1Thunk = new ModuleMethod(frame, 28, null, 0);
      adMobBanner1DeferredThunk = new ModuleMethod(frame, 29, null, 0);
      this.AdMobBanner1$AdLoaded = new ModuleMethod(frame, 30, symAdMobBanner1AdLoaded, 0);
      clock1Thunk = new ModuleMethod(frame, 31, null, 0);
      clock1DeferredThunk = new ModuleMethod(frame, 32, null, 0);
      this.Clock1$Timer = new ModuleMethod(frame, 33, symClock1Timer, 0);
   }

   @Override
   public void run() {
      // Runs the body with output sent to VoidConsumer, so REPL-path results are dropped. It then
      // hands the saved consumer and any caught Throwable to ModuleBody.runCleanup.
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      $ctx.consumer = VoidConsumer.instance;
      Throwable failure;

      try {
         this.run($ctx);
         failure = null;
      } catch (Throwable throwable) {
         failure = throwable;
      }

      ModuleBody.runCleanup($ctx, failure, $result);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
      throw (T)exception;
   }
}
