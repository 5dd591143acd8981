/*
 * Holds a LogController reference and a start time in public fields.
 */
package logging;

public class LogCore {
    public LogController controller;
    public long startTime;
}
