/*
 * Holds one constant qualified name for other code to compare against or look up.
 */
package app.resolve;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Holds the qualified name kotlin.internal.PlatformDependent.
 */
public final class PlatformDependentNames {
    public static final FqName PLATFORM_DEPENDENT_PACKAGE =
            new FqName("kotlin.internal.PlatformDependent");
}
