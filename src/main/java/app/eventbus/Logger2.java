/*
 * Logging interface with two implementations: one forwards to Android's Log under the tag
 * EventBus, mapping java.util.logging levels to Android priorities, and the other prints to
 * standard output. androidPresent is set once, when the class loads, to record whether
 * android.util.Log can be loaded.
 */
package app.eventbus;

import android.util.Log;

import java.util.logging.Level;

public interface Logger2 {

    void log(Level level, String string, Throwable th);

    void log(Level level, String string);

    /**
     * Passes all messages to {@link Log}.
     */
    final class AndroidLogger implements Logger2 {
        public static final boolean androidPresent;

        static {
            boolean android;
            try {
                Class.forName("android.util.Log");
                android = true;
            } catch (ClassNotFoundException ex) {
                android = false;
            }
            androidPresent = android;
        }

        /**
         * Maps ranges of Level.intValue: below FINE gives VERBOSE, FINE up to INFO gives DEBUG,
         * INFO up to WARNING gives INFO, WARNING up to SEVERE gives WARN, and SEVERE or above
         * gives ERROR. Example: CONFIG is 700, which is below INFO at 800 but not below FINE at
         * 500, so it maps to DEBUG.
         */
        public static int toAndroidPriority(Level level) {
            int value = level.intValue();
            if (value < Level.INFO.intValue()) {
                return value < Level.FINE.intValue() ?
                        android.util.Log.VERBOSE : android.util.Log.DEBUG;
            } else if (value < Level.WARNING.intValue()) {
                return android.util.Log.INFO;
            } else if (value < Level.SEVERE.intValue()) {
                return android.util.Log.WARN;
            } else {
                return android.util.Log.ERROR;
            }
        }

        @Override
        public void log(Level level, String string, Throwable th) {
            // Level.OFF suppresses output; otherwise the stack trace of th is appended to the
            // message after a newline.
            if (level != Level.OFF) {
                String message = string + "\n" + Log.getStackTraceString(th);
                Log.println(toAndroidPriority(level), "EventBus", message);
            }
        }

        @Override
        public void log(Level level, String string) {
            if (level != Level.OFF) {
                Log.println(toAndroidPriority(level), "EventBus", string);
            }
        }

    }

    final class SystemOutLogger implements Logger2 {

        @Override
        public void log(Level level, String string, Throwable th) {
            // Unlike the Android variant, this prints every level, including OFF, and writes the
            // stack trace after the message line.
            System.out.println("[" + level + "] " + string);
            th.printStackTrace(System.out);
        }

        @Override
        public void log(Level level, String string) {
            System.out.println("[" + level + "] " + string);
        }
    }

}
