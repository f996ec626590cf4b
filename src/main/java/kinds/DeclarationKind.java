/*
 * Stateless marker subclasses of Kind, one for each sort of declaration, nine in all. Each nested
 * class holds a single shared INSTANCE and no fields, so callers tell them apart by type. Their
 * implicit constructors are public, so == against INSTANCE holds only for that shared object,
 * while instanceof matches any instance.
 */
package kinds;

public abstract class DeclarationKind extends Kind {

    // singleton kinds
    public static final class ClassKind extends DeclarationKind {
        /**
         * Created when ClassKind is first initialized, as with every INSTANCE below.
         */
        public static final ClassKind INSTANCE = new ClassKind();
    }

    public static final class InterfaceKind extends DeclarationKind {
        public static final InterfaceKind INSTANCE = new InterfaceKind();
    }

    public static final class ObjectKind extends DeclarationKind {
        public static final ObjectKind INSTANCE = new ObjectKind();
    }

    public static final class TypeAliasKind extends DeclarationKind {
        public static final TypeAliasKind INSTANCE = new TypeAliasKind();
    }

    public static final class PropertyKind extends DeclarationKind {
        public static final PropertyKind INSTANCE = new PropertyKind();
    }

    public static final class FunctionKind extends DeclarationKind {
        public static final FunctionKind INSTANCE = new FunctionKind();
    }

    public static final class ConstructorKind extends DeclarationKind {
        public static final ConstructorKind INSTANCE = new ConstructorKind();
    }

    public static final class EnumKind extends DeclarationKind {
        public static final EnumKind INSTANCE = new EnumKind();
    }

    /**
     * ParameterKind is the last of the nine.
     */
    public static final class ParameterKind extends DeclarationKind {
        public static final ParameterKind INSTANCE = new ParameterKind();
    }

}
