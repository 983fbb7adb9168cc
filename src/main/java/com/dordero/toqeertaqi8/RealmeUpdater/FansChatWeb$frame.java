/*
 * Routes calls on Kawa ModuleMethod objects to the FansChatWeb form. Each applyN override switches
 * on the method's selector number, casts the untyped arguments where the target needs a concrete
 * type, and calls the matching instance or static member. Procedures that return nothing give
 * Values.empty, and boolean results are boxed, so every case returns an Object. A selector the
 * switch does not know falls through to ModuleBody's default for that arity.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the Kawa module method selectors of {@link FansChatWeb} to the matching form procedures.
 */
public class FansChatWeb$frame extends ModuleBody {
  /**
   * The form that every instance-method case calls; it must be set before those cases run, while
   * the static cases in apply0 do not read it.
   */
  FansChatWeb $main;

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    // A selector number is only handled in the applyN whose arity matches, so selector 4 called
    // through apply1 goes to super.apply1.
    switch (moduleMethod.selector) {
      case 1: return $main.getSimpleName(object);
      case 2: {
        Bundle bundle;
        // Wrapping the cast turns a ClassCastException into Kawa's WrongType, which names the
        // procedure and the 1-based argument position; a null argument casts without error and is
        // passed on.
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
        // The primitive result is boxed to the shared Boolean constants because the method must
        // return an Object.
        return $main.isBoundInFormEnvironment(symbol)?Boolean.TRUE:Boolean.FALSE;
      }
      case 12: $main.addToFormDoAfterCreation(object); return Values.empty;
      case 13: $main.sendError(object); return Values.empty;
      case 14: $main.processException(object); return Values.empty;
      // Selectors not listed here, including those that exist only at other arities, get
      // ModuleBody's default handling.
      default: return super.apply1(moduleMethod, object);
    }
  }


  @Override
  public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try { symbol = (Symbol) object; } catch (ClassCastException e) { throw new WrongType(e, "add-to-form-environment", 1, object); }
        $main.addToFormEnvironment(symbol, object2); return Values.empty;
      }
      // Selector 5 is also handled in apply1; the two-argument call passes object2 as a second
      // argument to lookupInFormEnvironment.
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
      // These procedures take plain Objects, so their arguments are passed on without casts.
      case 9: $main.addToEvents(object, object2); return Values.empty;
      case 11: $main.addToGlobalVars(object, object2); return Values.empty;
      case 17: return $main.lookupHandler(object, object2);
      default: return super.apply2(moduleMethod, object, object2);
    }
  }


  @Override
  public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3,
      Object object4) throws Throwable {
    switch (moduleMethod.selector) {
      // Selector 10 is the only four-argument case whose arguments are not checked.
      case 10: $main.addToComponents(object, object2, object3, object4); return Values.empty;
      case 15: {
        Component component;
        // The arguments are cast in order, so when several are wrong the first bad position is the
        // one reported.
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
        // object3 is never cast, so WrongType for this procedure can name positions 1, 2 and 4 but
        // never 3.
        try { args = (Object[]) object4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 4, object4); }
        // The flag is true for any value other than the Boolean.FALSE instance; for example
        // Boolean.FALSE gives false, while null or a string gives true.
        $main.dispatchGenericEvent(component, eventName, object3 != Boolean.FALSE, args); return Values.empty;
      }
      default: return super.apply4(moduleMethod, object, object2, object3, object4);
    }
  }


  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      // Static members are called on the class, so these cases work even while $main is unset.
      case 18: return FansChatWeb.nullValue();
      // $define runs on the form instance and returns nothing, so the case yields Values.empty.
      case 19: $main.$define(); return Values.empty;
      case 20: return FansChatWeb.fansChatWebPropertiesThunk();
      case 21: return $main.FansChatWeb$Initialize();
      case 22: return FansChatWeb.progressBar1Thunk();
      case 23: return FansChatWeb.progressBar1DeferredThunk();
      case 24: return FansChatWeb.webViewer1Thunk();
      case 25: return FansChatWeb.webViewer1DeferredThunk();
      case 26: return FansChatWeb.horizontalArrangement1Thunk();
      case 27: return FansChatWeb.horizontalArrangement1DeferredThunk();
      case 28: return FansChatWeb.adMobBanner1Thunk();
      case 29: return FansChatWeb.adMobBanner1DeferredThunk();
      case 30: return $main.AdMobBanner1$AdLoaded();
      case 31: return FansChatWeb.clock1Thunk();
      case 32: return FansChatWeb.clock1DeferredThunk();
      case 33: return $main.Clock1$Timer();
      default: return super.apply0(moduleMethod);
    }
  }

}
