/*
 * Static helpers that send null failures through Kotlin's Intrinsics, so Java callers throw the
 * same exception types and messages a Kotlin null check would; the private constructor keeps the
 * class uninstantiable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks the Java screens make, thrown as Kotlin's runtime throws them.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void throwParameterIsNullException(String parameterName) {
        // The literal null makes this call always throw, naming parameterName.
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
