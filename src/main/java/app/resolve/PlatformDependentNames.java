package app.resolve;

import names.QualifiedName;

/**
 * Holds the qualified name kotlin.internal.PlatformDependent.
 */
public final class PlatformDependentNames {
    /**
     * Despite the constant's name, the value is the full name of a class, not a package.
     */
    public static final QualifiedName PLATFORM_DEPENDENT_PACKAGE =
            new QualifiedName("kotlin.internal.PlatformDependent");
}
