/*
 * Two stateless singleton subclasses of Kind under a common base; each exposes one shared INSTANCE
 * and carries no data.
 */
package kinds;

public abstract class SimpleKind extends Kind {

    // singleton kinds 
    public static final class PlainSimpleKind extends SimpleKind {
        public static final PlainSimpleKind INSTANCE = new PlainSimpleKind();
    }

    public static final class NestedSimpleKind extends SimpleKind {
        public static final NestedSimpleKind INSTANCE = new NestedSimpleKind();
    }

}
