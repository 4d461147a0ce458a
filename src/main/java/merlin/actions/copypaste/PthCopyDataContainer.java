/*
 * Turns copied objects, each paired with its root's class name, into plain clipboard text.
 */
package merlin.actions.copypaste;

import java.awt.datatransfer.StringSelection;
import java.util.Map;
import java.util.stream.Collectors;

import thunderheadeng.gui.IDomainObject;

/** The clipboard contents of a copy. */

public class PthCopyDataContainer extends StringSelection
{
  /** A line for each object, in map order: its text, a tab and its root's class name. */

  public PthCopyDataContainer(Map<IDomainObject,String> objMap)
  {
    // For {Item 1 → merlin.data.Composite} this gives "Item 1\tmerlin.data.Composite". Lines
    // follow the map's order with no final newline, and an empty map gives empty text.
    super(objMap.entrySet().stream().map(entry -> entry.getKey() + "\t" + entry.getValue())
      .collect(Collectors.joining("\n")));
  }
}
