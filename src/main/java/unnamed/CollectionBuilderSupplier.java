/*
 * Creates a new, empty collection builder or mutable collection on each get() call. The integer
 * kind fixed at construction picks which of eleven products is returned, so one Supplier class can
 * serve as many different factories.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class CollectionBuilderSupplier implements Supplier {
    /**
     * Values 0 to 9 each map to one product. Any other value, including a negative one, falls
     * through to an ImmutableTable builder.
     */
    public final int kind;

    public CollectionBuilderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ImmutableList.builder();
            case 1:
                return ImmutableRangeMap.builder();
            case 2:
                return ImmutableSet.builder();
            case 3:
                return ImmutableRangeSet.builder();
            case 4:
                // Kinds 4 and 8 return mutable, insertion-ordered collections rather than
                // builders, so they have no build() step.
                return LinkedHashMultiset.create();
            case 5:
                return new ImmutableMap.Builder<>();
            case 6:
                return ImmutableListMultimap.builder();
            case 7:
                return ImmutableSetMultimap.builder();
            case 8:
                return new LinkedHashMap<>();
            case 9:
                return new ImmutableBiMap.Builder<>();
            default:
                return new ImmutableTable.Builder<>();
        }
    }
}
