/*
 * Implements one node of a persistent hash trie that maps keys to values. Each level picks a bit
 * position from the key's hash through FlutterCache.indexSegment and the current shift, which
 * grows by 5 per level up to 30. A node keeps inline key/value pairs at the front of content,
 * flagged in nodeMap, and child nodes at the back, flagged in dataMap; dataIndex and nodeIndex
 * turn a bit into an array position. get and containsKey only read, while create, put, remove and
 * withChild build new arrays rather than writing into the receiver's content, so unchanged
 * children are shared between versions. At the deepest level a clashing slot holds a collision
 * node with zero bitmaps whose content is a flat key/value list scanned in order.
 */
package unnamed;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class HashArrayNode {
    /**
     * Shared node with no content and both bitmaps zero, so every lookup on it misses.
     */
    public static final HashArrayNode EMPTY = new HashArrayNode(new Object[0], 0, 0, 0);
    /**
     * Bitmap of slots whose key/value pair sits inline in content; it is not final because
     * withChild overwrites it when a single-pair child takes its parent's place.
     */
    public int nodeMap;
    /**
     * Bitmap of slots that hold a child node, stored at the end of content.
     */
    public final int dataMap;
    /**
     * Inline pairs come first in ascending bit order, then children in descending bit order, so
     * the lowest-bit child is the last element; a collision node holds only pairs.
     */
    public final Object[] content;

    public HashArrayNode(Object[] content, int nodeMap, int dataMap, int tag) {
        this.nodeMap = nodeMap;
        this.dataMap = dataMap;
        this.content = content;
    }

    /**
     * Builds the smallest subtree holding two pairs whose hashes met at the same slot of the
     * parent. Example: if indexSegment gives 3 and 7 at this shift, the result is [key at 3, its
     * value, key at 7, its value] with bits 3 and 7 set in nodeMap; if both give 5, a child built
     * at shift + 5 goes under bit 5 of dataMap, and this repeats until the slots differ or the
     * shift passes 30.
     */
    public static HashArrayNode create(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2, int shift) {
        Object[] entries;
        // Past the deepest level there are no bits left to split on, so both pairs go into a
        // collision node with empty bitmaps.
        if (shift > 30) {
            return new HashArrayNode(new Object[]{key1, value1, key2, value2}, 0, 0, 0);
        }
        int index1 = FlutterCache.indexSegment(hash1, shift);
        int index2 = FlutterCache.indexSegment(hash2, shift);
        if(index1 != index2)
		{
			// Pairs must be ordered by bit because dataIndex locates a pair by counting the lower
			// bits.
			if (index1 < index2) {
                entries = new Object[]{key1, value1, key2, value2};
            } else {
                entries = new Object[]{key2, value2, key1, value1};
            }
            return new HashArrayNode(entries, (1 << index1) | (1 << index2), 0, 0);
        } else
		{
			HashArrayNode collision = create(hash1, key1, value1, hash2, key2, value2, shift + 5);
			return new HashArrayNode(new Object[]{collision}, 0, 1 << index1, 0);
		}
    }

	/**
	 * Walks the same path as get but only reports whether the key is present; Intrinsics.areEqual
	 * handles null keys as well as equals-based matches.
	 */
	public final boolean containsKey(int mask, int shift, Object obj) 
	{
		int bit = 1 << FlutterCache.indexSegment(mask, shift);
		int aBit = nodeMap & bit;
		Object[] entries = content;
		if (aBit != 0) {
			// An inline pair occupies this slot, and a slot holds one pair, so the key either
			// matches it or is absent.
			return Intrinsics.areEqual(obj, entries[dataIndex(bit)]);
		}
		// Neither bitmap has the bit set, so the slot is empty.
		if (bit != (dataMap & bit)) {
			return false;
		}
		Object childObject = entries[nodeIndex(bit)];
		HashArrayNode child = (HashArrayNode) childObject;
		// Shift 30 is the last level split by bits; above it the child is an ordinary node and the
		// walk recurses one level deeper.
		if (shift != 30) {
			return child.containsKey(mask, shift + 5, obj);
		}
		// at the deepest level the child holds colliding key/value pairs
		Object[] collisions = child.content;
		// Steps over the even indices 0, 2, 4 and so on, where the keys sit; for a 6-element list
		// first is 0, last is 4 and step is 2, and an empty list gives an empty progression that
		// returns false.
		IntProgression progression = RangesKt.step(RangesKt.until(0, collisions.length), 2);
		int first = progression.getFirst();
		int last = progression.getLast();
		int step = progression.getStep();
		if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
			while (true) {
				if (Intrinsics.areEqual(obj, collisions[first]))
				{
					break;
				}
				if (first == last) {
					return false;
				}
				first += step;
			}
		} else {
			return false;
		}
		return true;
	}

    /**
     * Counts the inline pairs at lower bits and doubles the count, since each pair takes two
     * slots. Example: nodeMap 0b10010 and bit 0b10000 give bitCount(0b01111 & 0b10010) = 1, so the
     * pair starts at index 2.
     */
    public final int dataIndex(int bit) {
        return Integer.bitCount((bit - 1) & this.nodeMap) * 2;
    }

    /**
     * Returns the value stored for key, or null when the key is absent; a stored null value also
     * comes back as null.
     */
    public final Object get(int hash, int shift, Object key) {
        int bit = 1 << FlutterCache.indexSegment(hash, shift);
        int nodes = this.nodeMap;
        Object[] entries = this.content;
        if ((nodes & bit) != 0) {
            int dataIndex = dataIndex(bit);
            if (Intrinsics.areEqual(key, entries[dataIndex])) {
                return entries[dataIndex + 1];
            }
            // Another key owns this slot, so this key is not in the trie.
            return null;
        } else if ((bit & this.dataMap) == 0) {
            return null;
        } else {
            int nodeIndex = nodeIndex(bit);
            Object childObject = entries[nodeIndex];
            HashArrayNode child = (HashArrayNode) childObject;
            if (shift != 30) {
                return child.get(hash, shift + 5, key);
            }
            // In the flat pair list each value sits right after its key, hence first + 1.
            Object[] collisions = child.content;
            IntProgression progression = RangesKt.step(RangesKt.until(0, collisions.length), 2);
            int first = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                while (true) {
                    if (Intrinsics.areEqual(key, collisions[first])) {
                        return collisions[first + 1];
                    }
                    if (first == last) {
                        return null;
                    }
                    first += step;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Children fill content from the end, with the lowest-bit child last. Example: content of
     * length 5 with dataMap 0b00100 and bit 0b00100 gives 4 - bitCount(0b00011 & 0b00100) = 4.
     */
    public final int nodeIndex(int bit) {
        return (this.content.length - 1) - Integer.bitCount((bit - 1) & this.dataMap);
    }

    /**
     * Returns null when the node would not change, otherwise a NodeUpdate holding the new node
     * together with 1 when a new key was added or 0 when an existing key got a new value. Values
     * are compared by reference, so putting the same object again copies nothing, while an equal
     * but distinct object still produces a new node.
     */
    public final NodeUpdate put(Object key, int hash, Object value, int shift) {
        NodeUpdate update;
        int bit = 1 << FlutterCache.indexSegment(hash, shift);
        int nodes = this.nodeMap;
        int data = this.dataMap;
        Object[] entries = this.content;
        if ((nodes & bit) != 0) {
            int dataIndex = dataIndex(bit);
            Object existingKey = entries[dataIndex];
            if (Intrinsics.areEqual(key, existingKey)) {
                int valueIndex = dataIndex + 1;
                Object existingValue = entries[valueIndex];
                if (value == existingValue) {
                    return null;
                }
                // The receiver's array is left as is, so earlier versions of the trie that share
                // this node keep their old value.
                Object[] copy = Arrays.copyOf(entries, entries.length);
                copy[valueIndex] = value;
                return new NodeUpdate(new HashArrayNode(copy, nodes, data, 0), 0);
            }
            // A different key owns this slot, so both pairs move into a new subtree one level
            // deeper and the slot changes from an inline pair to a child. Content shrinks by one,
            // losing two pair slots and gaining one child slot. The existing key's hash is
            // recomputed from hashCode, using 0 for a null key.
            int nextShift = shift + 5;
            HashArrayNode create = create(existingKey != null ? existingKey.hashCode() : 0, existingKey, entries[dataIndex + 1], hash, key, value, nextShift);
            int nodeIndex = nodeIndex(bit);
            int afterNode = nodeIndex + 1;
            // Example: content [k1,v1,k4,v4,c2] with nodeMap bits 1 and 4 and dataMap bit 2,
            // putting a new key at bit 4, gives dataIndex 2 and nodeIndex 3. merged becomes
            // [k1,v1,new,c2], with the new child at nodeIndex - 1 = 2, which matches nodeIndex
            // under the updated bitmaps.
            Object[] merged = new Object[entries.length - 1];
            ArraysKt.copyInto(entries, merged, 0, 0, dataIndex);
            // Moves everything from just past the old pair through the element at nodeIndex left
            // by two.
            ArraysKt.copyInto(entries, merged, dataIndex, dataIndex + 2, afterNode);
            merged[nodeIndex - 1] = create;
            // Children at lower bits sit after the new child and move left by only one.
            ArraysKt.copyInto(entries, merged, nodeIndex, afterNode, entries.length);
            return new NodeUpdate(new HashArrayNode(merged, nodes ^ bit, data | bit, 0), 1);
        } else if ((bit & data) == 0) {
			// Empty slot: the pair goes in at its ordered position and everything from there on
			// shifts right by two.
			int dataIndex = dataIndex(bit);
			Object[] expanded = new Object[entries.length + 2];
            ArraysKt.copyInto(entries, expanded, 0, 0, dataIndex);
            ArraysKt.copyInto(entries, expanded, dataIndex + 2, dataIndex, entries.length);
            expanded[dataIndex] = key;
            expanded[dataIndex + 1] = value;
            return new NodeUpdate(new HashArrayNode(expanded, nodes | bit, data, 0), 1);
        } else {
			int childIndex = nodeIndex(bit);
			Object childObject = entries[childIndex];
            HashArrayNode child = (HashArrayNode) childObject;
            // At the deepest level the child is a collision list, so it is updated here without
            // recursing.
            if (shift == 30) {
                Object[] collisions = child.content;
                IntProgression progression = RangesKt.step(RangesKt.until(0, collisions.length), 2);
                int first = progression.getFirst();
                int last = progression.getLast();
                int step = progression.getStep();
                search: {
                    if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                        while (true) {
                            if (Intrinsics.areEqual(key, collisions[first])) {
                                int valueIndex = first + 1;
                                // The same value object is already stored, so null is passed up
                                // and none of the ancestors are copied.
                                if (value == collisions[valueIndex]) {
                                    update = null;
                                    break search;
                                }
							    Object[] copy = Arrays.copyOf(collisions, collisions.length);
                                copy[valueIndex] = value;
                                update = new NodeUpdate(new HashArrayNode(copy, 0, 0, 0), 0);
                                break search;
                            }
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }

                    // The key is not in the list, so a new collision node is built with the pair
                    // added at the front; collision pairs are not kept in any hash order.
                    Object[] grown = new Object[collisions.length + 2];
                    ArraysKt.copyInto(collisions, grown, 0, 0, 0);
                    ArraysKt.copyInto(collisions, grown, 2, 0, collisions.length);
                    grown[0] = key;
                    grown[1] = value;
                    update = new NodeUpdate(new HashArrayNode(grown, 0, 0, 0), 1);
                }
            } else {
                update = child.put(key, hash, value, shift + 5);
            }
            // A null from below means nothing changed, so this node is kept as well.
            if (update == null) {
                return null;
            }
            // The same NodeUpdate object travels up every level; its node is swapped for the
            // rebuilt parent while the count set at the deepest level stays.
            update.node = withChild(childIndex, bit, (HashArrayNode) update.node);
            return update;
        }
    }

    /**
     * Returns this when the key is absent, so callers can detect no change by identity; returns
     * null when the node would become empty; otherwise returns a new node without the key.
     */
    public final HashArrayNode remove(int hash, int shift, Object key) {
        int bit = 1 << FlutterCache.indexSegment(hash, shift);
        int nodes = this.nodeMap;
        Object[] entries = this.content;
        if ((nodes & bit) != 0) {
            int dataIndex = dataIndex(bit);
            if (Intrinsics.areEqual(key, entries[dataIndex])) {
                // This pair was the node's whole content, so the node vanishes and the parent
                // drops its slot.
                if (entries.length == 2) {
                    return null;
                }
                Object[] shrunk = new Object[entries.length - 2];
                ArraysKt.copyInto(entries, shrunk, 0, 0, dataIndex);
                ArraysKt.copyInto(entries, shrunk, dataIndex, dataIndex + 2, entries.length);
                return new HashArrayNode(shrunk, this.nodeMap ^ bit, this.dataMap, 0);
            }
            // The slot holds a different key, so there is nothing to remove.
            return this;
        } else if ((bit & this.dataMap) == 0) {
            return this;
        } else {
            int nodeIndex = nodeIndex(bit);
            Object childObject = entries[nodeIndex];
            HashArrayNode child = (HashArrayNode) childObject;
            HashArrayNode removed;
            search: {
                // The collision list is scanned by key, and removing its last pair yields null.
                if (shift == 30) {
                    Object[] collisions = child.content;
                    IntProgression progression = RangesKt.step(RangesKt.until(0, collisions.length), 2);
                    int first = progression.getFirst();
                    int last = progression.getLast();
                    int step = progression.getStep();
                    if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                        while (true) {
                            if (Intrinsics.areEqual(key, collisions[first])) {
                                if (collisions.length == 2) {
                                    removed = null;
                                    break search;
                                }
                                Object[] remaining = new Object[collisions.length - 2];
                                ArraysKt.copyInto(collisions, remaining, 0, 0, first);
                                ArraysKt.copyInto(collisions, remaining, first, first + 2, collisions.length);
                                removed = new HashArrayNode(remaining, 0, 0, 0);
                                break search;
                            }
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }
                    // The key is not in the collision list, so the child is kept unchanged.
                    removed = child;
                } else {
                    removed = child.remove(hash, shift + 5, key);
                }
            }
			// The child vanished, so its slot is dropped; if it was this node's only element, this
			// node vanishes too.
			if (removed == null) {
                if (entries.length == 1) {
                    return null;
                }
                Object[] shrunk = new Object[entries.length - 1];
                ArraysKt.copyInto(entries, shrunk, 0, 0, nodeIndex);
                ArraysKt.copyInto(entries, shrunk, nodeIndex, nodeIndex + 1, entries.length);
                return new HashArrayNode(shrunk, this.nodeMap, this.dataMap ^ bit, 0);
            }
            // The identity check skips the rebuild when the child reported no change.
            return removed == child ? this : withChild(nodeIndex, bit, removed);
        }
    }

    /**
     * Returns a copy of this node with the child at index replaced, unless the new child holds
     * just one pair, in which case that pair is lifted into this node.
     */
    public final HashArrayNode withChild(int index, int bit, HashArrayNode hashArrayNode) {
        Object[] childEntries = hashArrayNode.content;
        // Length 2 with no child bit means exactly one pair, either inline or a one-pair collision
        // list.
        if (childEntries.length == 2 && hashArrayNode.dataMap == 0) {
            Object[] entries = this.content;
            // This node holds nothing but that child, so the child takes this node's place. Its
            // nodeMap is overwritten with this node's dataMap, which has only bit set, so the pair
            // is found at this level's slot. The child is changed in place, not copied.
            if (entries.length == 1) {
                hashArrayNode.nodeMap = this.dataMap;
                return hashArrayNode;
            }
            // a child holding a single entry is inlined into this node
            int dataIndex = dataIndex(bit);
            Object key = childEntries[0];
            Object value = childEntries[1];
            // Content grows by one: the child slot goes and two pair slots come. Elements after
            // the child move right by one first, then the range from dataIndex up to the child
            // moves right by two over the freed slots, so the overlapping copies lose nothing.
            // Example: [k1,v1,c4,c2] with c4 at index 2 and dataIndex 2 becomes [k1,v1,k,v,c2].
            Object[] copy = Arrays.copyOf(entries, entries.length + 1);
            ArraysKt.copyInto(copy, copy, index + 2, index + 1, entries.length);
            ArraysKt.copyInto(copy, copy, dataIndex + 2, dataIndex, index);
            copy[dataIndex] = key;
            copy[dataIndex + 1] = value;
            // bit was a child bit, so XOR sets it in nodeMap and clears it in dataMap.
            return new HashArrayNode(copy, this.nodeMap ^ bit, bit ^ this.dataMap, 0);
        }
        // Ordinary case: a shallow copy with the single child reference replaced.
        Object[] replaced = Arrays.copyOf(this.content, this.content.length);
        replaced[index] = hashArrayNode;
        return new HashArrayNode(replaced, this.nodeMap, this.dataMap, 0);
    }
}
