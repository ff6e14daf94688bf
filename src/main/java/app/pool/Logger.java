/*
 * Logging hooks whose public methods have empty bodies, so a call costs only the evaluation of its
 * arguments. DEBUG is read by nothing here.
 */
package app.pool;

/**
 * Static logging hooks that are switched off; every method does nothing.
 */
public final class Logger {
    private static final int MAX_TAG_LENGTH = 127;

    private static final boolean DEBUG = false;

    private Logger() {}

    public static void logDebug(String message){
    }

    public static void logInfo(String tag,Object message){
    }

    public static void logWarning(String tag,Object message,Object origin){
    }

    public static void logError(String methodName, Object url, Object message,
                          Object origin){
    }

    private static String truncateTag(String text) {
        // A tag longer than 127 characters is cut to its first 126; for example, a 130-character
        // tag becomes 126. Shorter tags are returned unchanged.
        return text.length() > MAX_TAG_LENGTH ? text.substring(0, MAX_TAG_LENGTH - 1) : text;
    }

    public static void logNothing(){

    }
}
