/*
 * Sets an AMerlinOp's Swing action values from one packed text and an icon. Menus and key bindings
 * that share the prototype then show the same name, mnemonic, Ctrl shortcut and tooltip.
 */
package merlin.actions;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/** Gives an action's prototype its menu text, keys, description and icon. */

public class UIHook
{
  /** The action that the menus and keys run. */

  public final AMerlinOp prototype;

  //----------------------------------------------------------------------------
  /**
   * Sets up the prototype from text of the form "&Menu text,key,description",
   * where the letter after '&' is the mnemonic and the key is taken with Ctrl.
   */

  public UIHook(AMerlinOp prototype, String text, Icon icon)
  {
    this.prototype = prototype;
    // The limit of 3 keeps any commas in the description: "&Open,O,Opens a file" splits into
    // "&Open", "O" and "Opens a file".
    String[] parts = text.split(",",3);
    // Without an '&', indexOf gives -1 and the first letter becomes the mnemonic.
    char mnemonic = parts[0].charAt(parts[0].indexOf('&') + 1);
    prototype.putValue(Action.NAME,parts[0].replace("&",""));
    // Upper-cased because the key codes of letters match their capital characters.
    prototype.putValue(Action.MNEMONIC_KEY,(int) Character.toUpperCase(mnemonic));
    prototype.putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke("ctrl " + parts[1]));
    prototype.putValue(Action.SHORT_DESCRIPTION,parts[2]);
    prototype.putValue(Action.SMALL_ICON,icon);
  }

  //----------------------------------------------------------------------------
  /** Returns an icon of the class-path resource. */

  public static Icon loadIcon(String path)
  {
    return new ImageIcon(UIHook.class.getClassLoader().getResource(path));
  }
}
