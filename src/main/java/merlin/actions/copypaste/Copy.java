package merlin.actions.copypaste;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.actions.AMerlinOp;
import merlin.actions.SelectionObserver;
import merlin.actions.UIHook;
import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.MerlinData;

import thunderheadeng.gui.IDomainObject;
import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;
import thunderheadeng.util.Predicates;

/**
 * Copies the current selection to the clipboard.
 */

public class Copy extends AMerlinOp implements IEventObserver
{
  //----------------------------------------------------------------------------
  /** The action's icon. */

  public static final Icon ICON;
  /**
   * This must stay above UI_HOOK, because static initializers run in textual order and UI_HOOK
   * needs ICON already set.
   */
  static
  {
    ICON = UIHook.loadIcon("thunderheadeng/gui/graphics/Copy16.gif");
  }

  //----------------------------------------------------------------------------
  /**
   * The UI hook for the action, which contains a prototype, its menu text,
   * and its icon.
   */

  public static final UIHook UI_HOOK = new UIHook
  (
    new Copy(),
    Intl.intl("&Copy...,C,Copy selected objects"),
    ICON
  );

  //----------------------------------------------------------------------------

  public Copy()
  {
    // Registers for selection changes of any object type, so the enabled state follows every
    // selection.
    SelectionObserver.add(this,Object.class);
    // Sets the initial enabled state, so MerlinApp.getApp() must already be usable when UI_HOOK
    // builds its prototype.
    update(null);
  }

  //----------------------------------------------------------------------------
  /**
   * Checks to see whether the indicated MerlinData's current selection can be
   * copied to the system clipboard.
   */

  public static boolean canCopy(MerlinData md)
  {
    Map<IDomainObject,String> objMap = getPasteMap(md);
    // Copy is enabled only if something is selected and at least one entry is not rejected by
    // Paste.
    return !objMap.isEmpty() && !objMap.entrySet().stream().allMatch(
      entry -> Paste.isUnsupported(entry.getKey(),entry.getValue()));
  }

  //----------------------------------------------------------------------------
  /**
   * Returns a map of selected objects and the class names of their corresponding
   * roots, or an empty map if nothing is selected.<p>
   *
   * If a selected object is itself a root of the MerlinData, its children are
   * added in its place.
   */

  public static Map<IDomainObject,String> getPasteMap(MerlinData md)
  {
    // LinkedHashMap keeps the selection order, and an object reached twice stays a single key.
    Map<IDomainObject,String> objMap = new LinkedHashMap<>();
    Collection<IDomainObject> rawObjs = md.selection.get(IDomainObject.class,Predicates.alwaysTrue());
    for (IDomainObject obj : rawObjs)
    {
      // The path starts with md, and element 1 is the root that holds the object.
      Object[] pathToObj = md.hierarchy.getPath(obj);
      assert pathToObj.length > 0 && pathToObj[0] == md;
      String mdRootClassName = pathToObj[1].getClass().getName();
      objMap.put(obj,mdRootClassName);
      // A path of length 2 means the object is itself a root, so its entry is replaced by all its
      // children, each tagged with that root's class.
      if (pathToObj.length == 2)
      {
        objMap.remove(obj);
        @SuppressWarnings("unchecked")
        Composite<ICompElement> mdRoot = (Composite) pathToObj[1];
        for (IDomainObject childObj : mdRoot.getChildren())
        {
          objMap.put(childObj,mdRootClassName);
        }
      }
    }
    return objMap;
  }

  //----------------------------------------------------------------------------

  /** {@inheritDoc} */
  @Override
  public void run(MerlinApp app, MerlinData md)
  {
    Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    // The read lock keeps the selection and hierarchy stable while the map is built, and finally
    // releases it even if setContents throws.
    md.beginRead();
    try
    {
      Map<IDomainObject,String> objMap = getPasteMap(md);
      PthCopyDataContainer data = new PthCopyDataContainer(objMap);
      systemClipboard.setContents(data,null);
    }
    finally
    {
      md.endRead();
    }
  }

  //----------------------------------------------------------------------------
  /** {@inheritDoc} */
  @Override
  public void update(Events events)
  {
    // The events are ignored, and the state is recomputed from the current data.
    MerlinData md = MerlinApp.getApp().getData();
    setEnabled(canCopy(md));
  }

  //----------------------------------------------------------------------------
}
