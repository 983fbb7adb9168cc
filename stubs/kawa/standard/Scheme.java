// Stand-in for Kawa 1.x kawa.standard.Scheme: the Scheme language with its apply procedures.
package kawa.standard;

import com.google.appinventor.components.runtime.Form;
import gnu.expr.Language;
import gnu.kawa.reflect.SlotGet;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /** (apply proc args...): the last argument is a list of the remaining arguments. */
  public static final ProcedureN apply = new ProcedureN() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      java.util.List<Object> all = new java.util.ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
      all.addAll((java.util.List<?>) args[args.length - 1]);
      return ((Procedure) args[0]).applyN(all.toArray());
    }
  };

  /** (proc args...): calls its first argument with the rest. */
  public static final ProcedureN applyToArgs = new ProcedureN() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  public static Scheme getInstance() {
    return instance;
  }

  /**
   * Evaluates the one form the companion's lookups send, (get-var name): the named global variable of
   * the current screen. Kawa's evaluator is not rebuilt, so any other expression is refused.
   */
  public Object eval(String expression) throws Throwable {
    Matcher getVar = Pattern.compile("\\(get-var ([^()\\s]+)\\)").matcher(expression);
    // find() matches the form anywhere in the text, so any enclosing code is ignored rather than
    // evaluated as in Kawa.
    if (!getVar.find()) {
      throw new UnsupportedOperationException("cannot evaluate " + expression);
    }
    Environment globals = (Environment) SlotGet.field.apply2(Form.getActiveForm(), "global$Mnvar$Mnenvironment");
    return globals.get(SimpleSymbol.valueOf(getVar.group(1)));
  }
}
