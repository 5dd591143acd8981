/*
 * Holds an executor service in a public mutable field.
 */
package logging;

import java.util.concurrent.ExecutorService;

public class LogController {
    public ExecutorService worker;
}
