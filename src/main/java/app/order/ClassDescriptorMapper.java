/*
 * Maps any module to the class found in it under KnownNames.TARGET_CLASS, using one shared
 * stateless instance.
 */
package app.order;

import descriptors.ClassFinder;
import descriptors.ClassModel;
import descriptors.ModuleModel;

import names.KnownNames;

/**
 * Looks up one fixed class in the given module.
 */
public final class ClassDescriptorMapper implements ClassMapping {

    public static final ClassDescriptorMapper INSTANCE = new ClassDescriptorMapper();

    @Override
    public final ClassModel toClassDescriptor(ModuleModel descriptor) {
        return ClassFinder.find(descriptor, KnownNames.TARGET_CLASS);
    }

}
