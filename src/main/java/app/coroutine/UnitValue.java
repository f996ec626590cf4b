/*
 * Singleton unit value whose toString returns "kotlin.Unit".
 */
package app.coroutine;

public final class UnitValue {

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

    public static final UnitValue INSTANCE = new UnitValue();
}
