package thunderheadeng.util;

/** Observes events. */

public interface IEventObserver
{
  /** Called with the events that concern the observer. */

  void update(Events events);
}
