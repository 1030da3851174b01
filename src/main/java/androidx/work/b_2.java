/*
 * Carries one mutable string that c_2's constructor copies into its h field.
 */
package androidx.work;

public final class b_2 {
    public String a;
}
