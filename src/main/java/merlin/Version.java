package merlin;

import java.util.StringTokenizer;

/** Provides constant information about the Merlin version. */

public class Version
{
  //----------------------------------------------------------------------------
  /** The officially branded name. */

  public static final String NAME = "Pathfinder";

  //----------------------------------------------------------------------------
  /**
   * The complete display name for the current build, including the first part
   * of the revision and the bitness.  Built from NAME and REVISION.
   */

  public static final String FULL_NAME;

  //----------------------------------------------------------------------------
  /**
   * The base title of the MerlinApp window.
   */

  public static final String BASE_TITLE;

  //----------------------------------------------------------------------------
  /**
   * The bitness of the build, such as "x86" or "x64".  NOTE: This is the bitness
   * of the app, not the OS.
   */

  public static final String BITS = is64Bit() ? "x64" : "x86";

  //----------------------------------------------------------------------------
  /**
   * The numeric version string for the current build, in the 'YYYY.X.DDDD'
   * format.
   */

  public static final String REVISION = "2020.1.0219";

  //----------------------------------------------------------------------------
  /**
   * The license manager's version number.
   */

  public static final String LM_VERSION = "2020.02";

  //----------------------------------------------------------------------------

  static
  {
    // Only the first dot-separated field of REVISION is shown, so "2020.1.0219" gives "Pathfinder
    // 2020 x64" on a 64-bit JVM and "Pathfinder 2020" on a 32-bit one.
    StringTokenizer tok = new StringTokenizer(REVISION, ".");
    // Checked only when assertions are enabled; with fewer than one token, nextToken would throw
    // during class initialization.
    assert tok.countTokens() >= 2;
    String version = tok.nextToken();
    FULL_NAME = String.format("%s %s%s", NAME, version, is64Bit() ? " x64" : "");
    BASE_TITLE = FULL_NAME;
  }

  //----------------------------------------------------------------------------
  /**
  Returns true if the JVM architecture for this app is 64 bits.  Note that this is
  based on the JVM architecture, not on the OS.  If the data model property is not
  available, the JVM name is checked instead.
  */

  public static boolean is64Bit()
  {
    // This property is not set by every JVM, so null is passed as the default to detect its
    // absence.
    String bits = System.getProperty("sun.arch.data.model", null);
    if (bits == null)
    {
      // Fallback that treats any VM name containing "64" as 64-bit.
      return System.getProperty("java.vm.name").toLowerCase().indexOf("64") >= 0;
    }
    // Any value other than "64", such as "32" or "unknown", counts as 32-bit.
    return bits.equals("64");
  }

  //----------------------------------------------------------------------------
}
