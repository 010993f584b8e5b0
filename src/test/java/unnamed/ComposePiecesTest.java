/*
 * Plain JUnit tests for Compose runtime internals: a persistent hash map node, slot trimming,
 * pending-operation scopes, a group iterator and a read-only list base. The map tests check that
 * put and remove return new nodes while older nodes keep their contents, and that sizes,
 * collisions and emptying behave as expected. Key lets each test choose hashes freely, so keys can
 * share top-level segments or collide fully. The slot and group tests build raw int and Object
 * arrays whose layouts the existing comments describe.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.Anchor;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The Compose runtime pieces. */
public class ComposePiecesTest {
    /** A key with a chosen hash, equal by name. */
    static final class Key {
        /**
         * Equality goes by name only, so a fresh Key with the same name finds an entry stored
         * under another instance.
         */
        final String name;
        /**
         * Returned as the hash unchanged, so tests decide which keys share segments or collide.
         */
        final int hash;

        Key(String name, int hash) {
            this.name = name;
            this.hash = hash;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

    /**
     * Inserts at shift 0 using the key's own hash and asserts the key was new (size grows by 1),
     * returning the new root.
     */
    private static HashArrayNode put(HashArrayNode node, Key key, Object value) {
        NodeUpdate update = node.put(key, key.hash, value, 0);
        assertEquals(1, update.sizeDelta);
        return update.node;
    }

    /**
     * Looks up from the top level, shift 0.
     */
    private static Object get(HashArrayNode node, Key key) {
        return node.get(key.hash, 0, key);
    }

    @Test
    public void persistentMapNodeGetsPutsAndRemovesWithoutChangingOldNodes() {
        Key a = new Key("a", 1);
        Key b = new Key("b", 2);
        // Same 5-bit segment as a at the top level, different one level down.
        Key c = new Key("c", 33);
        HashArrayNode one = put(HashArrayNode.EMPTY, a, "A");
        HashArrayNode two = put(one, b, "B");
        // 33 = 32 + 1: the low five bits are 1 like a's, and the next five are 1 against a's 0, so
        // a and c move into a child node.
        HashArrayNode three = put(two, c, "C");
        assertEquals("A", get(three, a));
        assertEquals("B", get(three, b));
        assertEquals("C", get(three, c));
        assertTrue(three.containsKey(c.hash, 0, new Key("c", 33)));
        // Hash 65 = 64 + 1 also falls in a's top-level segment, but no equal key exists there.
        assertFalse(three.containsKey(65, 0, new Key("d", 65)));
        // Older roots are untouched by later puts.
        assertNull(get(two, c));
        assertNull(get(one, b));
        assertNull(get(HashArrayNode.EMPTY, a));

        // An equal key replaces the value without growing the size; the old root still maps c to
        // "C".
        NodeUpdate replaced = three.put(new Key("c", 33), 33, "C2", 0);
        assertEquals(0, replaced.sizeDelta);
        assertEquals("C2", get(replaced.node, c));
        assertEquals("C", get(three, c));
        // Putting the value already stored returns null, which signals no change.
        assertNull(three.put(c, 33, "C", 0));

        // Removing c leaves a alone in its child, which moves back inline.
        HashArrayNode removed = three.remove(c.hash, 0, c);
        assertEquals(0, removed.dataMap);
        assertEquals("A", get(removed, a));
        assertNull(get(removed, c));
        assertEquals("C", get(three, c));
        // Removing an absent key returns the very same node.
        assertSame(removed, removed.remove(65, 0, new Key("d", 65)));
        // Removing the last two keys yields null for the empty map.
        assertNull(removed.remove(1, 0, a).remove(2, 0, b));
    }

    /**
     * Three keys with hash 7 end up in one collision node, where lookup falls back to equals.
     */
    @Test
    public void keysWithEqualHashesShareACollisionNode() {
        Key a = new Key("a", 7);
        Key b = new Key("b", 7);
        Key c = new Key("c", 7);
        HashArrayNode all = put(put(put(HashArrayNode.EMPTY, a, "A"), b, "B"), c, "C");
        assertEquals("A", get(all, a));
        assertEquals("B", get(all, new Key("b", 7)));
        assertEquals("C", get(all, c));
        assertNull(get(all, new Key("d", 7)));
        // Replacing a colliding key keeps the size.
        assertEquals(0, all.put(b, 7, "B2", 0).sizeDelta);

        HashArrayNode noB = all.remove(7, 0, b);
        assertNull(get(noB, b));
        assertEquals("B", get(all, b));
        // An absent key in the collision node returns the same node.
        assertSame(noB, noB.remove(7, 0, b));
        // The last key climbs back to the top level.
        HashArrayNode onlyC = noB.remove(7, 0, a);
        // With one key left, the node holds it inline as a key followed by its value.
        assertArrayEquals(new Object[] {c, "C"}, onlyC.content);
        assertEquals("C", get(onlyC, c));
        assertNull(onlyC.remove(7, 0, c));
    }

    /**
     * Trimming 3 slots from group 0 drops s2, trimmed and s4, and shifts group 1's slot start from
     * 5 to 5 - 3 = 2. The cursor moves from 4 to 1, and the dropped operation is detached so its
     * owner is flagged for cleanup.
     */
    @Test
    public void trimmingReleasesAndRemovesTheGroupsLastSlots() {
        // An owner whose events are always ignored; only its cleanup flag and its identity are
        // checked.
        PendingOperationOwner owner = new PendingOperationOwner() {
            @Override
            public ScheduleDecision handleEvent(PendingOperation scope, Object instance) {
                return null;
            }
        };
        PendingOperation kept = new PendingOperation(owner);
        PendingOperation trimmed = new PendingOperation(owner);
        // Group 0 holds slots 0..4, group 1 slots 5..6.
        SlotEditor writer = new SlotEditor(new int[] {10, 0, 0, 2, 0, 11, 0, 0, 1, 5},
                new Object[] {"s0", kept, "s2", trimmed, "s4", "t0", "t1"});
        writer.currentSlot = 4;
        GapCompactionStrategy.INSTANCE.compact(i -> 3, null, writer, null);
        assertArrayEquals(new Object[] {"s0", kept, "t0", "t1"}, writer.slotValues);
        assertEquals(2, writer.groups[9]);
        assertEquals(1, writer.currentSlot);
        assertNull(trimmed.owner);
        assertSame(owner, kept.owner);
        assertTrue(owner.needsCleanup);

        // A second trim on the same writer is refused, whether asked for 0 or 3 slots.
        assertThrows(IllegalStateException.class, () -> GapCompactionStrategy.INSTANCE.compact(i -> 0, null, writer, null));
        assertThrows(IllegalStateException.class, () -> GapCompactionStrategy.INSTANCE.compact(i -> 3, null, writer, null));
    }

    /**
     * A scope is active only while it has an anchor with a valid position; a position of
     * Integer.MIN_VALUE counts as inactive.
     */
    @Test
    public void scopeDispatchesToItsOwnerUntilDetached() {
        PendingOperationOwner owner = new PendingOperationOwner() {
            @Override
            public ScheduleDecision handleEvent(PendingOperation scope, Object instance) {
                return "now".equals(instance) ? ScheduleDecision.IMMINENT : null;
            }
        };
        PendingOperation scope = new PendingOperation(owner);
        assertFalse(scope.isActive());
        scope.pendingInfo = new Anchor(3);
        assertTrue(scope.isActive());
        assertEquals(ScheduleDecision.IMMINENT, scope.dispatch("now"));
        // A null answer from the owner is reported as IGNORED.
        assertEquals(ScheduleDecision.IGNORED, scope.dispatch("later"));
        scope.pendingInfo.position = Integer.MIN_VALUE;
        assertFalse(scope.isActive());

        scope.flags = 5;
        scope.setPendingFlag(true);
        // The pending flag is bit 32: 5 | 32 = 37, and clearing it gives back 5.
        assertEquals(37, scope.flags);
        scope.setPendingFlag(false);
        assertEquals(5, scope.flags);

        // Detaching marks the owner for cleanup and stops forwarding, so even "now" is ignored
        // afterwards.
        scope.detach();
        assertTrue(owner.needsCleanup);
        assertEquals(ScheduleDecision.IGNORED, scope.dispatch("now"));
    }

    @Test
    public void groupIteratorSkipsNestedGroupsAndFailsOnConcurrentWrites() {
        // Group 0 spans itself and group 1; group 2 stands alone.
        GroupTable table = new GroupTable(new int[] {0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0});
        table.version = 4;
        // Iterating groups 0 to 3 yields group 0, skips nested group 1 because group 0 spans it,
        // then yields group 2 tagged with the table version 4.
        ReadOnlyIterator groups = new ReadOnlyIterator(table, 0, 3);
        assertEquals(0, ((GroupHandle) groups.next()).group);
        GroupHandle last = (GroupHandle) groups.next();
        assertEquals(2, last.group);
        assertEquals(4, last.version);
        assertFalse(groups.hasNext());
        assertThrows(UnsupportedOperationException.class, groups::remove);

        ReadOnlyIterator stale = new ReadOnlyIterator(table, 0, 3);
        // Bumping the version after creation makes the next call fail; an active writer blocks
        // creating an iterator at all.
        table.version++;
        assertThrows(ConcurrentModificationException.class, stale::next);
        table.writerActive = true;
        assertThrows(ConcurrentModificationException.class, () -> new ReadOnlyIterator(table, 0, 3));
    }

    @Test
    public void readOnlyListFollowsTheListContractAndRefusesChanges() {
        Object[] items = {"a", null, "b", "a"};
        // Only get and getSize are supplied; equality, hashing, search, subList and the refusing
        // mutators all come from the base class.
        AbstractReadOnlyList list = new AbstractReadOnlyList() {
            @Override
            public Object get(int index) {
                return items[index];
            }

            @Override
            public int getSize() {
                return items.length;
            }
        };
        List<Object> same = Arrays.asList(items);
        assertTrue(list.equals(same));
        assertTrue(same.equals(list));
        assertFalse(list.equals(Arrays.asList("a", null, "b")));
        // A set with the same element is never equal to a list.
        assertFalse(list.equals(Set.of("a")));
        assertEquals(same.hashCode(), list.hashCode());
        assertEquals(0, list.indexOf("a"));
        assertEquals(3, list.lastIndexOf("a"));
        assertEquals(1, list.indexOf(null));
        assertEquals(-1, list.indexOf("z"));
        assertEquals(Arrays.asList(null, "b"), list.subList(1, 3));
        assertThrows(UnsupportedOperationException.class, () -> list.add(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
    }
}
