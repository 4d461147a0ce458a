/*
 * Builds the main window around a MerlinData model and starts the program. main reads the model,
 * then makes the window on the Swing event thread. The constructor records itself as the running
 * app and fills a JTree with the roots and their direct elements. It feeds each tree selection
 * into the model's selection as the model objects themselves. The one Copy prototype action goes
 * both in the Edit menu and under the tree's copy key, so a single enabled state serves both.
 */
package merlin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import merlin.actions.copypaste.Copy;
import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.MerlinData;

/** The main window, and the start of the program. */

public class MerlinApp extends JFrame
{
  /** The running app, whose model the actions work on. */

  private static MerlinApp app;

  //----------------------------------------------------------------------------
  /** The model shown. */

  private final MerlinData md;

  //----------------------------------------------------------------------------
  /** Shows the model's roots and their elements in a tree, with an Edit menu. */

  public MerlinApp(MerlinData md)
  {
    super(Version.BASE_TITLE);
    // Set before Copy is first used, since its constructor reads the app's data.
    app = this;
    this.md = md;
    // The top node holds no object and is hidden below, so the roots look like the tree's top
    // level.
    DefaultMutableTreeNode top = new DefaultMutableTreeNode();
    for (Composite<ICompElement> root : md.roots)
    {
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(root);
      // Only the roots' direct elements get nodes, and the tree is built once here from the model
      // as it stands.
      root.getChildren().forEach(child -> node.add(new DefaultMutableTreeNode(child)));
      top.add(node);
    }
    JTree tree = new JTree(top);
    tree.setRootVisible(false);
    // With the top node hidden, these handles are what let the roots be expanded.
    tree.setShowsRootHandles(true);
    // No selection gives null paths, and so an empty selection.
    tree.addTreeSelectionListener(event -> md.selection.set(
      Stream.ofNullable(tree.getSelectionPaths()).flatMap(Arrays::stream)
        .map(path -> ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject()).toList()));
    // Ctrl+C in the tree runs Copy rather than Swing's own copy of the node text.
    tree.getActionMap().put("copy",Copy.UI_HOOK.prototype);
    JMenu edit = new JMenu(Intl.intl("Edit"));
    edit.add(Copy.UI_HOOK.prototype);
    setJMenuBar(new JMenuBar());
    getJMenuBar().add(edit);
    add(new JScrollPane(tree));
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(400,300);
  }

  //----------------------------------------------------------------------------
  /** Returns the running app. */

  public static MerlinApp getApp()
  {
    // Null until a MerlinApp has been made.
    return app;
  }

  //----------------------------------------------------------------------------
  /** Returns the model shown. */

  public MerlinData getData()
  {
    return md;
  }

  //----------------------------------------------------------------------------
  /** Reads the outline named by the first argument, or none, and shows the window. */

  public static void main(String[] args) throws IOException
  {
    // The file is read on the main thread, so a read error ends the program before any window
    // opens. With no argument the model is empty.
    MerlinData md = args.length > 0 ? MerlinData.read(Path.of(args[0])) : new MerlinData();
    SwingUtilities.invokeLater(() -> new MerlinApp(md).setVisible(true));
  }
}
