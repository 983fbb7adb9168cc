/*
 * Lets blocks call a procedure of the current screen by name, in one of three ways: directly, on a
 * background thread, or on the UI thread after a delay. Every path goes through doCall, which
 * finds the procedure with lookupProcedure and applies it with or without a YailList of arguments.
 * On a ReplForm, lookup evaluates a Scheme expression; on any other form, it scans the compiled
 * form's global variable list by reflection. The background and delayed paths return the result on
 * the UI thread through the CallFinishedWithResult event.
 */
package com.google.appinventor.components.runtime;

import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.errors.IllegalArgumentError;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.lists.LList;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import java.lang.reflect.Field;

import kawa.standard.Scheme;

@DesignerComponent(version = 1,
        category = ComponentCategory.UTILS,
        nonVisible = true,
        iconName = "images/async.png")
@SimpleObject
public class AsyncProc extends AndroidNonvisibleComponent {

  private static final String LOG_TAG = AsyncProc.class.getSimpleName();

  public AsyncProc(Form form) {
    super(form);
  }

  /**
   * Runs on the caller's thread and returns the procedure's result. arguments is passed as null,
   * so the procedure is applied with no arguments, and a missing procedure surfaces as the
   * IllegalArgumentError thrown by doCall.
   */
  @SimpleFunction(description = "Calls the procedure in the current screen with the given name.")
  public Object Call(String procedureName) {
    return doCall("Call", procedureName, null);
  }

  @SimpleFunction(description = "Calls the procedure in the current screen with a list of arguments.")
  public Object CallWithArgs(String procedureName, YailList arguments) {
    return doCall("CallWithArgs", procedureName, arguments);
  }

