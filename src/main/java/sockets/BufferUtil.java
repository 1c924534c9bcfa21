/*
 * Low-level helpers over a ChunkBuffer, a ring of linked Chunk segments whose readable bytes lie
 * between pos and limit. rangeEquals compares bytes across segment boundaries, readLine consumes
 * one line ending in \n or \r\n, and selectPrefix matches the buffered bytes against a trie of
 * options without consuming any of them.
 */
package sockets;

import stream.Chunk;
import stream.ChunkBuffer;
import stream.SelectOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class BufferUtil {

    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);
    public static final long[] EMPTY_LONGS = new long[0];

    /**
     * Compares bytes[bytesOffset, bytesLimit) with the data from segmentPos onward, following next
     * links when a segment runs out; the caller must ensure that enough bytes remain buffered.
     */
    public static final boolean rangeEquals(Chunk segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        int limit = segment.limit;
        byte[] data = segment.data;

        for (int i = bytesOffset; i < bytesLimit; i++) {
            // Hitting limit moves to the next segment's pos, so a range split across segments is
            // still compared byte by byte.
            if (segmentPos == limit) {
                segment = segment.next;
                Intrinsics.checkNotNull(segment);

                data = segment.data;
                segmentPos = segment.pos;
                limit = segment.limit;
            }

            if (data[segmentPos] != bytes[i]) return false;
            segmentPos++;
        }

        return true;
    }

    // Reads up to the newline at newlineIndex, dropping a preceding '\r' as well.
    public static final String readLine(ChunkBuffer source, long newlineIndex) {
        String stringResult;
        // At index 0 there is no room for a preceding \r, so only the \n is skipped.
        if (newlineIndex > 0) {
            long offset = newlineIndex - 1;
            // Example: for "ab\r\n", newlineIndex is 3 and byte 2 is 13, so "ab" is read and both
            // \r and \n are skipped.
            if (source.byteAt(offset) == 13) {
                stringResult = source.readString(offset, Charsets.UTF_8);
                source.skip(2);
                return stringResult;
            }
        }
        stringResult = source.readString(newlineIndex, Charsets.UTF_8);
        source.skip(1);

        return stringResult;
    }

    // Walks the options trie over the buffered bytes. Returns the matched option index, -1 if none
    // matches, or -2 when selectTruncated is set and the buffer ends before a decision is reached.
    public static final int selectPrefix(ChunkBuffer source, SelectOptions options, boolean selectTruncated) {
        Chunk head = source.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }

        byte[] data = head.data;
        int dataPos = head.pos;
        int dataLimit = head.limit;

        // The trie is a flat int array in which each node starts with a scan/select word followed
        // by a prefix index that is -1 when no option ends there.
        int[] trie = options.trie;
        Chunk segment = head;
        int prefixIndex = -1;
        int triePos = 0;

        navigate:
        while (true) {
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            // Remembers the longest option matched so far, so a later mismatch still returns it.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }

            // segment becomes null once the walk wraps back to head, meaning every buffered byte
            // has been used.
            if (segment == null) {
                break;
            }

            int nextDataPos;
            int nextStep;

            if (scanOrSelect < 0) {
                // Scan node: the following bytes must match in sequence.
                int trieLimit = scanOrSelect * -1 + triePos;
                while (true) {
                    nextDataPos = dataPos + 1;
                    int b = data[dataPos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (b != trie[triePos]) {
                        return prefixIndex;
                    }

                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextDataPos == dataLimit) {
                        segment = segment.next;
                        nextDataPos = segment.pos;
                        data = segment.data;
                        dataLimit = segment.limit;
                        // Wrapping to head means the buffer is used up: an unfinished scan is
                        // truncated, while a finished one still reads its next step.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }

                    dataPos = nextDataPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select node: pick the branch matching the next byte.
                nextDataPos = dataPos + 1;
                int b = data[dataPos] & 0xff;
                // A select node with n branches lists n bytes, followed by n next-step words at
                // the same offsets.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }

                    if (b == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextDataPos == dataLimit) {
                            segment = segment.next;
                            nextDataPos = segment.pos;
                            data = segment.data;
                            dataLimit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }

            // A non-negative step is a final option index; a negative step -k continues at trie
            // position k, so -12 jumps to index 12.
            if (nextStep >= 0) return nextStep;

            triePos = -nextStep;
            dataPos = nextDataPos;
        }

        // Reached only through a break, when data ran out before the trie reached a decision.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
