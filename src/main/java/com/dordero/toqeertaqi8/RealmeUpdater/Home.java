/*
 * Sets up the Home screen of an App Inventor app as a Form subclass whose layout, properties and
 * event handlers are Kawa procedures. The constructor binds each procedure to one frame as a
 * ModuleMethod. $define then runs the body. In a REPL session the body applies each setting at
 * once; otherwise it queues components, events and property thunks in lists held on the instance.
 * $define afterwards registers the queued events, creates each component inside its container in
 * declaration order, fills the global variable environment, runs the property thunks and calls
 * each component's initialize step. At run time dispatchEvent finds a handler by component and
 * event name: the button handlers load an AdMob ad and open another screen, and the AdLoaded
 * handlers show the loaded ad or make the banner visible.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AdMobRewardedVideo;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Menu;
import com.google.appinventor.components.runtime.OneSignalPush;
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

/**
 * Also implements Runnable, so run() can execute the form body with its output discarded; the
 * static symbols and thunks below are shared by all instances, while the component fields are
 * filled per instance by $define.
 */
public class Home extends Form implements Runnable
{

    // Symbols
    static final SimpleSymbol symLookupHandler;

    static final SimpleSymbol symDispatchGenericEvent;

    static final SimpleSymbol symDispatchEvent;

    static final SimpleSymbol symSendError;

    static final SimpleSymbol symAddToFormDoAfterCreation;

    static final SimpleSymbol symAddToGlobalVars;

    static final SimpleSymbol symAddToComponents;

    static final SimpleSymbol symAddToEvents;

    static final SimpleSymbol symAddToGlobalVarEnvironment;

    static final SimpleSymbol symIsBoundInFormEnvironment;

    static final SimpleSymbol symLookupInFormEnvironment;

    static final SimpleSymbol symAddToFormEnvironment;

    static final SimpleSymbol symAndroidLogForm;

    static final SimpleSymbol symGetSimpleName;

    static final FString typeOneSignalPush2Deferred;

    static final SimpleSymbol symAppId;

    static final SimpleSymbol symOneSignalPush2;

    static final FString typeOneSignalPush2;

    static final SimpleSymbol symAdMobRewardedVideo1AdLoaded;

    static final SimpleSymbol symShowAd;

    static final FString typeAdMobRewardedVideo1Deferred;

    static final FString typeAdMobRewardedVideo1;

    static final SimpleSymbol symAdMobInterstitial3AdLoaded;

    static final FString typeAdMobInterstitial3Deferred;

    static final SimpleSymbol symAdMobInterstitial3;

    static final FString typeAdMobInterstitial3;

    static final SimpleSymbol symAdMobInterstitial2AdLoaded;

    static final FString typeAdMobInterstitial2Deferred;

    static final FString typeAdMobInterstitial2;

    static final SimpleSymbol symAdMobInterstitial1AdLoaded;

    static final SimpleSymbol symShowInterstitialAd;

    static final FString typeAdMobInterstitial1Deferred;

    static final FString typeAdMobInterstitial1;

    static final FString typeOneSignalPush1Deferred;

    static final SimpleSymbol symOneSignalPush1;

    static final FString typeOneSignalPush1;

    static final FString typeMenu1Deferred;

    static final SimpleSymbol symMenu1;

    static final FString typeMenu1;

    static final SimpleSymbol symAdLoaded;

    static final SimpleSymbol symAdMobBanner1AdLoaded;

    static final SimpleSymbol symVisible;

    static final FString typeAdMobBanner1Deferred;

    static final SimpleSymbol symAdUnitId;

    static final FString typeAdMobBanner1;

    static final FString typeHorizontalArrangement2Deferred;

    static final SimpleSymbol symHorizontalArrangement2;

    static final FString typeHorizontalArrangement2;

    static final SimpleSymbol symButton4Click;

    static final SimpleSymbol symTypeText;

    static final PairWithPosition locButton4Click;

    static final FString typeButton4Deferred;

    static final IntNum colorButton4;

    static final SimpleSymbol symButton4;

    static final FString typeButton4;

    static final FString typeSpacer5Deferred;

    static final IntNum numSpacerHeight5;

    static final SimpleSymbol symSpacer5;

    static final FString typeSpacer5;

    static final SimpleSymbol symButton3Click;

    static final PairWithPosition locButton3Click;

    static final SimpleSymbol symAdMobRewardedVideo1;

    static final FString typeButton3Deferred;

    static final IntNum colorButton3;

    static final SimpleSymbol symButton3;

    static final FString typeButton3;

    static final FString typeSpacer6Deferred;

    static final IntNum numSpacerHeight6;

    static final SimpleSymbol symSpacer6;

    static final FString typeSpacer6;

    static final SimpleSymbol symButton5Click;

    static final PairWithPosition locButton5Click;

    static final FString typeButton5Deferred;

    static final IntNum colorButton5;

    static final SimpleSymbol symButton5;

    static final FString typeButton5;

    static final FString typeSpacer4Deferred;

    static final IntNum numSpacerHeight4;

    static final SimpleSymbol symSpacer4;

    static final FString typeSpacer4;

    static final SimpleSymbol symButton2Click;

    static final PairWithPosition locButton2Click;

    static final SimpleSymbol symAdMobInterstitial2;

    static final FString typeButton2Deferred;

    static final IntNum numFontSize28;

    static final IntNum colorButton2;

    static final SimpleSymbol symButton2;

    static final FString typeButton2;

    static final FString typeSpacer3Deferred;

    static final IntNum numSpacerHeight3;

    static final SimpleSymbol symSpacer3;

    static final FString typeSpacer3;

    static final SimpleSymbol symClick;

    static final SimpleSymbol symButton1Click;

    static final PairWithPosition locButton1Click;

    static final SimpleSymbol symAdMobInterstitial1;

    static final FString typeButton1Deferred;

    static final IntNum numShapeTwo;

    static final SimpleSymbol symShape;

    static final IntNum numFontSize30;

    static final SimpleSymbol symFontSize;

    static final IntNum colorButton1;

    static final SimpleSymbol symButton1;

    static final FString typeButton1;

    static final FString typeSpacer2Deferred;

    static final IntNum numSpacerHeight2;

    static final SimpleSymbol symHeight;

    static final SimpleSymbol symSpacer2;

    static final FString typeSpacer2;

    static final FString typeLabel1Deferred;

    static final SimpleSymbol symTextProperty;

    static final SimpleSymbol symFontBold;

    static final IntNum colorLabel1;

    static final SimpleSymbol symLabel1;

    static final FString typeLabel1;

    static final FString typeHorizontalArrangement1Deferred;

    static final IntNum numMinusTwo;

    static final SimpleSymbol symWidth;

    static final SimpleSymbol symTypeNumber;

    static final IntNum colorHorizontalArrangement1;

    static final SimpleSymbol symBackgroundColor;

    static final SimpleSymbol symHorizontalArrangement1;

    static final FString typeHorizontalArrangement1;

    static final FString typeSpacer1Deferred;

    static final SimpleSymbol symSpacer1;

    static final FString typeSpacer1;

    static final SimpleSymbol symInitialize;

    static final SimpleSymbol symHomeInitialize;

    static final SimpleSymbol symLoadAd;

    static final SimpleSymbol symAdMobBanner1;

    static final SimpleSymbol symTitle;

    static final SimpleSymbol symTheme;

    static final SimpleSymbol symScrollable;

    static final SimpleSymbol symAppName;

    static final SimpleSymbol symTypeBoolean;

    static final SimpleSymbol symActionBar;

    static final SimpleSymbol symNullValue;

    static final SimpleSymbol symGetMessage;

    static final SimpleSymbol symHome;

