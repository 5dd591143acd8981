/*
 * Holds a public reference to a LogCore.
 */
package logging;

public class LogHandler {
    public LogCore core;
}
