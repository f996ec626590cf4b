package app.resolve;

import descriptors.ClassModel;

import java.util.Collection;

import names.ClassIdentifier;
import names.QualifiedName;
import names.SimpleName;

/**
 * Resolves classes by identifier and lists the classes of a package.
 */
public interface ClassResolver {

    ClassModel resolveClass(ClassIdentifier id);

    /**
     * The returned collection may be empty when the package has no classes.
     */
    Collection<ClassModel> findClassesInPackage(QualifiedName fqName);

    /**
     * Decides visibility of the package name for the given simple name.
     */
    public boolean isVisibleFrom(QualifiedName fqName, SimpleName cause);

}
