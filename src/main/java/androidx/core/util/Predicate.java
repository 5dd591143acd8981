/*
 * Defines a one-argument boolean test with default and, or and negate combinators and static
 * factories. not(p) delegates to p.negate(). The static helpers a to e evaluate equality,
 * negation, either-of, null and both-of checks against a single argument.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import androidx.core.content.d;

import java.util.Objects;

@SuppressLint("UnknownNullness")
public interface Predicate<T> {

    /**
     * Calls equals on obj, so obj must be non-null or a NullPointerException is thrown.
     */
    static boolean a(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    static boolean b(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    /**
     * Short-circuits, so predicate2 is never evaluated when predicate already accepts obj.
     */
    static boolean c(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) || predicate2.test(obj);
    }

    static boolean d(Object obj) {
        return Objects.isNull(obj);
    }

    /**
     * Short-circuits, so predicate2 runs only when predicate accepted obj.
     */
    static boolean e(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) && predicate2.test(obj);
    }

    @SuppressLint("MissingNullability")
    static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") final Object obj) {
        return obj == null ? new d(11) : new c(obj, 0);
    }

    @SuppressLint("MissingNullability")
    static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> p) {
        // A null p fails at composition time with NullPointerException, not later at test time.
        Objects.requireNonNull(p);
        return (Predicate<T>) p.negate();
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> and(@SuppressLint("MissingNullability") Predicate<? super T> p) {
        // Rejects a null p before building the combined predicate.
        Objects.requireNonNull(p);
        return new b_2(this, p, 1);
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> negate() {
        return new c(this, 1);
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> or(@SuppressLint("MissingNullability") Predicate<? super T> p) {
        // Same null rule as and, so both combinators fail fast on a missing operand.
        Objects.requireNonNull(p);
        return new b_2(this, p, 0);
    }

    boolean test(T t);
}
