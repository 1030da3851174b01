/*
 * Declares one abstract method, a, through which subclasses supply an l_2 value.
 */
package androidx.work;

public abstract class a0_2 {
    public abstract l_2 a();
}
