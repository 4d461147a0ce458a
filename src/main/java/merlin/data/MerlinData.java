/*
 * Holds the outline model: the ordered roots, the current selection and a Hierarchy that gives
 * each object's path. read builds the roots from an indented text file. Selection.set, fed by the
 * tree, swaps the selection and passes the objects whose state changed to SelectionObserver.
 * beginRead and endRead must be called in pairs around reads.
 */
package merlin.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;

import merlin.actions.SelectionObserver;

/** The model: its roots, selection and hierarchy. */

public class MerlinData
{
  /** The roots, in outline order. */

  public final List<Composite<ICompElement>> roots = new ArrayList<>();

  //----------------------------------------------------------------------------
  /** The selected objects. */

  public final Selection selection = new Selection();

  //----------------------------------------------------------------------------
  /** Finds where each object stands. */

  public final Hierarchy hierarchy = new Hierarchy();

  //----------------------------------------------------------------------------
  /** Keeps the model still while it is read. */

  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  //----------------------------------------------------------------------------
  /** Takes the read lock; endRead releases it. */

  public void beginRead()
  {
    // The lock is reentrant, so one thread may nest read sections.
    lock.readLock().lock();
  }

  //----------------------------------------------------------------------------
  /** Releases the read lock that beginRead took. */

  public void endRead()
  {
    lock.readLock().unlock();
  }

  //----------------------------------------------------------------------------
  /**
   * Reads an outline: a line that is not indented adds a root, and an indented
   * line adds an element to the last root.
   */

  public static MerlinData read(Path file) throws IOException
  {
    MerlinData md = new MerlinData();
    // Lines go in file order, so each indented line joins the root above it. An indented line
    // before any root makes get(-1) throw an index exception.
    for (String line : Files.readAllLines(file))
    {
      // Blank lines add nothing, even indented ones.
      if (line.isBlank())
      {
        continue;
      }
      Composite<ICompElement> comp = new Composite<>(line.trim());
      // Only the first character decides: "  Item 1" becomes element "Item 1" of the last root,
      // and deeper indents nest no further.
      if (Character.isWhitespace(line.charAt(0)))
      {
        md.roots.get(md.roots.size() - 1).getChildren().add(comp);
      }
      else
      {
        md.roots.add(comp);
      }
    }
    return md;
  }

  //----------------------------------------------------------------------------
  /** The selected objects, in selection order. */

  public static class Selection
  {
    /** The selected objects. */

    private final List<Object> objs = new ArrayList<>();

    //--------------------------------------------------------------------------
    /** Returns the selected objects of the type that the filter accepts, in order. */

    public <T> Collection<T> get(Class<T> type, Predicate<? super T> filter)
    {
      // The result is a new unmodifiable list, so later selection changes leave it as it is.
      return objs.stream().filter(type::isInstance).map(type::cast).filter(filter).toList();
    }

    //--------------------------------------------------------------------------
    /** Replaces the selection, and tells the observers what changed state. */

    public void set(Collection<?> newObjs)
    {
      // Those in just one of the old and new selection changed state.
      List<Object> changed = new ArrayList<>(objs);
      changed.addAll(newObjs);
      // For old [A, B] and new [B, C], changed starts as [A, B, B, C] and keeps [A, C].
      changed.removeIf(obj -> objs.contains(obj) && newObjs.contains(obj));
      // Cleared only after changed is worked out, since that step reads the old selection.
      objs.clear();
      objs.addAll(newObjs);
      // Observers are told after the swap, so they read the new selection.
      SelectionObserver.selectionChanged(changed);
    }
  }

  //----------------------------------------------------------------------------
  /** Places each object in the model. */

  public class Hierarchy
  {
    /** Returns the path from the model to the object: {md, root} or {md, root, obj}. */

    public Object[] getPath(Object obj)
    {
      for (Composite<ICompElement> root : roots)
      {
        // Identity test; a root is checked before its elements, so a root gets the shorter path.
        if (root == obj)
        {
          return new Object[] {MerlinData.this, root};
        }
        // Only direct elements are found: Item 3 under Group B gives {md, Group B, Item 3}.
        if (root.getChildren().contains(obj))
        {
          return new Object[] {MerlinData.this, root, obj};
        }
      }
      // Objects nested deeper, or outside the model, end here.
      throw new IllegalArgumentException(obj + " is not in the model");
    }
  }
}
