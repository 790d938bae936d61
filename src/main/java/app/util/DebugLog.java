/*
 * Debug output for conditions the library tolerates but a developer may want to see.
 */
package app.util;

import java.util.logging.Logger;

public final class DebugLog
{
    private static final Logger LOG = Logger.getLogger("app");

    private DebugLog()
    {
    }

    public static void log(Object message)
    {
        LOG.fine(String.valueOf(message));
    }
}
