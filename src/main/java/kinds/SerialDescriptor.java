/*
 * Describes a serial shape: its kind and name, nullability and inline status, plus indexed
 * elements that each carry a string, a flag, annotations and a nested descriptor.
 */
package kinds;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {

	Kind getKind();

	int getSize();

	String getString(int arg);

	boolean isFlagSet(int arg);

	List<Annotation> getAnnotationsAt(int arg);

	SerialDescriptor getElementDescriptor(int arg);

	int indexOfString(String arg);

	List<Annotation> getAnnotations();

	boolean isInline();

	boolean isNullable();

	String getName();

}
