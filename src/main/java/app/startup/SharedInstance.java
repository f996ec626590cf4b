/*
 * Lazily creates one shared instance with double-checked locking. The volatile field makes a fully
 * constructed object visible to threads that skip the lock.
 */
package app.startup;

public final class SharedInstance {
    public static volatile SharedInstance instance;

    public static SharedInstance getInstance() {
        if (instance == null) {
            synchronized (SharedInstance.class) {
                if (instance == null) {
                    instance = new SharedInstance();
                }
            }
        }
        return instance;
    }
}
