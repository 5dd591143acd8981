/*
 * Shared table of the sixteen lowercase hexadecimal digits indexed by value, so chars[10] is 'a'.
 */
package util;

public final class CharArrays {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
