/*
 * Measures the time since it was created; toString gives it in milliseconds.
 */
package util;

/**
 * A running stopwatch.
 */
public class Timer
{
  private final long start = System.nanoTime();

  public String toString()
  {
    return (System.nanoTime() - start) / 1000000 + " ms";
  }
}
