package app.order;

import app.barcode.AztecWriter;

import descriptors.ClassModel;

import descriptorutil.DescriptorNames;

import java.util.Comparator;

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
            // Orders by qualified name as a string; compareNullable is used so missing values can
            // still be ordered.
            case 0: {
                return AztecWriter.compareNullable(
                        DescriptorNames.qualifiedNameOf((ClassModel) a).asString(),
                        DescriptorNames.qualifiedNameOf((ClassModel) b).asString());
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
