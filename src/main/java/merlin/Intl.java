/*
 * Gives back every text unchanged, since English is the only language.
 */
package merlin;

/** Gives the program's texts in the user's language. */

public class Intl
{
  /** Returns the text in the user's language: English alone, so as it is. */

  public static String intl(String text)
  {
    return text;
  }
}
