/*
 * Declares twelve static h_2.e values, each tying one Proto*Options or ProtoMessageType default
 * instance to a value type, and registers all of them on a registry. Being static final, they are
 * built once when the class initializes, so every call to registerAllExtensions passes the same
 * objects. Those made with h_2.c are typed as lists of ProtoExtension. The two made with h_2.d are
 * typed as a single Integer or Kind and take one more argument before the integer.
 */
package app.extensions;

import ja.ProtoEnumValueOptions;
import ja.ProtoExtension;
import ja.ProtoFieldOptions;
import ja.ProtoFileOptions;
import ja.ProtoMessageOptions;
import ja.ProtoMessageType;
import ja.ProtoMethodOptions;
import ja.ProtoOneofOptions;
import ja.ProtoServiceOptions;
import ja.ProtoTypeOptions;

import java.util.List;

import pa.f_2;
import pa.h_2;
import pa.x_2;

public final class ProtoExtensions {
	
    /**
     * Only this value and methodKindExtension are typed as single values rather than lists; both
     * pass 151, while most list-typed values pass 150.
     */
    public static final h_2.e<ProtoEnumValueOptions, Integer> enumValueExtension = h_2.d(ProtoEnumValueOptions.defaultInstance, 0, null, 151, x_2.INT32, Integer.class);
    public static final h_2.e<ProtoMessageType, List<ProtoExtension>> messageTypeExtension = h_2.c(ProtoMessageType.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoTypeOptions, List<ProtoExtension>> typeExtension = h_2.c(ProtoTypeOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoFieldOptions, List<ProtoExtension>> fieldExtension = h_2.c(ProtoFieldOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoMethodOptions, List<ProtoExtension>> methodExtension = h_2.c(ProtoMethodOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    /**
     * methodExtension, methodExtension152 and methodExtension153 share the ProtoMethodOptions
     * container and the ProtoExtension element type; only the integer argument, 150, 152 or 153,
     * differs among them.
     */
    public static final h_2.e<ProtoMethodOptions, List<ProtoExtension>> methodExtension152 = h_2.c(ProtoMethodOptions.defaultInstance, ProtoExtension.defaultInstance, 152, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoMethodOptions, List<ProtoExtension>> methodExtension153 = h_2.c(ProtoMethodOptions.defaultInstance, ProtoExtension.defaultInstance, 153, x_2.MESSAGE, ProtoExtension.class);
    /**
     * Also on ProtoMethodOptions, but with 151 and a single ProtoExtension.Builder.Kind value,
     * passing Kind's default instance twice.
     */
    public static final h_2.e<ProtoMethodOptions, ProtoExtension.Builder.Kind> methodKindExtension = h_2.d(ProtoMethodOptions.defaultInstance, ProtoExtension.Builder.Kind.defaultInstance, ProtoExtension.Builder.Kind.defaultInstance, 151, x_2.MESSAGE, ProtoExtension.Builder.Kind.class);
    public static final h_2.e<ProtoMessageOptions, List<ProtoExtension>> messageExtension = h_2.c(ProtoMessageOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoServiceOptions, List<ProtoExtension>> serviceExtension = h_2.c(ProtoServiceOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoFileOptions, List<ProtoExtension>> fileExtension = h_2.c(ProtoFileOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);
    public static final h_2.e<ProtoOneofOptions, List<ProtoExtension>> oneofExtension = h_2.c(ProtoOneofOptions.defaultInstance, ProtoExtension.defaultInstance, 150, x_2.MESSAGE, ProtoExtension.class);

    /**
     * Passes each of the twelve fields to extensionRegistry.a in declaration order.
     */
    public static void registerAllExtensions(f_2 extensionRegistry) {
        extensionRegistry.a(enumValueExtension);
        extensionRegistry.a(messageTypeExtension);
        extensionRegistry.a(typeExtension);
        extensionRegistry.a(fieldExtension);
        extensionRegistry.a(methodExtension);
        extensionRegistry.a(methodExtension152);
        extensionRegistry.a(methodExtension153);
        extensionRegistry.a(methodKindExtension);
        extensionRegistry.a(messageExtension);
        extensionRegistry.a(serviceExtension);
        extensionRegistry.a(fileExtension);
        extensionRegistry.a(oneofExtension);
    }
}
