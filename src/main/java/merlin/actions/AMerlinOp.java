/*
 * Base for the program's Swing actions: each one ignores the event and runs its work on the model
 * of the most recently made MerlinApp.
 */
package merlin.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import merlin.MerlinApp;
import merlin.data.MerlinData;

/** An action of the program, run on the app's model. */

public abstract class AMerlinOp extends AbstractAction
{
  /** Does the action's work on the model. */

  public abstract void run(MerlinApp app, MerlinData md);

  //----------------------------------------------------------------------------
  /** Runs the action on the running app's model. */

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // The event is never read, so callers may pass null.
    MerlinApp app = MerlinApp.getApp();
    run(app,app.getData());
  }
}
