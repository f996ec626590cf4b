/*
 * Holds one SingletonTarget, created when this class is first initialized.
 */
package app.holder;

public final class SingletonHolder {

	public static final SingletonTarget instance = new SingletonTarget();
}
