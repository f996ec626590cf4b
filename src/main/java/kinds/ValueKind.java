/*
 * Four stateless marker subclasses of Kind, each with one shared INSTANCE and no fields. Callers
 * tell them apart only by type.
 */
package kinds;

/**
 * Abstract, so only these four nested subclasses are declared here.
 */
public abstract class ValueKind extends Kind {

    // singleton kinds
    public static final class ValueKindA extends ValueKind {
        public static final ValueKindA INSTANCE = new ValueKindA();
    }

    public static final class ValueKindB extends ValueKind {
        public static final ValueKindB INSTANCE = new ValueKindB();
    }

    public static final class ValueKindC extends ValueKind {
        public static final ValueKindC INSTANCE = new ValueKindC();
    }

    public static final class ValueKindD extends ValueKind {
        public static final ValueKindD INSTANCE = new ValueKindD();
    }

}
