/*
 * Holds two untyped public fields, first and second.
 */
package pool;

public class PoolEntry {
    public Object first;
    public Object second;
}
