/*
 * A named node holding an ordered list of elements that callers change directly. Its name is also
 * its text in the tree and in copied lines. Equality is identity, since equals is not overridden.
 */
package merlin.data;

import java.util.ArrayList;
import java.util.List;

/** A named element that holds elements. */

public class Composite<T extends ICompElement> implements ICompElement
{
  /** The name shown. */

  private final String name;

  //----------------------------------------------------------------------------
  /** The elements held, in order. */

  private final List<T> children = new ArrayList<>();

  //----------------------------------------------------------------------------
  /** Makes an element of that name that holds none yet. */

  public Composite(String name)
  {
    this.name = name;
  }

  //----------------------------------------------------------------------------
  /** Returns the live list of the elements held. */

  public List<T> getChildren()
  {
    // MerlinData.read adds children through this list.
    return children;
  }

  //----------------------------------------------------------------------------
  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    return name;
  }
}
