/*
 * Wraps a descriptor as an Iterable; each iterator() call starts a fresh ReadOnlyStringIterator at
 * index zero.
 */
package kinds;

import java.util.Iterator;

public final class StringIterable implements Iterable<String> {
	public final SerialDescriptor descriptor;

	public StringIterable(SerialDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	@Override
	public final Iterator<String> iterator() {
		return new ReadOnlyStringIterator(this.descriptor);
	}
}
