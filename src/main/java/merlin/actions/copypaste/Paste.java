/*
 * Decides from the object's type alone whether a copied object can be pasted into a root.
 */
package merlin.actions.copypaste;

import merlin.data.ICompElement;

import thunderheadeng.gui.IDomainObject;

/** Tells what can be pasted where. */

public class Paste
{
  /** Returns true when obj cannot be pasted back into a root, which holds ICompElements alone. */

  public static boolean isUnsupported(IDomainObject obj, String rootClassName)
  {
    return !(obj instanceof ICompElement);
  }
}
