/*
 * Builds a three-root model from a temp file and opens it in MerlinApp. It then checks Copy's
 * enabled state and the clipboard text as the selection changes.
 */
package merlin.actions.copypaste;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.Action;

import merlin.MerlinApp;
import merlin.Version;
import merlin.data.MerlinData;

import org.junit.Test;

/** Copy, run through the program as MerlinApp joins it. */

public class CopyTest
{
  /** A selected root copies as its elements, after the element selected before it. */

  @Test
  public void copiesSelection() throws Exception
  {
    Path file = Files.createTempFile("model",".txt");
    Files.writeString(file,"Group A\n  Item 1\n  Item 2\nGroup B\n  Item 3\nGroup C\n");
    MerlinData md = MerlinData.read(file);
    // Making the app sets the running app, which actionPerformed below needs.
    MerlinApp app = new MerlinApp(md);
    assertEquals(Version.NAME + " 2020" + (Version.is64Bit() ? " x64" : ""),app.getTitle());
    Action copy = Copy.UI_HOOK.prototype;
    assertFalse(copy.isEnabled());
    md.selection.set(List.of(md.roots.get(2)));
    // Group C holds no elements, and Copy stays disabled for it.
    assertFalse(copy.isEnabled());
    md.selection.set(List.of(md.roots.get(1).getChildren().get(0),md.roots.get(0)));
    assertTrue(copy.isEnabled());
    // Null is fine, since AMerlinOp ignores the event.
    copy.actionPerformed(null);
    String tab = "\tmerlin.data.Composite";
    // Item 3 comes first, then Group A's elements, and each line ends in its root's class name.
    assertEquals("Item 3" + tab + "\nItem 1" + tab + "\nItem 2" + tab,
      Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
  }
}
