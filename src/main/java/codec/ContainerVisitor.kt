/*
 * Builds callable references for descriptor nodes, bound to the object held in container, and also
 * serves as a UPC-A encoder and a value provider over that same field. The constructor decides
 * what container holds: a DeclarationContainer, a list or DayKeys chosen by an int, or any object.
 * Each method casts container to the type it needs, so calling a method that does not match the
 * held object throws ClassCastException. Getter, setter, constructor and key-usage nodes become
 * FunctionRef, property nodes get a reference type chosen by receiver count and mutability, and
 * other node kinds yield null.
 */
package codec

import barcode.BarcodeWriter
import callables.DeclarationContainer
import callables.FunctionRef
import callables.MutablePropertyRef0
import callables.MutablePropertyRef1
import callables.MutablePropertyRef2
import callables.PropertyRef0
import callables.PropertyRef1
import callables.PropertyRef2
import callables.ReflectionError
import descriptors.ClassNode
import descriptors.ConstructorNode
import descriptors.GetterNode
import descriptors.KeyUsage
import descriptors.ModuleNode
import descriptors.NodeVisitor
import descriptors.PackageViewNode
import descriptors.PropertyNode
import descriptors.ReceiverNode
import descriptors.ScriptNode
import descriptors.SetterNode
import descriptors.TypeAliasNode
import descriptors.TypeParameterNode
import descriptors.ValueParameterNode
import grid.BitGrid
import loading.PackageProvider
import lookup.LookupOrigin
import n8.t_2
import o4.a_2
import provider.ValueProvider
import source.SourceClass
import java.util.AbstractMap

open class ContainerVisitor : BarcodeWriter, NodeVisitor<Any?, Unit>, ValueProvider {
    @JvmField
    var container: Any? = null

    /**
     * Constructor, getter and setter visits forward here, so all four produce a FunctionRef whose
     * owner is container.
     */
    override fun visitKeyUsage(descriptor: KeyUsage, data: Unit): Any? {
        return FunctionRef(container as DeclarationContainer,descriptor)

    }


    override fun visitValueParameter(descriptor: ValueParameterNode, p1: Unit): Any? = null

    override fun visitTypeAlias(descriptor: TypeAliasNode, p1: Unit): Any? = null

    override fun encode(text: String?, format: a_2?,width: Int,  height: Int,  hints: AbstractMap<*, *>?): BitGrid? {
        // UPC-A is encoded as EAN-13 with a leading zero, so "012345678905" becomes
        // "0012345678905". Any other format fails the require with IllegalArgumentException.
        require(format == a_2.UPC_A) { "Can only encode UPC-A, but got $format" }
        val upca = "0$text"
        return (container as DayKeys).encode(upca, a_2.EAN_13, width, height, hints)
    }


    override fun visitScript(descriptor: ScriptNode, p1: Unit): Any? = null

    override fun visitConstructor(descriptor: ConstructorNode, p1: Unit): Any? {
        return visitKeyUsage(descriptor, p1)
    }

    override fun visitGetter(descriptor: GetterNode, p1: Unit): Any? {
        return visitKeyUsage(descriptor, p1)
    }
    override fun visitModule(descriptor: ModuleNode,p1: Unit): Any?   = null
    override fun visitPackageView(descriptor: PackageViewNode, p1: Unit): Any? =  null

    override fun visitSetter(descriptor: SetterNode, p1: Unit): Any? {
        return  visitKeyUsage(descriptor, p1)
    }
    override fun visitClass(descriptor: ClassNode,  p1: Unit): Any?  = null
    override fun visitTypeParameter(descriptor: TypeParameterNode, p1: Unit ): Any?  = null
    override fun visitReceiver(data: Unit, descriptor: ReceiverNode):Any?  = null
    override fun get(): Any? = container
    constructor()

    /**
     * An argument of 1 gives an empty ArrayList. Any other value, such as 0, gives DayKeys(0),
     * which is the object encode needs.
     */
    constructor(i: Int) {
        container = when (i) {
            1 -> ArrayList<Any?>()
            else -> DayKeys(0)
        }
    }

    constructor(container: DeclarationContainer) {
        this.container  = container
    }

    constructor(unknownSuper: Any?) {
        container  = unknownSuper
    }

    /**
     * A member extension property has both receivers, so the count is 2 and a mutable one becomes
     * MutablePropertyRef2. A top-level val has neither, so it becomes PropertyRef0.
     */
    override fun visitProperty(descriptor: PropertyNode, data: Unit): Any? {
        // The number of receivers decides the arity of the created reference.
        val getterCount = (if (descriptor.dispatchReceiver() != null) 1 else 0) +
            (if (descriptor.extensionReceiver() != null) 1 else 0)

        val owner = container as DeclarationContainer
        if (descriptor.isMutable()) {
            return when (getterCount) {
                0 -> MutablePropertyRef0(owner, descriptor)
                1 -> MutablePropertyRef1(owner, descriptor)
                2 -> MutablePropertyRef2(owner, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        }
        return when (getterCount) {
            0 -> PropertyRef0(owner, descriptor)
            1 -> PropertyRef1(owner, descriptor)
            2 -> PropertyRef2(owner, descriptor)
            else -> throw ReflectionError("Unsupported property: $descriptor")
        }
    }

    /**
     * For Outer.Inner, Outer is resolved first by recursion and Inner is then looked up by name in
     * its member scope. The result is null if Outer is not found or the classifier is not a
     * ClassNode.
     */
    fun findClassNode(container: SourceClass): ClassNode? {
        val fqName = container.fqName()
        val parent = container.outerClass()
        if (parent != null) {
            // Nested classes are looked up in the scope of their outer class.
            val parentDescriptor = findClassNode(parent)
            var childClassifier: ClassNode? = null
            val childClassifier2 =
                (parentDescriptor?.memberScope()?.findClassifier(container.getName(), LookupOrigin.FROM_JAVA_LOADER))
            if (childClassifier2 is ClassNode) {
                childClassifier = childClassifier2
            }
            return childClassifier
        }
        // Top-level classes use this.container, not the parameter of the same name, and it must be
        // a PackageProvider. When t_2.c0 gives non-null for the packages of fqName's parent, its
        // class resolver resolves the class by name.
        return t_2.c0((this.container as PackageProvider).packagesFor(fqName.parent()))

            ?.let { it.components.classResolver.resolveClass(container.getName(), container) }

        }

}
