/*
 * Supplies a predicate that accepts any object, for filters such as Selection.get.
 */
package thunderheadeng.util;

import java.util.function.Predicate;

/** Common predicates. */

public class Predicates
{
  /** Returns a predicate that accepts every object. */

  public static <T> Predicate<T> alwaysTrue()
  {
    return obj -> true;
  }
}
