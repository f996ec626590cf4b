// Stand-in for a library item with an int rank that app/order/OrderingComparator sorts (its library is not in the tree).
package sorting;

public class RankedItem {
    public int rank;
}
