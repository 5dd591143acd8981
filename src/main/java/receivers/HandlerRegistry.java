/*
 * One-method interface that receives a logging.LogHandler as a session.
 */
package receivers;

public interface HandlerRegistry {
    void attachSession(logging.LogHandler session);
}
