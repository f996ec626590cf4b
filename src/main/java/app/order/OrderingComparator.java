package app.order;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import sorting.RankedItem;

/**
 * Compares either class models by their qualified name or ranked items by
 * their rank, depending on the key given at construction.
 */
public final class OrderingComparator implements Comparator {
    public final int switchKey;

    public OrderingComparator(int key) {
        this.switchKey = key;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.switchKey) {
            // Orders by qualified name as a string; compareValues is used so missing values can
            // still be ordered.
            case 0: {
                return ComparisonsKt.compareValues(
                        DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) a).asString(),
                        DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) b).asString());
            }
            default: {
                RankedItem first = (RankedItem) a;
                RankedItem second = (RankedItem) b;
                // Subtracting ranks can overflow for values of opposite sign far apart, giving the
                // wrong sign.
                return first.rank - second.rank;
            }
        }
    }

}
