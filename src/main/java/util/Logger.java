/*
 * Writes progress messages of a run to the java.util.logging logger named after the source's class.
 */
package util;

/**
 * Progress messages.
 */
public class Logger
{
  public static void info(Object source, String msg)
  {
    java.util.logging.Logger.getLogger(source.getClass().getName()).info(msg);
  }
}
