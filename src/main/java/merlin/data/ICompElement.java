package merlin.data;

import thunderheadeng.gui.IDomainObject;

/** Marks what a Composite holds. */

public interface ICompElement extends IDomainObject
{
}
