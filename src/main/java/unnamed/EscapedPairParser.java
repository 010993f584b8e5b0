/*
 * Decodes a compact string encoding of a name trie into an immutable map from names to
 * PublicSuffixType. Chunks are stored reversed; '!' or '?' mark a REGISTRY name, ':' or ',' a
 * PRIVATE one, and '&' a node with no entry. parseAll walks the top-level nodes, each with a fresh
 * stack, and parseSegment recurses into children.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class EscapedPairParser {
    public static final Joiner joiner = Joiner.on("");

    // Parses one node of the encoded trie and returns the number of characters consumed.
    public static int parseSegment(Deque stack, String in, int pos, ImmutableMap.Builder nameToValue) {
        int max = in.length();
        char c = '\0';

        int p;
        for (p = pos; p < max; ++p) {
            c = in.charAt(p);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
        }

        StringBuilder s;
        s = new StringBuilder(in.subSequence(pos, p));
        // The stack holds the chunks on the path from the root, and joining it top first yields
        // the full name, e.g. "moc&.elpmaxe??" gives "example.com" as REGISTRY while "com" gets no
        // entry.
        stack.push(s.reverse());
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String key = joiner.join(stack);
            if (key.length() > 0) {
                nameToValue.put(key, c == '!' || c == '?' ? PublicSuffixType.REGISTRY : PublicSuffixType.PRIVATE);
            }
        }

        ++p;
        // '?' and ',' close a node with no children; other delimiters keep reading children until
        // one stops on '?' or ',', which is then skipped.
        if (c != '?' && c != ',') {
            while (p < max) {
                int advance = parseSegment(stack, in, p, nameToValue);
                p += advance;
                if (in.charAt(p) == '?' || in.charAt(p) == ',') {
                    ++p;
                    break;
                }
            }
        }

        stack.pop();
        return p - pos;
    }

    public static ImmutableMap parseAll(CharSequence... strs) {
        String in = joiner.join(strs);
        ImmutableMap.Builder nameToValue = ImmutableMap.builder();
        int max = in.length();
        int pos = 0;

        while (pos < max) {
            ArrayDeque stack = Queues.newArrayDeque();
            pos += parseSegment(stack, in, pos, nameToValue);
        }

        // buildOrThrow fails if the same name is produced twice.
        return nameToValue.buildOrThrow();
    }
}