  /**
   * doCall runs on a worker thread, so the procedure itself runs off the UI thread. Only the
   * finished event is posted back, and it carries an empty list because no arguments were passed.
   */
  @SimpleFunction(description = "Calls the procedure in the current screen on a thread separate from the UI thread.")
  public void CallAsynchronous(final String procedureName) {
    AsynchUtil.runAsynchronously(reportingMissingProcedure("CallAsynchronous", new Runnable() {
      @Override
      public void run() {
        final Object result = doCall("CallAsynchronous", procedureName, null);
        form.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            CallFinishedWithResult(procedureName, YailList.makeEmptyList(), result);
          }
        });
      }
    }));
  }

  @SimpleFunction(description =  "Calls the procedure in the current screen on a thread " +
      "separate from the UI thread with the given list of arguments.")
  public void CallAsynchronousWithArgs(final String procedureName, final YailList arguments) {
    AsynchUtil.runAsynchronously(reportingMissingProcedure("CallAsynchronousWithArgs", new Runnable() {
      @Override
      public void run() {
        final Object result = doCall("CallAsynchronousWithArgs", procedureName, arguments);
        form.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            CallFinishedWithResult(procedureName, arguments, result);
          }
        });
      }
    }));
  }

  /**
   * Only the sleep runs on the worker thread; after delay milliseconds, the lookup, the call and
   * the finished event all run on the UI thread. An interrupted sleep is rethrown as a
   * RuntimeException on the worker thread, and the procedure is not called.
   */
  @SimpleFunction(description = "Calls the procedure on the UI thread after waiting delay " +
      "milliseconds on a separate thread.")
  public void CallAfterDelay(final int delay, final String procedureName) {
    AsynchUtil.runAsynchronously(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(delay);
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
        form.runOnUiThread(reportingMissingProcedure("CallAfterDelay", new Runnable() {
          @Override
          public void run() {
            Object result = doCall("CallAfterDelay", procedureName, null);
            CallFinishedWithResult(procedureName, YailList.makeEmptyList(), result);
          }
        }));
      }
    });
  }

  @SimpleFunction(description = "Calls the procedure on the UI thread with the given arguments " +
      "after waiting delay milliseconds on a separate thread.")
  public void CallAfterDelayWithArgs(final int delay, final String procedureName,
                                     final YailList arguments) {
    AsynchUtil.runAsynchronously(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(delay);
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
        form.runOnUiThread(reportingMissingProcedure("CallAfterDelayWithArgs", new Runnable() {
          @Override
          public void run() {
            Object result = doCall("CallAfterDelayWithArgs", procedureName, arguments);
            CallFinishedWithResult(procedureName, arguments, result);
          }
        }));
      }
    });
  }

  /**
   * Raised on the UI thread by the background and delayed calls, even when the call threw; in that
   * case result is the empty string that doCall starts with.
   */
  @SimpleEvent(description = "After an asynchronous procedure call, " +
      "this event is run with the results of the invocation.")
  public void CallFinishedWithResult(String procedureName, YailList arguments, Object result) {
    EventDispatcher.dispatchEvent(this, "CallFinishedWithResult", procedureName, arguments, result);
  }

  // The asynchronous and delayed calls run outside any event handler, so a missing procedure is
  // reported to the screen instead of being thrown
  private Runnable reportingMissingProcedure(final String caller, final Runnable call) {
    return new Runnable() {
      @Override
      public void run() {
        try {
          call.run();
        } catch (final IllegalArgumentError error) {
          form.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              form.dispatchErrorOccurredEvent(AsyncProc.this, caller, 3300, error.getMessage());
            }
          });
        }
      }
    };
  }

  /**
   * Asks the live Scheme environment for the variable named p$ plus the name, so a procedure Foo
   * is looked up as p$Foo. A failed evaluation or any value that is not a ProcedureN gives null.
   */
  private ProcedureN lookupProcedureInRepl(String procedureName) {
    Scheme lang = Scheme.getInstance();
    try {
      Object val = lang.eval("(begin (require <com.google.youngandroid.runtime>)" +
          "(get-var p$" + procedureName + "))");
      if (val instanceof ProcedureN) {
        return (ProcedureN) val;
      } else {
        Log.e(LOG_TAG, "Wanted a procedure, but got a " +
            ((val == null) ? "null" : val.getClass().toString()));
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }

    return null;
  }

  /**
   * Reads the form's public global$Mnvars$Mnto$Mncreate field by reflection. Each non-empty entry
   * is a list whose element 0 is a name symbol and whose element 1 produces the value when applied
   * with no arguments. The first entry named p$ plus the name wins, and its producer is applied to
   * get the callable procedure. A missing field, a wrong type or a non-procedure value all give
   * null.
   */
  private ProcedureN lookupProcedureInForm(String procedureName) {
    ProcedureN fun = null;
    try {
      Field globalVarEnvironment = form.getClass().getField("global$Mnvars$Mnto$Mncreate");
      LList vars = (LList)globalVarEnvironment.get(form);
      Symbol name = new SimpleSymbol("p$" + procedureName);
      Object val = null;
      for (Object promiseKotlin : vars) {
        if (LList.Empty.equals(promiseKotlin)) {
          continue;
        }

        LList promise = (LList) promiseKotlin;

        Symbol currentName = (Symbol) promise.get(0);
        if (currentName.getName().equals(name.getName())) {
          val = promise.get(1);
          break;
        }
      }
      if (val instanceof ProcedureN) {
        ProcedureN val2 = (ProcedureN) val;
        fun = (ProcedureN) val2.apply0();
      } else {
        Log.e(LOG_TAG, "Wanted a procedure, but got a " +
            ((val == null) ? "null" : val.getClass().toString()));
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return fun;
  }

  private ProcedureN lookupProcedure(String procedureName) {
    if (form instanceof ReplForm) {
      return lookupProcedureInRepl(procedureName);
    } else {
      return lookupProcedureInForm(procedureName);
    }
  }

  /**
   * caller names the block in error events. Returns the procedure's result; if the call throws,
   * returns the empty string, posts the error to the UI thread with code 3300 and prints the stack
   * trace.
   */
  private Object doCall(final String caller, final String procedureName, final YailList arguments) {
    final ProcedureN fun = lookupProcedure(procedureName);

    if (fun == null) {
      throw new IllegalArgumentError("Unable to locate procedure " + procedureName +
          " in form " + form.toString());
    }
    // Now call it.
    Object result = "";
    try {
      // When there is no list, or when numArgs() is 0, the procedure is applied with no arguments,
      // even if a list was given.
      if (arguments == null || fun.numArgs() == 0) {
        result = fun.apply0();
      } else {
        // The iterator yields the list header first, so the items after it go to args[0], args[1]
        // and so on. For a list of 5 and 7, the header is skipped and 5 and 7 become the first two
        // arguments.
        Object[] args = new Object[arguments.size()];
        int i = 0;
        for (Object argument : arguments) {
          if (i == 0) {
            // Skip the list header.
            i++;
            continue;
          }
          args[i - 1] = argument;
          i++;
        }
        result = fun.applyN(args);
      }
    } catch(final Throwable e) {
      this.form.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          AsyncProc.this.form.dispatchErrorOccurredEvent(AsyncProc.this,
              caller, 3300, 1, "an unknown error occurred", e.getMessage());
        }
      });

      e.printStackTrace();
    }
    return result;
  }
}
