package thunderheadeng.gui;

/** Marks the objects of the model. */

public interface IDomainObject
{
}
