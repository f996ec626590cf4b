/*
 * Supplies reusable FindState scratch objects from a fixed pool of four slots. prepareFindState
 * hands out a pooled state, or a new one if the pool is empty. getMethodsAndRelease copies out the
 * found methods, clears the state and returns it to the first empty slot, or drops it when all
 * slots are full. METHOD_CACHE is a concurrent map from a class to its method list.
 */
package app.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberMethodFinder {
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    private static final int POOL_SIZE = 4;
    public static final FindState[] FIND_STATE_POOL = new FindState[POOL_SIZE];


    public static ArrayList<SubscriberMethod> getMethodsAndRelease(FindState findState) {
        // The methods are copied before clearing, because the state's own list is reused by the
        // next caller.
        ArrayList<SubscriberMethod> subscriberMethods = new ArrayList<>(findState.subscriberMethods);
        findState.subscriberMethods.clear();
        findState.anyMethodByEventType.clear();
        findState.subscriberClassByMethodKey.clear();
        findState.methodKeyBuilder.setLength(0);
        findState.subscriberClass = null;
        findState.skipSuperClasses = false;
        // When all four slots are occupied, the loop finds no null slot and the cleared state is
        // simply not kept.
        synchronized (FIND_STATE_POOL) {
            for (int i = 0; i < POOL_SIZE; i++) {
                if (FIND_STATE_POOL[i] == null) {
                    FIND_STATE_POOL[i] = findState;
                    break;
                }
            }
        }
        return subscriberMethods;
    }

    public static FindState prepareFindState() {
        synchronized (FIND_STATE_POOL) {
            for (int i = 0; i < POOL_SIZE; i++) {
                FindState state = FIND_STATE_POOL[i];
                if (state != null) {
                    // Clearing the slot before returning means two callers never receive the same
                    // state.
                    FIND_STATE_POOL[i] = null;
                    return state;
                }
            }
        }
        return new FindState();
    }

    public static final class FindState {
        public final ArrayList<SubscriberMethod> subscriberMethods = new ArrayList<>();
        /**
         * Map from event type to a per-type value; it is cleared on release along with the other
         * scratch fields.
         */
        public final HashMap<Class, Object> anyMethodByEventType = new HashMap<>();
        public final HashMap<String, Class> subscriberClassByMethodKey = new HashMap<>();
        public final StringBuilder methodKeyBuilder = new StringBuilder(128);

        public Class<?> subscriberClass;
        public boolean skipSuperClasses;

        /**
         * Keeps one method per name and event type across a class hierarchy, and reports whether
         * the given method should be added.
         */
        public final boolean checkAdd(Class eventType, Method method) {
            StringBuilder methodKeyBuilder = this.methodKeyBuilder;
            methodKeyBuilder.setLength(0);
            // The key is the method name, a '>' and the event type name, for example
            // onEvent>app.Msg.
            String methodKey = methodKeyBuilder.append(method.getName()).append('>').append(eventType.getName()).toString();
            Class methodClass = method.getDeclaringClass();
            Class methodClassOld = subscriberClassByMethodKey.put(methodKey, methodClass);
            // Example: Child is stored first, then Parent's onEvent>app.Msg arrives.
            // Child.isAssignableFrom(Parent) is false, so Child is put back and Parent's method is
            // rejected. In the reverse order the call returns true.
            if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
                // Only add if not already found in a sub class
                return true;
            } else {
                // Revert the put, old class is further down the class hierarchy
                subscriberClassByMethodKey.put(methodKey, methodClassOld);
            }
            return false;
        }


    }

}
