/*
 * Routes calls to the form's Kawa procedures by numeric selector, in two steps per call: a matchN
 * method checks the N arguments and stores them in the CallContext, then the applyN method with
 * the same N runs the procedure for that selector. Each match that accepts its arguments fills
 * callContext.value1 to valueN, sets proc to the ModuleMethod and pc to N, and returns 0. Each
 * apply casts its arguments to the parameter types and forwards them to the shared $main form or
 * to static Home methods. Procedures with no result return Values.empty, and boolean results
 * become Boolean.TRUE or Boolean.FALSE objects.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the Kawa module method selectors of {@link Home} to the matching form procedures.
 * A match result of 0 means the arguments fit; -786431 and the following values mark the first
 * argument position that does not.
 */
public class Home$frame extends ModuleBody {
  /**
   * Form instance that receives every instance-method selector; it must be set before any such
   * selector is applied, or the call fails with a NullPointerException, while selectors that call
   * static Home methods do not read it.
   */
  Home $main;

  /**
   * Handles one-argument selectors; casts the argument where the target method needs a specific
   * type and returns that method's result, or Values.empty for methods that return nothing.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    switch (moduleMethod.selector) {
      case 1: return $main.getSimpleName(object);
      case 2: {
        Bundle bundle;
        // A failed cast is rethrown as WrongType carrying the procedure name, the 1-based argument
        // position and the bad value, so the Kawa runtime can report which argument was wrong
        // instead of a bare ClassCastException.
        try { bundle = (Bundle) object; } catch (ClassCastException e) { throw new WrongType(e, "onCreate", 1, object); }
        $main.onCreate(bundle); return Values.empty;
      }
      case 3: $main.androidLogForm(object); return Values.empty;
      case 5: {
        Symbol symbol;
        try { symbol = (Symbol) object; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 1, object); }
        return $main.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol;
        try { symbol = (Symbol) object; } catch (ClassCastException e) { throw new WrongType(e, "is-bound-in-form-environment", 1, object); }
        // The primitive boolean is boxed into the shared Boolean constants because the procedure
        // must return an Object.
        return $main.isBoundInFormEnvironment(symbol)?Boolean.TRUE:Boolean.FALSE;
      }
      case 12: $main.addToFormDoAfterCreation(object); return Values.empty;
      case 13: $main.sendError(object); return Values.empty;
      case 14: $main.processException(object); return Values.empty;
      // Any selector not listed here is left to ModuleBody's own one-argument handling.
      default: return super.apply1(moduleMethod, object);
    }
  }

  /**
   * Checks one argument for a selector before apply1 runs; on success the value goes into value1
   * and pc is set to 1 so the runtime later calls apply1 with that value.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector) {
      // Selectors 1, 3, 12 and 13 take any object, so they store the value and accept without a
      // type test.
      case 1: callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      // Selectors 2 and 14 accept only a Home instance as the argument; any other value is refused
      // with -786431, the code for the first argument.
      case 2: if (object instanceof Home) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      else { return -786431; }
      case 3: callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      case 5: if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      else { return -786431; }
      case 7: if (object instanceof Symbol) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      else { return -786431; }
      case 12: callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      case 13: callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
      case 14: if (object instanceof Home) {
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      else { return -786431; }
      default: return super.match1(moduleMethod, object, callContext);
    }
  }

  /**
   * Handles two-argument selectors; only the first argument is cast, to Symbol, for selectors 4, 5
   * and 8, while the second is passed on as an untyped Object. Selector 5 also appears in apply1,
   * so the same procedure accepts either one or two arguments.
   */
  @Override
  public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try { symbol = (Symbol) object; } catch (ClassCastException e) { throw new WrongType(e, "add-to-form-environment", 1, object); }
        $main.addToFormEnvironment(symbol, object2); return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try { symbol = (Symbol) object; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 1, object); }
        return $main.lookupInFormEnvironment(symbol, object2);
      }
      case 8: {
        Symbol symbol;
        try { symbol = (Symbol) object; } catch (ClassCastException e) { throw new WrongType(e, "add-to-global-var-environment", 1, object); }
        $main.addToGlobalVarEnvironment(symbol, object2); return Values.empty;
      }
      case 9: $main.addToEvents(object, object2); return Values.empty;
      case 11: $main.addToGlobalVars(object, object2); return Values.empty;
      case 17: return $main.lookupHandler(object, object2);
      default: return super.apply2(moduleMethod, object, object2);
    }
  }

  /**
   * Checks two arguments before apply2; only the first argument is ever type-tested, so every
   * refusal here is -786431, and on success both values are stored with pc set to 2.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object object, Object object2,
      CallContext callContext) {
    switch (moduleMethod.selector) {
      // The test runs before any field of callContext is written, so a refused call leaves value1
      // and value2 untouched.
      case 4: if (!(object instanceof Symbol)) { return -786431; }
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 5: if (!(object instanceof Symbol)) { return -786431; }
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 8: if (!(object instanceof Symbol)) { return -786431; }
      callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 9: callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 11: callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      case 17: callContext.value1 = object;
      callContext.value2 = object2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
      default: return super.match2(moduleMethod, object, object2, callContext);
    }
  }

  /**
   * Handles four-argument selectors; selector 10 passes all four values through, while 15 and 16
   * cast them and wrap a failed cast in WrongType naming the procedure and argument position.
   */
  @Override
  public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3,
      Object object4) throws Throwable {
    switch (moduleMethod.selector) {
      case 10: $main.addToComponents(object, object2, object3, object4); return Values.empty;
      case 15: {
        Component component;
        try { component = (Component) object; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 1, object); }
        String componentName;
        try { componentName = (String) object2; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 2, object2); }
        String eventName;
        try { eventName = (String) object3; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 3, object3); }
        Object[] args;
        try { args = (Object[]) object4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 4, object4); }
        return $main.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
      }
      case 16: {
        Component component;
        try { component = (Component) object; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 1, object); }
        String eventName;
        try { eventName = (String) object2; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 2, object2); }
        Object[] args;
        try { args = (Object[]) object4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 4, object4); }
        // The third argument counts as false only when it is the Boolean.FALSE object itself; any
        // other value, including null or a different Boolean instance holding false, is passed on
        // as true.
        $main.dispatchGenericEvent(component, eventName, object3 != Boolean.FALSE, args); return Values.empty;
      }
      default: return super.apply4(moduleMethod, object, object2, object3, object4);
    }
  }

  /**
   * Checks four arguments before apply4; the tests run in argument order and stop at the first
   * failure, returning -786431 plus the zero-based index of that argument, so a failing fourth
   * argument gives -786431 + 3 = -786428.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3,
      Object object4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 10: callContext.value1 = object;
      callContext.value2 = object2;
      callContext.value3 = object3;
      callContext.value4 = object4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
      // Each argument is stored before the next one is tested, so on a refusal the earlier value
      // fields may already hold new values; only the returned code tells which argument failed.
      case 15: if (object instanceof Home) {
        callContext.value1 = object;
        if (object2 instanceof Component) {
          callContext.value2 = object2;
          if (object3 instanceof String) {
            callContext.value3 = object3;
            if (object4 instanceof String) {
              callContext.value4 = object4;
              callContext.proc = moduleMethod;
              callContext.pc = 4;
              return 0;
            }
            else { return -786428; }
          }
          else { return -786429; }
        }
        else { return -786430; }
      }
      else { return -786431; }
      case 16: if (object instanceof Home) {
        callContext.value1 = object;
        if (object2 instanceof Component) {
          callContext.value2 = object2;
          if (object3 instanceof String) {
            callContext.value3 = object3;
            // For selector 16 the fourth value is stored without a type test, so match4 never
            // returns -786428 for this selector.
            callContext.value4 = object4;
            callContext.proc = moduleMethod;
            callContext.pc = 4;
            return 0;
          }
          else { return -786429; }
        }
        else { return -786430; }
      }
      else { return -786431; }
      default: return super.match4(moduleMethod, object, object2, object3, object4, callContext);
    }
  }

  /**
   * Handles zero-argument selectors 18 to 69; most come in pairs of a component thunk and its
   * deferred thunk, with the matching event handler placed right after the pair where the
   * component has one.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      // Static Home methods are called directly; only selectors that go through $main, such as 19,
      // 21 and the event handlers, depend on the form instance.
      case 18: return Home.nullValue();
      case 19: $main.$define(); return Values.empty;
      case 20: return Home.homePropertiesThunk();
      case 21: return $main.Home$Initialize();
      case 22: return Home.horizontalArrangement1Thunk();
      case 23: return Home.horizontalArrangement1DeferredThunk();
      case 24: return Home.label1Thunk();
      case 25: return Home.label1DeferredThunk();
      case 26: return Home.spacer2Thunk();
      case 27: return Home.spacer2DeferredThunk();
      case 28: return Home.button1Thunk();
      case 29: return Home.button1DeferredThunk();
      // Event handler results are returned as produced, with no wrapping into Values.empty.
      case 30: return $main.Button1$Click();
      case 31: return Home.spacer3Thunk();
      case 32: return Home.spacer3DeferredThunk();
      case 33: return Home.button2Thunk();
      case 34: return Home.button2DeferredThunk();
      case 35: return $main.Button2$Click();
      case 36: return Home.spacer4Thunk();
      case 37: return Home.spacer4DeferredThunk();
      case 38: return Home.button5Thunk();
      case 39: return Home.button5DeferredThunk();
      case 40: return $main.Button5$Click();
      case 41: return Home.spacer6Thunk();
      case 42: return Home.spacer6DeferredThunk();
      case 43: return Home.button3Thunk();
      case 44: return Home.button3DeferredThunk();
      case 45: return $main.Button3$Click();
      case 46: return Home.spacer5Thunk();
      case 47: return Home.spacer5DeferredThunk();
      case 48: return Home.button4Thunk();
      case 49: return Home.button4DeferredThunk();
      case 50: return $main.Button4$Click();
      case 51: return Home.horizontalArrangement2Thunk();
      case 52: return Home.horizontalArrangement2DeferredThunk();
      case 53: return Home.adMobBanner1Thunk();
      case 54: return Home.adMobBanner1DeferredThunk();
      case 55: return $main.AdMobBanner1$AdLoaded();
      case 56: return Home.adMobInterstitial1Thunk();
      case 57: return Home.adMobInterstitial1DeferredThunk();
      case 58: return $main.AdMobInterstitial1$AdLoaded();
      case 59: return Home.adMobInterstitial2Thunk();
      case 60: return Home.adMobInterstitial2DeferredThunk();
      case 61: return $main.AdMobInterstitial2$AdLoaded();
      case 62: return Home.adMobInterstitial3Thunk();
      case 63: return Home.adMobInterstitial3DeferredThunk();
      case 64: return $main.AdMobInterstitial3$AdLoaded();
      case 65: return Home.adMobRewardedVideo1Thunk();
      case 66: return Home.adMobRewardedVideo1DeferredThunk();
      case 67: return $main.AdMobRewardedVideo1$AdLoaded();
      case 68: return Home.oneSignalPush2Thunk();
      case 69: return Home.oneSignalPush2DeferredThunk();
      // Selectors outside 18 to 69 are left to ModuleBody's own zero-argument handling.
      default: return super.apply0(moduleMethod);
    }
  }

  /**
   * Accepts each selector from 18 to 69 with nothing to check; it only records the procedure and
   * sets pc to 0 so the runtime calls apply0.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 18: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 19: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 20: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 21: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 22: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 23: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 24: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 25: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 26: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 27: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 28: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 29: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 30: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 31: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 32: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 33: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 34: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 35: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 36: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 37: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 38: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 39: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 40: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 41: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 42: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 43: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 44: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 45: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 46: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 47: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 48: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 49: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 50: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 51: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 52: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 53: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 54: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 55: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 56: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 57: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 58: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 59: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 60: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 61: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 62: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 63: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 64: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 65: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 66: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 67: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 68: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 69: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      // Selectors not listed here are left to ModuleBody's own zero-argument matching.
      default: return super.match0(moduleMethod, callContext);
    }
  }
}
