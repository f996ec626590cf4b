package app.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Resolves classes by identifier and lists the classes of a package.
 */
public interface ClassResolver {

    ClassDescriptor resolveClass(ClassId id);

    /**
     * The returned collection may be empty when the package has no classes.
     */
    Collection<ClassDescriptor> findClassesInPackage(FqName fqName);

    /**
     * Decides visibility of the package name for the given simple name.
     */
    public boolean isVisibleFrom(FqName fqName, Name cause);

}
