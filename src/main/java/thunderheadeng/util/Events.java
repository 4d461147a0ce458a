package thunderheadeng.util;

import java.util.ArrayList;

/** A batch of events, each element the object that an event concerns. */

public class Events extends ArrayList<Object>
{
}
