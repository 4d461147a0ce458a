/*
 * Keeps a static registry of observers, each tied to a type, in registration order. Selection.set
 * tells it which objects changed selected state. An observer is updated once per change when any
 * changed object is of its type. It then receives all the changed objects, not just those of its
 * type.
 */
package merlin.actions;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

/** Tells the registered observers of the selection changes that concern them. */

public class SelectionObserver
{
  /** Each observer, with the type of object that it follows. */

  private static final Map<IEventObserver,Class<?>> OBSERVERS = new LinkedHashMap<>();

  //----------------------------------------------------------------------------
  /** Registers the observer for selection changes of objects of the type. */

  public static void add(IEventObserver observer, Class<?> type)
  {
    // Registering the same observer again replaces its type.
    OBSERVERS.put(observer,type);
  }

  //----------------------------------------------------------------------------
  /** Updates each observer whose type matches an object whose selected state changed. */

  public static void selectionChanged(Collection<?> objs)
  {
    Events events = new Events();
    events.addAll(objs);
    OBSERVERS.forEach((observer,type) ->
    {
      if (objs.stream().anyMatch(type::isInstance))
      {
        observer.update(events);
      }
    });
  }
}