    static {
        try {
            // readResolve returns the interned symbol for each name, so these constants are the
            // same objects used as keys when names are stored in and looked up from the
            // environments.
            symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            symDispatchGenericEvent = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            symGetSimpleName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            // Each component gets two equal class-name strings: the plain one goes to
            // addComponentWithinRepl in REPL mode, the Deferred one is queued by addToComponents
            // and later handed to Invoke.make to build the object.
            typeOneSignalPush2Deferred = new FString("com.google.appinventor.components.runtime.OneSignalPush");
            symAppId = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            symOneSignalPush2 = (SimpleSymbol) new SimpleSymbol("OneSignalPush2").readResolve();
            typeOneSignalPush2 = new FString("com.google.appinventor.components.runtime.OneSignalPush");
            // Names joined with a $ pair a component with an event and are the keys under which
            // run stores each handler in the form environment.
            symAdMobRewardedVideo1AdLoaded = (SimpleSymbol) new SimpleSymbol("AdMobRewardedVideo1$AdLoaded").readResolve();
            symShowAd = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
            typeAdMobRewardedVideo1Deferred = new FString("com.google.appinventor.components.runtime.AdMobRewardedVideo");
            typeAdMobRewardedVideo1 = new FString("com.google.appinventor.components.runtime.AdMobRewardedVideo");
            symAdMobInterstitial3AdLoaded = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial3$AdLoaded").readResolve();
            typeAdMobInterstitial3Deferred = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            symAdMobInterstitial3 = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial3").readResolve();
            typeAdMobInterstitial3 = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            symAdMobInterstitial2AdLoaded = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial2$AdLoaded").readResolve();
            typeAdMobInterstitial2Deferred = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            typeAdMobInterstitial2 = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            symAdMobInterstitial1AdLoaded = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial1$AdLoaded").readResolve();
            symShowInterstitialAd = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
            typeAdMobInterstitial1Deferred = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            typeAdMobInterstitial1 = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            typeOneSignalPush1Deferred = new FString("com.google.appinventor.components.runtime.OneSignalPush");
            symOneSignalPush1 = (SimpleSymbol) new SimpleSymbol("OneSignalPush1").readResolve();
            typeOneSignalPush1 = new FString("com.google.appinventor.components.runtime.OneSignalPush");
            typeMenu1Deferred = new FString("com.google.appinventor.components.runtime.Menu");
            symMenu1 = (SimpleSymbol) new SimpleSymbol("Menu1").readResolve();
            typeMenu1 = new FString("com.google.appinventor.components.runtime.Menu");
            symAdLoaded = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            symAdMobBanner1AdLoaded = (SimpleSymbol) new SimpleSymbol("AdMobBanner1$AdLoaded").readResolve();
            symVisible = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            typeAdMobBanner1Deferred = new FString("com.google.appinventor.components.runtime.AdMobBanner");
            symAdUnitId = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            typeAdMobBanner1 = new FString("com.google.appinventor.components.runtime.AdMobBanner");
            typeHorizontalArrangement2Deferred = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symHorizontalArrangement2 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
            typeHorizontalArrangement2 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symButton4Click = (SimpleSymbol) new SimpleSymbol("Button4$Click").readResolve();
            symTypeText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // A one-element list holding the type symbol text, with a source position attached;
            // callYailPrimitive receives it as the argument types of the single screen name passed
            // to open another screen.
            locButton4Click = PairWithPosition.make(symTypeText, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/dordero/exampleuser/RealmeUpdater/Home.yail", 651342);
            typeButton4Deferred = new FString("com.google.appinventor.components.runtime.Button");
            colorButton4 = IntNum.make(new int[] { -14336, 0 });
            symButton4 = (SimpleSymbol) new SimpleSymbol("Button4").readResolve();
            typeButton4 = new FString("com.google.appinventor.components.runtime.Button");
            typeSpacer5Deferred = new FString("com.google.appinventor.components.runtime.Spacer");
            // Spacer heights go unchanged to the Height property as numbers; Spacer3 through
            // Spacer6 share one value and Spacer2 uses another.
            numSpacerHeight5 = IntNum.make(-1004);
            symSpacer5 = (SimpleSymbol) new SimpleSymbol("Spacer5").readResolve();
            typeSpacer5 = new FString("com.google.appinventor.components.runtime.Spacer");
            symButton3Click = (SimpleSymbol) new SimpleSymbol("Button3$Click").readResolve();
            locButton3Click = PairWithPosition.make(symTypeText, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/dordero/exampleuser/RealmeUpdater/Home.yail", 561311);
            symAdMobRewardedVideo1 = (SimpleSymbol) new SimpleSymbol("AdMobRewardedVideo1").readResolve();
            typeButton3Deferred = new FString("com.google.appinventor.components.runtime.Button");
            colorButton3 = IntNum.make(new int[] { -14336, 0 });
            symButton3 = (SimpleSymbol) new SimpleSymbol("Button3").readResolve();
            typeButton3 = new FString("com.google.appinventor.components.runtime.Button");
            typeSpacer6Deferred = new FString("com.google.appinventor.components.runtime.Spacer");
            numSpacerHeight6 = IntNum.make(-1004);
            symSpacer6 = (SimpleSymbol) new SimpleSymbol("Spacer6").readResolve();
            typeSpacer6 = new FString("com.google.appinventor.components.runtime.Spacer");
            symButton5Click = (SimpleSymbol) new SimpleSymbol("Button5$Click").readResolve();
            locButton5Click = PairWithPosition.make(symTypeText, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/dordero/exampleuser/RealmeUpdater/Home.yail", 463008);
            typeButton5Deferred = new FString("com.google.appinventor.components.runtime.Button");
            colorButton5 = IntNum.make(new int[] { -14336, 0 });
            symButton5 = (SimpleSymbol) new SimpleSymbol("Button5").readResolve();
            typeButton5 = new FString("com.google.appinventor.components.runtime.Button");
            typeSpacer4Deferred = new FString("com.google.appinventor.components.runtime.Spacer");
            numSpacerHeight4 = IntNum.make(-1004);
            symSpacer4 = (SimpleSymbol) new SimpleSymbol("Spacer4").readResolve();
            typeSpacer4 = new FString("com.google.appinventor.components.runtime.Spacer");
            symButton2Click = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
            locButton2Click = PairWithPosition.make(symTypeText, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/dordero/exampleuser/RealmeUpdater/Home.yail", 372900);
            symAdMobInterstitial2 = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial2").readResolve();
            typeButton2Deferred = new FString("com.google.appinventor.components.runtime.Button");
            numFontSize28 = IntNum.make(28);
            colorButton2 = IntNum.make(new int[] { -14336, 0 });
            symButton2 = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
            typeButton2 = new FString("com.google.appinventor.components.runtime.Button");
            typeSpacer3Deferred = new FString("com.google.appinventor.components.runtime.Spacer");
            numSpacerHeight3 = IntNum.make(-1004);
            symSpacer3 = (SimpleSymbol) new SimpleSymbol("Spacer3").readResolve();
            typeSpacer3 = new FString("com.google.appinventor.components.runtime.Spacer");
            symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            symButton1Click = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            locButton1Click = PairWithPosition.make(symTypeText, LList.Empty, "/tmp/1588008936790_0.6062880577793197-0/youngandroidproject/../src/com/dordero/exampleuser/RealmeUpdater/Home.yail", 274594);
            symAdMobInterstitial1 = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial1").readResolve();
            typeButton1Deferred = new FString("com.google.appinventor.components.runtime.Button");
            numShapeTwo = IntNum.make(2);
            symShape = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            numFontSize30 = IntNum.make(30);
            symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            colorButton1 = IntNum.make(new int[] { -14336, 0 });
            symButton1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            typeButton1 = new FString("com.google.appinventor.components.runtime.Button");
            typeSpacer2Deferred = new FString("com.google.appinventor.components.runtime.Spacer");
            numSpacerHeight2 = IntNum.make(-1005);
            symHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            symSpacer2 = (SimpleSymbol) new SimpleSymbol("Spacer2").readResolve();
            typeSpacer2 = new FString("com.google.appinventor.components.runtime.Spacer");
            typeLabel1Deferred = new FString("com.google.appinventor.components.runtime.Label");
            symTextProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            symFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            colorLabel1 = IntNum.make(new int[] { -14336, 0 });
            symLabel1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            typeLabel1 = new FString("com.google.appinventor.components.runtime.Label");
            typeHorizontalArrangement1Deferred = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            // Used as the Width of both horizontal arrangements.
            numMinusTwo = IntNum.make(-2);
            symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            symTypeNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            colorHorizontalArrangement1 = IntNum.make(new int[] { -14336, 0 });
            symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            symHorizontalArrangement1 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
            typeHorizontalArrangement1 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            typeSpacer1Deferred = new FString("com.google.appinventor.components.runtime.Spacer");
            symSpacer1 = (SimpleSymbol) new SimpleSymbol("Spacer1").readResolve();
            typeSpacer1 = new FString("com.google.appinventor.components.runtime.Spacer");
            symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            symHomeInitialize = (SimpleSymbol) new SimpleSymbol("Home$Initialize").readResolve();
            symLoadAd = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            symAdMobBanner1 = (SimpleSymbol) new SimpleSymbol("AdMobBanner1").readResolve();
            symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            symTheme = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
            symScrollable = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
            symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            symTypeBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            symActionBar = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            // Key of the single global variable that $define queues, whose value comes from
            // nullValueThunk.
            symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            symHome = (SimpleSymbol) new SimpleSymbol("Home").readResolve();
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable from symbol creation leave the static initializer
            // without being declared.
            throw rethrow$(undeclared$);
        }
    }

    // Variables
    public AdMobBanner AdMobBanner1;

    /**
     * Component fields are reset to null by run and assigned in $define by SlotSet, which writes
     * the field whose name equals the component symbol, so field names must match those symbols
     * exactly.
     */
    public AdMobInterstitial AdMobInterstitial1;

    public AdMobInterstitial AdMobInterstitial2;

    public AdMobInterstitial AdMobInterstitial3;

    public AdMobRewardedVideo AdMobRewardedVideo1;

    public Button Button1;

    public Button Button2;

    public Button Button3;

    public Button Button4;

    public Button Button5;

    public HorizontalArrangement HorizontalArrangement1;

    public HorizontalArrangement HorizontalArrangement2;

    public Label Label1;

    public Menu Menu1;

    public OneSignalPush OneSignalPush1;

    public OneSignalPush OneSignalPush2;

    public Spacer Spacer1;

    public Spacer Spacer2;

    public Spacer Spacer3;

    public Spacer Spacer4;

    public Spacer Spacer5;

    public Spacer Spacer6;

    /**
     * Maps component names, handler names such as Button1$Click and the form's own name Home to
     * their objects; it is created in run and named after the form symbol.
     */
    public Environment form$Mnenvironment;

    /**
     * Separate environment for global variables, filled in $define from
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;

    public Symbol form$Mnname$Mnsymbol;

    /**
     * Pairs of component and event name queued by addToEvents outside the REPL; new pairs are
     * prepended, so the list is newest first when $define registers them.
     */
    public LList events$Mnto$Mnregister;

    /**
     * Four-element descriptors (container, class name, component name, init thunk or FALSE)
     * prepended by addToComponents; $define reverses the list so components are created in the
     * order run declared them.
     */
    public LList components$Mnto$Mncreate;

    /**
     * Two-element (symbol, value thunk) entries, prepended by addToGlobalVars and reversed in
     * $define before use.
     */
    public LList global$Mnvars$Mnto$Mncreate;

    public Boolean $Stdebug$Mnform$St;

    /**
     * Promises queued by addToFormDoAfterCreation; $define forces them oldest first and before any
     * component is created. The shown body queues just one, which sets the Home screen properties.
     */
    public LList form$Mndo$Mnafter$Mncreation;

    /**
     * Zero-argument procedure whose result $define stores as the value of *the-null-value*; like
     * every static thunk it is assigned in the constructor, so each new Home replaces it.
     */
    static ModuleMethod nullValueThunk;

    // Cached procedures
    public final ModuleMethod process$Mnexception;

    /**
     * Wrapped in a Promise by run outside the REPL, so the Home properties are applied when
     * $define forces it.
     */
    static ModuleMethod homePropertiesThunk;

    public final ModuleMethod dispatchGenericEvent;

    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod add$Mnto$Mncomponents;

    public final ModuleMethod get$Mnsimple$Mnname;

    /**
     * Each component with properties has a thunk for REPL mode and a Deferred twin for queued
     * creation; both set the same properties in the same order.
     */
    static ModuleMethod horizontalArrangement1Thunk;

    static ModuleMethod horizontalArrangement1DeferredThunk;

    static ModuleMethod label1Thunk;

    static ModuleMethod label1DeferredThunk;

    static ModuleMethod spacer2Thunk;

    static ModuleMethod spacer2DeferredThunk;

    static ModuleMethod button1Thunk;

    static ModuleMethod button1DeferredThunk;

    /**
     * Instance handler procedures are stored in the form environment under their $-joined names,
     * where lookupHandler finds them during dispatch.
     */
    public final ModuleMethod Button1$Click;

    public final ModuleMethod onCreate;

    public final ModuleMethod lookup$Mnhandler;

    static ModuleMethod spacer3Thunk;

    static ModuleMethod spacer3DeferredThunk;

    static ModuleMethod button2Thunk;

    static ModuleMethod button2DeferredThunk;

    public final ModuleMethod Button2$Click;

    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

    static ModuleMethod spacer4Thunk;

    static ModuleMethod spacer4DeferredThunk;

    public final ModuleMethod android$Mnlog$Mnform;

    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

    static ModuleMethod button5Thunk;

    static ModuleMethod button5DeferredThunk;

    public final ModuleMethod Button5$Click;

    public final ModuleMethod $define;

    static ModuleMethod spacer6Thunk;

    static ModuleMethod spacer6DeferredThunk;

    static ModuleMethod button3Thunk;

    static ModuleMethod button3DeferredThunk;

    public final ModuleMethod Button3$Click;

    public final ModuleMethod send$Mnerror;

    public final ModuleMethod add$Mnto$Mnevents;

    static ModuleMethod spacer5Thunk;

    static ModuleMethod spacer5DeferredThunk;

    static ModuleMethod button4Thunk;

    static ModuleMethod button4DeferredThunk;

    public final ModuleMethod Button4$Click;

    static ModuleMethod horizontalArrangement2Thunk;

    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

    static ModuleMethod horizontalArrangement2DeferredThunk;

    public final ModuleMethod dispatchEvent;

    static ModuleMethod adMobBanner1Thunk;

    static ModuleMethod adMobBanner1DeferredThunk;

    public final ModuleMethod AdMobBanner1$AdLoaded;

    static ModuleMethod adMobInterstitial1Thunk;

    static ModuleMethod adMobInterstitial1DeferredThunk;

    public final ModuleMethod AdMobInterstitial1$AdLoaded;

    static ModuleMethod adMobInterstitial2Thunk;

    static ModuleMethod adMobInterstitial2DeferredThunk;

    public final ModuleMethod AdMobInterstitial2$AdLoaded;

    static ModuleMethod adMobInterstitial3Thunk;

    static ModuleMethod adMobInterstitial3DeferredThunk;

    public final ModuleMethod AdMobInterstitial3$AdLoaded;

    static ModuleMethod adMobRewardedVideo1Thunk;

    static ModuleMethod adMobRewardedVideo1DeferredThunk;

    public final ModuleMethod AdMobRewardedVideo1$AdLoaded;

    public final ModuleMethod Home$Initialize;

    static ModuleMethod oneSignalPush2Thunk;

    /**
     * Holds the form most recently finished by $define; run clears it to null before building the
     * queues.
     */
    public static Home Home;

    static ModuleMethod oneSignalPush2DeferredThunk;

    /**
     * Body of the form: sets up the environments and declares the form properties,
     * event handlers and components, either directly in the REPL or deferred until $define.
     */
    public final void run(CallContext $ctx) throws Throwable {
        // In REPL mode values are written to this consumer; run() points it at a VoidConsumer, so
        // they are discarded.
        Consumer $result = $ctx.consumer;
        // Runs the shared runtime module body first, so its procedures and state are ready before
        // the runtime calls below.
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Home.symHome));
        {
            // Global variables get their own environment, named Home-global-vars, kept apart from
            // component and handler names.
            FString string = strings.stringAppend(misc.symbol$To$String(Home.symHome), "-global-vars");
            this.global$Mnvar$Mnenvironment = Environment.make(string == null ? null : string.toString());
        }
        // Cleared here and set to this instance by $define only after the body has run.
        Home = null;
        this.form$Mnname$Mnsymbol = symHome;
        // All four queues start empty on each run, so a second run rebuilds them instead of adding
        // to earlier entries.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Each declaration below takes effect at once when the runtime flag marks a REPL session,
        // and is otherwise only queued for $define; for example the five Home properties become a
        // Promise that $define forces later.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(symHome, symActionBar, Boolean.TRUE, symTypeBoolean);
            runtime.setAndCoerceProperty$Ex(symHome, symAppName, "RealmeUpdater", symTypeText);
            runtime.setAndCoerceProperty$Ex(symHome, symScrollable, Boolean.TRUE, symTypeBoolean);
            runtime.setAndCoerceProperty$Ex(symHome, symTheme, "AppTheme.Light", symTypeText);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(symHome, symTitle, "Home", symTypeText), $result);
        } else
            addToFormDoAfterCreation(new Promise(Home.homePropertiesThunk));
        // Home$Initialize is bound under its joined name and registered as the (Home, Initialize)
        // event, the pattern repeated for each handler below.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symHomeInitialize, Home$Initialize);
        else addToFormEnvironment(symHomeInitialize, Home$Initialize);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Home", "Initialize");
        else addToEvents(symHome, symInitialize);
        // The field is cleared here; the component object itself is made later, either by the REPL
        // call or by $define.
        this.Spacer1 = null;
        // Spacer1 passes FALSE instead of an init thunk, so $define skips property setup for it;
        // Menu1 and OneSignalPush1 follow the same rule.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeSpacer1, symSpacer1, Boolean.FALSE), $result);
        else addToComponents(symHome, typeSpacer1Deferred, symSpacer1, Boolean.FALSE);
        this.HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeHorizontalArrangement1, symHorizontalArrangement1, Home.horizontalArrangement1Thunk), $result);
        else addToComponents(symHome, typeHorizontalArrangement1Deferred, symHorizontalArrangement1, Home.horizontalArrangement1DeferredThunk);
        this.Label1 = null;
        // Label1's container is HorizontalArrangement1, not Home, so the arrangement must be
        // declared first: $define looks the container up in the form environment when it creates
        // Label1.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeLabel1, symLabel1, Home.label1Thunk), $result);
        else addToComponents(symHorizontalArrangement1, typeLabel1Deferred, symLabel1, Home.label1DeferredThunk);
        this.Spacer2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeSpacer2, symSpacer2, Home.spacer2Thunk), $result);
        else addToComponents(symHome, typeSpacer2Deferred, symSpacer2, Home.spacer2DeferredThunk);
        this.Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeButton1, symButton1, Home.button1Thunk), $result);
        else addToComponents(symHome, typeButton1Deferred, symButton1, Home.button1DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symButton1Click, Button1$Click);
        else addToFormEnvironment(symButton1Click, Button1$Click);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
        else addToEvents(symButton1, symClick);
        this.Spacer3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeSpacer3, symSpacer3, Home.spacer3Thunk), $result);
        else addToComponents(symHome, typeSpacer3Deferred, symSpacer3, Home.spacer3DeferredThunk);
        this.Button2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeButton2, symButton2, Home.button2Thunk), $result);
        else addToComponents(symHome, typeButton2Deferred, symButton2, Home.button2DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symButton2Click, Button2$Click);
        else addToFormEnvironment(symButton2Click, Button2$Click);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2", "Click");
        else addToEvents(symButton2, symClick);
        this.Spacer4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeSpacer4, symSpacer4, Home.spacer4Thunk), $result);
        else addToComponents(symHome, typeSpacer4Deferred, symSpacer4, Home.spacer4DeferredThunk);
        this.Button5 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeButton5, symButton5, Home.button5Thunk), $result);
        else addToComponents(symHome, typeButton5Deferred, symButton5, Home.button5DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symButton5Click, Button5$Click);
        else addToFormEnvironment(symButton5Click, Button5$Click);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button5", "Click");
        else addToEvents(symButton5, symClick);
        this.Spacer6 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeSpacer6, symSpacer6, Home.spacer6Thunk), $result);
        else addToComponents(symHome, typeSpacer6Deferred, symSpacer6, Home.spacer6DeferredThunk);
        this.Button3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeButton3, symButton3, Home.button3Thunk), $result);
        else addToComponents(symHome, typeButton3Deferred, symButton3, Home.button3DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symButton3Click, Button3$Click);
        else addToFormEnvironment(symButton3Click, Button3$Click);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3", "Click");
        else addToEvents(symButton3, symClick);
        this.Spacer5 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeSpacer5, symSpacer5, Home.spacer5Thunk), $result);
        else addToComponents(symHome, typeSpacer5Deferred, symSpacer5, Home.spacer5DeferredThunk);
        this.Button4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeButton4, symButton4, Home.button4Thunk), $result);
        else addToComponents(symHome, typeButton4Deferred, symButton4, Home.button4DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symButton4Click, Button4$Click);
        else addToFormEnvironment(symButton4Click, Button4$Click);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button4", "Click");
        else addToEvents(symButton4, symClick);
        this.HorizontalArrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeHorizontalArrangement2, symHorizontalArrangement2, Home.horizontalArrangement2Thunk), $result);
        else addToComponents(symHome, typeHorizontalArrangement2Deferred, symHorizontalArrangement2, Home.horizontalArrangement2DeferredThunk);
        this.AdMobBanner1 = null;
        // AdMobBanner1 sits inside HorizontalArrangement2, which is therefore declared just before
        // it.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement2, typeAdMobBanner1, symAdMobBanner1, Home.adMobBanner1Thunk), $result);
        else addToComponents(symHorizontalArrangement2, typeAdMobBanner1Deferred, symAdMobBanner1, Home.adMobBanner1DeferredThunk);
        // The banner's AdLoaded handler fires after the LoadAd issued by Home$Initialize and makes
        // the banner visible.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symAdMobBanner1AdLoaded, AdMobBanner1$AdLoaded);
        else addToFormEnvironment(symAdMobBanner1AdLoaded, AdMobBanner1$AdLoaded);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMobBanner1", "AdLoaded");
        else addToEvents(symAdMobBanner1, symAdLoaded);
        this.Menu1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeMenu1, symMenu1, Boolean.FALSE), $result);
        else addToComponents(symHome, typeMenu1Deferred, symMenu1, Boolean.FALSE);
        this.OneSignalPush1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeOneSignalPush1, symOneSignalPush1, Boolean.FALSE), $result);
        else addToComponents(symHome, typeOneSignalPush1Deferred, symOneSignalPush1, Boolean.FALSE);
        this.AdMobInterstitial1 = null;
        // The three interstitials and the rewarded video are all declared here, each with its own
        // AdLoaded handler, before any button click can ask them to load.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeAdMobInterstitial1, symAdMobInterstitial1, Home.adMobInterstitial1Thunk), $result);
        else addToComponents(symHome, typeAdMobInterstitial1Deferred, symAdMobInterstitial1, Home.adMobInterstitial1DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symAdMobInterstitial1AdLoaded, AdMobInterstitial1$AdLoaded);
        else addToFormEnvironment(symAdMobInterstitial1AdLoaded, AdMobInterstitial1$AdLoaded);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMobInterstitial1", "AdLoaded");
        else addToEvents(symAdMobInterstitial1, symAdLoaded);
        this.AdMobInterstitial2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeAdMobInterstitial2, symAdMobInterstitial2, Home.adMobInterstitial2Thunk), $result);
        else addToComponents(symHome, typeAdMobInterstitial2Deferred, symAdMobInterstitial2, Home.adMobInterstitial2DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symAdMobInterstitial2AdLoaded, AdMobInterstitial2$AdLoaded);
        else addToFormEnvironment(symAdMobInterstitial2AdLoaded, AdMobInterstitial2$AdLoaded);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMobInterstitial2", "AdLoaded");
        else addToEvents(symAdMobInterstitial2, symAdLoaded);
        this.AdMobInterstitial3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeAdMobInterstitial3, symAdMobInterstitial3, Home.adMobInterstitial3Thunk), $result);
        else addToComponents(symHome, typeAdMobInterstitial3Deferred, symAdMobInterstitial3, Home.adMobInterstitial3DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symAdMobInterstitial3AdLoaded, AdMobInterstitial3$AdLoaded);
        else addToFormEnvironment(symAdMobInterstitial3AdLoaded, AdMobInterstitial3$AdLoaded);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMobInterstitial3", "AdLoaded");
        else addToEvents(symAdMobInterstitial3, symAdLoaded);
        this.AdMobRewardedVideo1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeAdMobRewardedVideo1, symAdMobRewardedVideo1, Home.adMobRewardedVideo1Thunk), $result);
        else addToComponents(symHome, typeAdMobRewardedVideo1Deferred, symAdMobRewardedVideo1, Home.adMobRewardedVideo1DeferredThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(symAdMobRewardedVideo1AdLoaded, AdMobRewardedVideo1$AdLoaded);
        else addToFormEnvironment(symAdMobRewardedVideo1AdLoaded, AdMobRewardedVideo1$AdLoaded);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMobRewardedVideo1", "AdLoaded");
        else addToEvents(symAdMobRewardedVideo1, symAdLoaded);
        this.OneSignalPush2 = null;
        // Unlike OneSignalPush1, OneSignalPush2 has an init thunk that sets its AppId.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) Values.writeValues(runtime.addComponentWithinRepl(symHome, typeOneSignalPush2, symOneSignalPush2, Home.oneSignalPush2Thunk), $result);
        else addToComponents(symHome, typeOneSignalPush2Deferred, symOneSignalPush2, Home.oneSignalPush2DeferredThunk);
        runtime.initRuntime();
    }

    /**
     * Sets ActionBar, AppName, Scrollable, Theme and Title on Home in the same order as the REPL
     * branch of run, returning the result of the Title assignment.
     */
    static Object homePropertiesThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symHome, symActionBar, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symHome, symAppName, "RealmeUpdater", symTypeText);
        runtime.setAndCoerceProperty$Ex(symHome, symScrollable, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symHome, symTheme, "AppTheme.Light", symTypeText);
        return runtime.setAndCoerceProperty$Ex(symHome, symTitle, "Home", symTypeText);
    }

    /**
     * Handler for the form's Initialize event; it only starts loading the banner, and
     * AdMobBanner1$AdLoaded later shows it.
     */
    public Object Home$Initialize() throws Throwable {
        // setThisForm comes first in every handler, making this form the runtime's current form
        // for the component calls that follow.
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobBanner1, symLoadAd, LList.Empty, LList.Empty);
    }

    /**
     * Sets the background colour and then Width of HorizontalArrangement1, with the same effect as
     * its Deferred twin.
     */
    static Object horizontalArrangement1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symBackgroundColor, colorHorizontalArrangement1, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, numMinusTwo, symTypeNumber);
    }

    /**
     * Run from the init loop of $define once all components exist.
     */
    static Object horizontalArrangement1DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symBackgroundColor, colorHorizontalArrangement1, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, numMinusTwo, symTypeNumber);
    }

    /**
     * Sets colour, bold font and text on Label1 in that order; the returned value is the result of
     * the Text assignment.
     */
    static Object label1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel1, symBackgroundColor, colorLabel1, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symLabel1, symFontBold, Boolean.TRUE, symTypeBoolean);
        return runtime.setAndCoerceProperty$Ex(symLabel1, symTextProperty, "We Tell You About Every Update You Get On Your Phone", symTypeText);
    }

    static Object label1DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symLabel1, symBackgroundColor, colorLabel1, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symLabel1, symFontBold, Boolean.TRUE, symTypeBoolean);
        return runtime.setAndCoerceProperty$Ex(symLabel1, symTextProperty, "We Tell You About Every Update You Get On Your Phone", symTypeText);
    }

    /**
     * Only the Height is set; the spacers differ only in the height constant and target.
     */
    static Object spacer2Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer2, symHeight, numSpacerHeight2, symTypeNumber);
    }

    static Object spacer2DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer2, symHeight, numSpacerHeight2, symTypeNumber);
    }

    /**
     * Styles Button1 with colour, bold font, size 30, Shape 2 and its caption; Button2 differs by
     * size 28 and caption, and the thunks of Button4 and Button5 set no Shape.
     */
    static Object button1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton1, symBackgroundColor, colorButton1, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton1, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton1, symFontSize, numFontSize30, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton1, symShape, numShapeTwo, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton1, symTextProperty, "Realme Updates", symTypeText);
    }

    static Object button1DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton1, symBackgroundColor, colorButton1, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton1, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton1, symFontSize, numFontSize30, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton1, symShape, numShapeTwo, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton1, symTextProperty, "Realme Updates", symTypeText);
    }

    /**
     * Starts loading AdMobInterstitial1, then opens another screen by name straight away; the ad
     * appears only when AdMobInterstitial1$AdLoaded runs after loading ends.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        // The LoadAd result is discarded; showing the ad is left to the AdLoaded handler.
        runtime.callComponentMethod(symAdMobInterstitial1, symLoadAd, LList.Empty, LList.Empty);
        // callYailPrimitive receives the primitive, a one-item argument list with the screen name,
        // the type list from locButton1Click and the block name open another screen.
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Realmeupdateweb"), Home.locButton1Click, "open another screen");
    }

    static Object spacer3Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer3, symHeight, numSpacerHeight3, symTypeNumber);
    }

    static Object spacer3DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer3, symHeight, numSpacerHeight3, symTypeNumber);
    }

    static Object button2Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton2, symBackgroundColor, colorButton2, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton2, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton2, symFontSize, numFontSize28, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton2, symShape, numShapeTwo, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton2, symTextProperty, "Realme Software", symTypeText);
    }

    static Object button2DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton2, symBackgroundColor, colorButton2, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton2, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton2, symFontSize, numFontSize28, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton2, symShape, numShapeTwo, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton2, symTextProperty, "Realme Software", symTypeText);
    }

    /**
     * Same pattern as Button1$Click, but uses AdMobInterstitial2 and a different target screen.
     */
    public Object Button2$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(symAdMobInterstitial2, symLoadAd, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("realmesoftwareweb"), Home.locButton2Click, "open another screen");
    }

    static Object spacer4Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer4, symHeight, numSpacerHeight4, symTypeNumber);
    }

    static Object spacer4DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer4, symHeight, numSpacerHeight4, symTypeNumber);
    }

    static Object button5Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton5, symBackgroundColor, colorButton5, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton5, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton5, symFontSize, numFontSize30, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton5, symTextProperty, "Real Tricks", symTypeText);
    }

    static Object button5DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton5, symBackgroundColor, colorButton5, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton5, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton5, symFontSize, numFontSize30, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton5, symTextProperty, "Real Tricks", symTypeText);
    }

    /**
     * Same pattern with AdMobInterstitial3, so each of the three buttons loads and later shows its
     * own interstitial.
     */
    public Object Button5$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(symAdMobInterstitial3, symLoadAd, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Realtricksweb"), Home.locButton5Click, "open another screen");
    }

    static Object spacer6Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer6, symHeight, numSpacerHeight6, symTypeNumber);
    }

    static Object spacer6DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer6, symHeight, numSpacerHeight6, symTypeNumber);
    }

    static Object button3Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton3, symBackgroundColor, colorButton3, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton3, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton3, symFontSize, numFontSize30, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton3, symShape, numShapeTwo, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton3, symTextProperty, "Fans Chat", symTypeText);
    }

    static Object button3DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton3, symBackgroundColor, colorButton3, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton3, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton3, symFontSize, numFontSize30, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton3, symShape, numShapeTwo, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton3, symTextProperty, "Fans Chat", symTypeText);
    }

    /**
     * Loads the rewarded video instead of an interstitial; AdMobRewardedVideo1$AdLoaded calls
     * ShowAd once it has loaded.
     */
    public Object Button3$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(symAdMobRewardedVideo1, symLoadAd, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("FansChatWeb"), Home.locButton3Click, "open another screen");
    }

    static Object spacer5Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer5, symHeight, numSpacerHeight5, symTypeNumber);
    }

    static Object spacer5DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpacer5, symHeight, numSpacerHeight5, symTypeNumber);
    }

    static Object button4Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton4, symBackgroundColor, colorButton4, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton4, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton4, symFontSize, numFontSize30, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton4, symTextProperty, "Options", symTypeText);
    }

    static Object button4DeferredThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(symButton4, symBackgroundColor, colorButton4, symTypeNumber);
        runtime.setAndCoerceProperty$Ex(symButton4, symFontBold, Boolean.TRUE, symTypeBoolean);
        runtime.setAndCoerceProperty$Ex(symButton4, symFontSize, numFontSize30, symTypeNumber);
        return runtime.setAndCoerceProperty$Ex(symButton4, symTextProperty, "Options", symTypeText);
    }

    /**
     * Unlike the other four buttons, this one opens its screen without loading any ad first.
     */
    public Object Button4$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Options"), Home.locButton4Click, "open another screen");
    }

    /**
     * Only Width is set; HorizontalArrangement2 gets no background colour, unlike
     * HorizontalArrangement1.
     */
    static Object horizontalArrangement2Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symWidth, numMinusTwo, symTypeNumber);
    }

    static Object horizontalArrangement2DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement2, symWidth, numMinusTwo, symTypeNumber);
    }

    /**
     * Sets the ad unit id the banner loads from; $define runs this thunk before its callInitialize
     * loop.
     */
    static Object adMobBanner1Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "ADMOB_BANNER_UNIT_ID", symTypeText);
    }

    static Object adMobBanner1DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "ADMOB_BANNER_UNIT_ID", symTypeText);
    }

    /**
     * The banner is made visible only once an ad has loaded.
     */
    public Object AdMobBanner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symVisible, Boolean.TRUE, symTypeBoolean);
    }

    /**
     * Sets the unit id that the LoadAd in Button1$Click uses.
     */
    static Object adMobInterstitial1Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial1, symAdUnitId, "ADMOB_INTERSTITIAL_1_UNIT_ID", symTypeText);
    }

    static Object adMobInterstitial1DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial1, symAdUnitId, "ADMOB_INTERSTITIAL_1_UNIT_ID", symTypeText);
    }

    /**
     * Shows interstitial 1 as soon as its load finishes; every interstitial has its own handler,
     * so an ad loaded by one button is shown by its own component.
     */
    public Object AdMobInterstitial1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobInterstitial1, symShowInterstitialAd, LList.Empty, LList.Empty);
    }

    static Object adMobInterstitial2Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial2, symAdUnitId, "ADMOB_INTERSTITIAL_2_UNIT_ID", symTypeText);
    }

    static Object adMobInterstitial2DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial2, symAdUnitId, "ADMOB_INTERSTITIAL_2_UNIT_ID", symTypeText);
    }

    /**
     * Shows the interstitial loaded by Button2$Click.
     */
    public Object AdMobInterstitial2$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobInterstitial2, symShowInterstitialAd, LList.Empty, LList.Empty);
    }

    static Object adMobInterstitial3Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial3, symAdUnitId, "ADMOB_INTERSTITIAL_3_UNIT_ID", symTypeText);
    }

    static Object adMobInterstitial3DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobInterstitial3, symAdUnitId, "ADMOB_INTERSTITIAL_3_UNIT_ID", symTypeText);
    }

    /**
     * Shows the interstitial loaded by Button5$Click.
     */
    public Object AdMobInterstitial3$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobInterstitial3, symShowInterstitialAd, LList.Empty, LList.Empty);
    }

    /**
     * Sets the unit id for the rewarded video that Button3$Click loads.
     */
    static Object adMobRewardedVideo1Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobRewardedVideo1, symAdUnitId, "ADMOB_REWARDED_VIDEO_UNIT_ID", symTypeText);
    }

    static Object adMobRewardedVideo1DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symAdMobRewardedVideo1, symAdUnitId, "ADMOB_REWARDED_VIDEO_UNIT_ID", symTypeText);
    }

    /**
     * Rewarded videos are shown with ShowAd, whereas interstitials use ShowInterstitialAd.
     */
    public Object AdMobRewardedVideo1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(symAdMobRewardedVideo1, symShowAd, LList.Empty, LList.Empty);
    }

    /**
     * Sets the OneSignal AppId; run queues this as OneSignalPush2's init thunk.
     */
    static Object oneSignalPush2Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symOneSignalPush2, symAppId, "ONESIGNAL_APP_ID", symTypeText);
    }

    static Object oneSignalPush2DeferredThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symOneSignalPush2, symAppId, "ONESIGNAL_APP_ID", symTypeText);
    }

    static Object nullValue() {
        return null;
    }

    /**
     * Supplies dispatchGenericEvent with the class's simple name, e.g. Button for a button, giving
     * any$Button$Click for a click; a null component throws NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Turns classic mode off before the form is created.
     *
     * @param savedInstanceState the saved state passed on to the form
     */
    @Override // com.google.appinventor.components.runtime.Form
    public void onCreate(Bundle savedInstanceState) {
        // Classic mode is switched off before super.onCreate, so the setting is already in effect
        // while the form is set up.
        AppInventorCompatActivity.setClassicModeFromYail(false);
        super.onCreate(savedInstanceState);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Binds name in the form environment, replacing any earlier value under the same name; the log
     * message is formatted on every call.
     */
    public void addToFormEnvironment(Symbol name, Object component) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, component));
        this.form$Mnenvironment.put(name, component);
    }

    // Procedure to lookup keys in the form symbol table.
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        // A missing environment counts as unbound, so the default comes back instead of an
        // exception.
        boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
        return bound ? this.form$Mnenvironment.get(name) : default$Mnvalue;
    }

    /**
     * FALSE as the default lets callers such as dispatchGenericEvent detect an unbound name by
     * comparing with Boolean.FALSE; a name bound to FALSE looks the same.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this reads form$Mnenvironment directly, so run must have
     * created the environment first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Same as addToFormEnvironment, but binds into the global variable environment; $define feeds
     * it each global's computed value.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object component) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name,
                this.global$Mnvar$Mnenvironment, component));
        this.global$Mnvar$Mnenvironment.put(name, component);
    }

    /**
     * Prepends a (component . event) pair, so $define registers newest first, e.g.
     * (AdMobRewardedVideo1 . AdLoaded) before (Home . Initialize).
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends the descriptor (container type name thunk); $define reads it with car, cadr, caddr
     * and cadddr, so this argument order fixes those positions.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (var thunk) entry; the thunk runs only in $define, after all components have been
     * created.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends the thunk; $define reverses the list, so thunks are forced in the order they were
     * added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error text to RetValManager, passing null for a null error instead of calling
     * toString.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object ex) {
        try {
            // Calls the exception's getMessage through Kawa's named-part lookup, so any object
            // with such a method works.
            Object msg = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Home.symGetMessage));
            // The alert title is the YailRuntimeError type when there is one, else Runtime Error,
            // and its button reads End Application.
            RuntimeErrorAlert.alert(this, (msg == null ? null : msg.toString()),
                    (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable exception) {
            // A failure while reporting is rethrown unchecked instead of being swallowed.
            throw rethrow$(exception);
        }
    }

    /**
     * Dispatches an event to the handler registered for the component.
     * If the handler raises an error, it is reported to the user.
     *
     * @param component the component that raised the event
     * @param componentName the name under which the component was registered
     * @param eventName the name of the event
     * @param args the event arguments
     * @return true if the handler ran without error, otherwise false
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // EventDispatcher passes names as strings; they are turned into symbols to match the form
        // environment keys.
        SimpleSymbol componentSym = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSym)) {
            // The identity check rejects a name now bound to another object: nothing runs and
            // false is returned, but the delegation stays registered.
            if (lookupInFormEnvironment(componentSym) == component) {
                // Example: (Button1, Click) finds the procedure that run stored under
                // Button1$Click.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // Event arguments become a Scheme list spread as the handler's parameters; the
                    // Click and AdLoaded handlers here take none.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    // Only a PermissionNeeded event from the form itself goes to the error alert;
                    // any other permission failure goes to PermissionDenied with the missing
                    // permission.
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                    } else {
                        PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                } catch (Throwable throwable) {
                    // Other failures are logged, printed and shown through processException, and
                    // the method then returns false.
                    androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    processException(throwable);
                }
            }
            return false;
        }
        // With no binding for the name, the event is unregistered for this form before returning
        // false.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    /**
     * Dispatches an event to the generic "any component" handler for the component's type, if one exists.
     * If the handler raises an error, it is reported to the user.
     *
     * @param component the component that raised the event
     * @param eventName the name of the event
     * @param notAlreadyHandled whether no specific handler has handled the event
     * @param args the event arguments
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Example: a Click on a Button gives the symbol any$Button$Click.
        SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(
                strings.stringAppend("any$", getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(handler$Mnsymbol);
        // lookupInFormEnvironment returns FALSE for an unbound name, so without a generic handler
        // nothing runs.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then notAlreadyHandled as a Scheme boolean,
                // then the event arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable throwable) {
                androidLogForm(throwable.getMessage());
                throwable.printStackTrace();
                processException(throwable);
            }
        }
    }

    /**
     * Null names become null strings before EventDispatcher.makeFullEventName builds the key; the
     * key must equal the $-joined symbols run used, such as Button1$Click, or the lookup yields
     * FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(
                EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Runs the form body, then registers the events and creates, sets up and
     * initializes the components that were deferred.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default language for the Kawa calls that follow, such as apply and
            // named-part lookup.
            Language.setDefaults(Scheme.getInstance());
            try {
                // Runs the body through run(), which discards output; an Exception from it is
                // reported but does not stop the steps below.
                run();
            } catch (Exception ex) {
                androidLogForm(ex.getMessage());
                processException(ex);
            }
            // Publishes this instance in the static field that run cleared.
            Home = this;
            // Bound before the creation loop: top-level components name Home as their container,
            // and this binding is how the loop finds it.
            addToFormEnvironment(Home.symHome, this);
            {
                // Registers each queued (component . event) pair with EventDispatcher for this
                // form.
                Object events = this.events$Mnto$Mnregister;
                while (events != LList.Empty) {
                    Pair eventPair;
                    try {
                        // A list whose tail is neither a Pair nor the empty list fails with
                        // WrongType; the same check guards every loop below.
                        eventPair = (Pair) events;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, events);
                    }
                    Object event$Mninfo = eventPair.getCar();
                    Object componentName = lists.car.apply1(event$Mninfo);
                    String $Stcomponent$St = componentName == null ? null : componentName.toString();
                    Object eventName = lists.cdr.apply1(event$Mninfo);
                    EventDispatcher.registerEventForDelegation(this, $Stcomponent$St, eventName == null ? null : eventName.toString());
                    events = eventPair.getCdr();
                }
            }
            try {
                // Reversed once and reused by three loops, so creation, property setup and
                // initialize all follow declaration order: Spacer1, HorizontalArrangement1, Label1
                // and so on.
                LList components$Mnto$Mncreate = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after everything run added, so it is the last global set up; its value is
                // whatever nullValueThunk returns.
                addToGlobalVars(Home.symNullValue, Home.nullValueThunk);
                {
                    // Form-level promises are forced before any component exists; here that
                    // applies the Home screen properties.
                    Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                    while (thunks != LList.Empty) {
                        Pair thunkPair;
                        try {
                            thunkPair = (Pair) thunks;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, thunks);
                        }
                        // misc.force evaluates the Promise created in run.
                        misc.force(thunkPair.getCar());
                        thunks = thunkPair.getCdr();
                    }
                }
                {
                    Object descriptors = components$Mnto$Mncreate;
                    while (descriptors != LList.Empty) {
                        Pair descriptorPair;
                        try {
                            descriptorPair = (Pair) descriptors;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, descriptors);
                        }
                        Object component$Mninfo = descriptorPair.getCar();
                        // Descriptor layout: car is the container, cadr the class name, caddr the
                        // component name, as addToComponents built it.
                        Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                        Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                        Object containerName = lists.car.apply1(component$Mninfo);
                        Symbol containerSymbol;
                        try {
                            containerSymbol = (Symbol) containerName;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                        }
                        // The container must already be bound, either as Home above or by an
                        // earlier pass of this loop; an unknown name yields FALSE from the lookup,
                        // which then reaches the constructor.
                        Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                        // Invoke.make builds the named class with the container as its constructor
                        // argument, e.g. a Label inside HorizontalArrangement1.
                        Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                        // Writes the new object into the field named like the component, e.g.
                        // this.Button1.
                        SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                        Symbol componentSymbol;
                        try {
                            componentSymbol = (Symbol) component$Mnname;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                        }
                        // Binding the object by name lets later descriptors use it as a container
                        // and lets dispatchEvent match it by identity.
                        addToFormEnvironment(componentSymbol, component$Mnobject);
                        descriptors = descriptorPair.getCdr();
                    }
                }
                {
                    // Each value thunk is called and its result stored; the only entry queued in
                    // the shown code is *the-null-value*.
                    Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                    while (varValPairs != LList.Empty) {
                        Pair varValPair;
                        try {
                            varValPair = (Pair) varValPairs;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, varValPairs);
                        }
                        Object var$Mnval = varValPair.getCar();
                        Object var = lists.car.apply1(var$Mnval);
                        Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                        Symbol varSymbol;
                        try {
                            varSymbol = (Symbol) var;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "add-to-global-var-environment", 0, var);
                        }
                        addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                        varValPairs = varValPair.getCdr();
                    }
                }
                {
                    Object component$Mndescriptors = components$Mnto$Mncreate;
                    while (component$Mndescriptors != LList.Empty) {
                        Pair descriptorPair;
                        try {
                            descriptorPair = (Pair) component$Mndescriptors;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, component$Mndescriptors);
                        }
                        Object component$Mninfo = descriptorPair.getCar();
                        // The fourth element is the init thunk; FALSE marks a component with
                        // nothing to set, as for Spacer1, Menu1 and OneSignalPush1.
                        Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                        if (init$Mnthunk != Boolean.FALSE) {
                            Scheme.applyToArgs.apply1(init$Mnthunk);
                        }
                        component$Mndescriptors = descriptorPair.getCdr();
                    }
                }
                {
                    Object component$Mndescriptors = components$Mnto$Mncreate;
                    while (component$Mndescriptors != LList.Empty) {
                        Pair descriptorPair;
                        try {
                            descriptorPair = (Pair) component$Mndescriptors;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "arg0", -2, component$Mndescriptors);
                        }
                        Object component$Mninfo = descriptorPair.getCar();
                        Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                        // Reads each component back from its field and passes it to
                        // callInitialize, only after every component has had its properties set.
                        callInitialize(SlotGet.field.apply2(this, component$Mnname));
                        component$Mndescriptors = descriptorPair.getCdr();
                    }
                }
            } catch (YailRuntimeError ex) {
                // Only a YailRuntimeError from these steps is shown to the user; any other
                // Throwable leaves through rethrow$.
                processException(ex);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol, e.g. Button1 and Click give
     * Button1Click; any non-symbol element raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        LList symbolList = LList.makeList(symbols, 0);
        Procedure procedure = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
        Object rest = symbolList;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Names are prepended while walking, so reverseInPlace below restores the given order
            // before string-append joins them.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object appended = procedure.apply2(stringAppend, LList.reverseInPlace(names));
        CharSequence charSequence;
        try {
            charSequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        // string-append's result must be a CharSequence before it can become a symbol.
        return misc.string$To$Symbol(charSequence);
    }

    /**
     * Binds each procedure to one frame; every ModuleMethod gets a distinct selector, a name or
     * null, and an argument-count code that packs the maximum above bit 12 and the minimum below
     * it. For example 8193 = 2*4096 + 1 accepts one or two arguments, matching both
     * lookupInFormEnvironment overloads, and 0 marks the zero-argument thunks and handlers.
     */
    public Home() {
        ModuleInfo.register(this);
        Home$frame frame = new Home$frame();
        // The frame keeps a reference to this form, so the procedures it holds act on this
        // instance.
        frame.$main = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, Home.symGetSimpleName, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, Home.symAndroidLogForm, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, Home.symAddToFormEnvironment, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Home.symLookupInFormEnvironment, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, Home.symIsBoundInFormEnvironment, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, Home.symAddToGlobalVarEnvironment, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, Home.symAddToEvents, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, Home.symAddToComponents, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, Home.symAddToGlobalVars, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, Home.symAddToFormDoAfterCreation, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, Home.symSendError, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, Home.symDispatchEvent, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, Home.symDispatchGenericEvent, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, Home.symLookupHandler, 8194);
        ModuleMethod module$Mnmethod = new ModuleMethod(frame, 18, null, 0);
        module$Mnmethod.setProperty("source-location", "/tmp/runtime7248572308617094851.scm:622");
        Home.nullValueThunk = module$Mnmethod;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        Home.homePropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        this.Home$Initialize = new ModuleMethod(frame, 21, Home.symHomeInitialize, 0);
        // Static thunk fields are overwritten by each new Home, and run reads them, so a Home must
        // be constructed before its body runs.
        Home.horizontalArrangement1Thunk = new ModuleMethod(frame, 22, null, 0);
        Home.horizontalArrangement1DeferredThunk = new ModuleMethod(frame, 23, null, 0);
        Home.label1Thunk = new ModuleMethod(frame, 24, null, 0);
        Home.label1DeferredThunk = new ModuleMethod(frame, 25, null, 0);
        Home.spacer2Thunk = new ModuleMethod(frame, 26, null, 0);
        Home.spacer2DeferredThunk = new ModuleMethod(frame, 27, null, 0);
        Home.button1Thunk = new ModuleMethod(frame, 28, null, 0);
        Home.button1DeferredThunk = new ModuleMethod(frame, 29, null, 0);
        this.Button1$Click = new ModuleMethod(frame, 30, Home.symButton1Click, 0);
        Home.spacer3Thunk = new ModuleMethod(frame, 31, null, 0);
        Home.spacer3DeferredThunk = new ModuleMethod(frame, 32, null, 0);
        Home.button2Thunk = new ModuleMethod(frame, 33, null, 0);
        Home.button2DeferredThunk = new ModuleMethod(frame, 34, null, 0);
        this.Button2$Click = new ModuleMethod(frame, 35, Home.symButton2Click, 0);
        Home.spacer4Thunk = new ModuleMethod(frame, 36, null, 0);
        Home.spacer4DeferredThunk = new ModuleMethod(frame, 37, null, 0);
        Home.button5Thunk = new ModuleMethod(frame, 38, null, 0);
        Home.button5DeferredThunk = new ModuleMethod(frame, 39, null, 0);
        this.Button5$Click = new ModuleMethod(frame, 40, Home.symButton5Click, 0);
        Home.spacer6Thunk = new ModuleMethod(frame, 41, null, 0);
        Home.spacer6DeferredThunk = new ModuleMethod(frame, 42, null, 0);
        Home.button3Thunk = new ModuleMethod(frame, 43, null, 0);
        Home.button3DeferredThunk = new ModuleMethod(frame, 44, null, 0);
        this.Button3$Click = new ModuleMethod(frame, 45, Home.symButton3Click, 0);
        Home.spacer5Thunk = new ModuleMethod(frame, 46, null, 0);
        Home.spacer5DeferredThunk = new ModuleMethod(frame, 47, null, 0);
        Home.button4Thunk = new ModuleMethod(frame, 48, null, 0);
        Home.button4DeferredThunk = new ModuleMethod(frame, 49, null, 0);
        this.Button4$Click = new ModuleMethod(frame, 50, Home.symButton4Click, 0);
        Home.horizontalArrangement2Thunk = new ModuleMethod(frame, 51, null, 0);
        Home.horizontalArrangement2DeferredThunk = new ModuleMethod(frame, 52, null, 0);
        Home.adMobBanner1Thunk = new ModuleMethod(frame, 53, null, 0);
        Home.adMobBanner1DeferredThunk = new ModuleMethod(frame, 54, null, 0);
        this.AdMobBanner1$AdLoaded = new ModuleMethod(frame, 55, Home.symAdMobBanner1AdLoaded, 0);
        Home.adMobInterstitial1Thunk = new ModuleMethod(frame, 56, null, 0);
        Home.adMobInterstitial1DeferredThunk = new ModuleMethod(frame, 57, null, 0);
        this.AdMobInterstitial1$AdLoaded = new ModuleMethod(frame, 58, Home.symAdMobInterstitial1AdLoaded, 0);
        Home.adMobInterstitial2Thunk = new ModuleMethod(frame, 59, null, 0);
        Home.adMobInterstitial2DeferredThunk = new ModuleMethod(frame, 60, null, 0);
        this.AdMobInterstitial2$AdLoaded = new ModuleMethod(frame, 61, Home.symAdMobInterstitial2AdLoaded, 0);
        Home.adMobInterstitial3Thunk = new ModuleMethod(frame, 62, null, 0);
        Home.adMobInterstitial3DeferredThunk = new ModuleMethod(frame, 63, null, 0);
        this.AdMobInterstitial3$AdLoaded = new ModuleMethod(frame, 64, Home.symAdMobInterstitial3AdLoaded, 0);
        Home.adMobRewardedVideo1Thunk = new ModuleMethod(frame, 65, null, 0);
        Home.adMobRewardedVideo1DeferredThunk = new ModuleMethod(frame, 66, null, 0);
        this.AdMobRewardedVideo1$AdLoaded = new ModuleMethod(frame, 67, Home.symAdMobRewardedVideo1AdLoaded, 0);
        Home.oneSignalPush2Thunk = new ModuleMethod(frame, 68, null, 0);
        Home.oneSignalPush2DeferredThunk = new ModuleMethod(frame, 69, null, 0);
    }

    // Runs the form body with output discarded, then lets Kawa clean up the call context.
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        // VoidConsumer discards the values run(context) writes in REPL mode; the saved consumer is
        // passed on to runCleanup.
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable e) {
            // The failure is captured rather than thrown, so runCleanup still runs with the saved
            // consumer.
            failure = e;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw rethrow$(e) and pass a checked
        // Throwable on unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
