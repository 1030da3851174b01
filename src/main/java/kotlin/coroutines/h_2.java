package kotlin.coroutines;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks, called from the Java files. Robolectric loads the kotlin package outside its
 * sandbox, so nothing here may touch the app's or kotlinx's classes.
 */
public final class h_2 {
    public static void o(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }


}
