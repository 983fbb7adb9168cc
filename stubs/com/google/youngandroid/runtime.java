// Stand-in for App Inventor's com.google.youngandroid.runtime (runtime.scm compiled by Kawa; not
// served): what the compiled screens call to set properties, call component methods and open screens.
// The REPL (App Inventor's companion) is not rebuilt: *this-is-the-repl* is false, and the REPL
// forms below do their work directly on the current screen.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class runtime implements Runnable {
  public static final runtime $instance = new runtime();
  public static final Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  public static final ProcedureN open$Mnanother$Mnscreen = new ProcedureN() {
    @Override
    public Object applyN(Object[] args) {
      Form.switchForm(args[0].toString());
      return Values.empty;
    }
  };

  /** Running the module sets nothing up beyond its static fields. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  private static Environment formEnvironment() throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    formEnvironment().put(name, value);
  }

  /** Creates a component in its container of the current screen, binds it and runs its property thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType,
      Object componentName, Object initPropsThunk) throws Throwable {
    Environment environment = formEnvironment();
    Object component = Invoke.make.apply2(componentType, environment.get((Symbol) containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    environment.put((Symbol) componentName, component);
    if (initPropsThunk != Boolean.FALSE) {
      ((Procedure) initPropsThunk).apply0();
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  private static Object lookupComponent(Object component) throws Throwable {
    if (!(component instanceof Symbol)) {
      return component;
    }
    Environment environment = formEnvironment();
    if (!environment.isBound((Symbol) component)) {
      throw new YailRuntimeError("Component does not exist: " + component, "Runtime Error");
    }
    return environment.get((Symbol) component);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object propName, Object value,
      Object type) throws Throwable {
    // The type argument is ignored here, while runtime.scm coerces the value to the property's
    // declared type; here the value is only fitted to the setter's parameter type by coerce.
    return invoke(lookupComponent(component), propName.toString(), new Object[] { value });
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object argList,
      Object typeList) throws Throwable {
    // typeList is ignored, unlike runtime.scm, which coerces each argument by its listed type
    // before the call; here the method is found by name and argument count alone.
    return invoke(lookupComponent(componentName), methodName.toString(), ((List<?>) argList).toArray());
  }

  public static Object callYailPrimitive(Object primitive, Object argList, Object typeList, Object name)
      throws Throwable {
    // typeList and name are ignored, so the primitive gets its arguments uncoerced, whereas
    // runtime.scm coerces them by typeList first.
    return ((Procedure) primitive).applyN(((List<?>) argList).toArray());
  }

  /** Calls the component's method of that name whose parameters take the arguments once coerced. */
  private static Object invoke(Object component, String name, Object[] args) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        Object[] coerced = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
          coerced[i] = coerce(args[i], types[i]);
        }
        try {
          Object result = method.invoke(component, coerced);
          return method.getReturnType() == void.class ? Values.empty : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new YailRuntimeError("No method " + name + " taking " + args.length + " arguments in "
        + component.getClass().getSimpleName(), "Runtime Error");
  }

  private static Object coerce(Object value, Class<?> type) {
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) return number.intValue();
      if (type == long.class || type == Long.class) return number.longValue();
      if (type == float.class || type == Float.class) return number.floatValue();
      if (type == double.class || type == Double.class) return number.doubleValue();
    }
    if (type == String.class && value != null) {
      return value.toString();
    }
    if (type.isPrimitive() && !(value instanceof Boolean)) {
      throw new YailRuntimeError("Cannot use " + value + " as a " + type.getName(), "Runtime Error");
    }
    return value;
  }
}
