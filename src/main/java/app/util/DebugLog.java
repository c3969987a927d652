package app.util;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class DebugLog {

    private static boolean enabled = true;
    private static boolean traceEnabled = false;
    /**
     * Full class name, used to skip this class's own stack frames when finding the caller.
     */
    private static String ownClassName = DebugLog.class.getName();
    private static ArrayList<String> ownMethodNames = new ArrayList<String>();

    static {
        // Any frame whose method shares a name with one here is skipped, even in another class, so
        // a caller method named logDebug is passed over.
        Method[] methods = DebugLog.class.getDeclaredMethods();
        for (Method method : methods)
            ownMethodNames.add(method.getName());
    }

    /**
     * Log.d wrapper that checks {@link #enabled} status
     */
    public static void logDebug(String tag, String msg) {
        // Output goes under the tag the caller passes.
        if (enabled) {
            Log.d(tag, formatWithCaller(msg));
        }
    }

    /**
     * Log.e wrapper that checks {@link #enabled} status
     */
    public static void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, formatWithCaller(msg));
        }
    }

    /**
     * Log.d wrapper that checks {@link #enabled} status and tags with the caller's class
     */
    public static void logDebugCaller(String msg) {
        if (enabled) {
            String[] split = splitWithCaller(msg);
            Log.d(split[0], split[1]);
        }
    }

    /**
     * Log.e wrapper that checks {@link #enabled} status and tags with the caller's class
     */
    public static void logErrorCaller(String msg) {
        if (enabled) {
            String[] split = splitWithCaller(msg);
            Log.e(split[0], split[1]);
        }
    }

    // Prefixes msg with class, method and line of the first caller outside this class.
    public static String formatWithCaller(String msg) {
        try {
            StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
            for (StackTraceElement e : stackTrace) {
                if (!ownClassName.equals(e.getClassName()) && !ownMethodNames.contains(e.getMethodName())) {
                    int index = e.getClassName().lastIndexOf(".")+1;
                    return e.getClassName().substring(index) + "->" + e.getMethodName() + "()" + ":" + e.getLineNumber() + "->" + msg;
                }
            }
        } catch (Exception e) {}

        // If no frame qualifies or the trace fails, the message is returned unchanged.
        return msg;
    }

    // Returns the caller's simple class name as tag and the message prefixed with method and line.
    public static String[] splitWithCaller(String msg) {
        try {
            StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
            for (StackTraceElement e : stackTrace) {
                if (!ownClassName.equals(e.getClassName()) && !ownMethodNames.contains(e.getMethodName())) {
                    int index = e.getClassName().lastIndexOf(".")+1;
                    return new String[]{e.getClassName().substring(index), e.getMethodName() + "()" + ":" + e.getLineNumber() + "->" + msg};
                }
            }
        } catch (Exception e) {}

        // Fallback tag when no caller frame can be found.
        return new String[]{ "universal tag", msg };
    }
}
