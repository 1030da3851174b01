/*
 * Splits a CharSequence into a SegmentList of text, face and line-break segments. Unless skipSpans
 * is set, SegmentSpan spans of a Spannable are sorted by start and each becomes a face segment
 * whose content is parsed again with spans skipped. Other characters are scanned for '[' ... ']'
 * runs and checked through the faceManager calls, and each newline adds a type 5 segment. Lists
 * for text without spans are kept in an LruCache and reused when the requested length matches.
 */
package text.qqface;

import android.text.Spannable;
import android.util.LruCache;

import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager;

import java.util.Arrays;
import java.util.HashMap;

import span.SegmentSpan;
import util.ClipboardUtil;

public final class QQFaceTextParser {
    public static final HashMap sharedMap;
    public static final ClipboardUtil defaultPool;
    /**
     * Keyed by the CharSequence itself, so hits depend on its equals and hashCode; holds up to 30
     * entries.
     */
    public final LruCache cache;
    public final IQMUIQQFaceManager faceManager;

    static {
        sharedMap = new HashMap(4);
        defaultPool = new ClipboardUtil(25);
    }

    public QQFaceTextParser(ClipboardUtil faceManager) {
        this.faceManager = faceManager;
        this.cache = new LruCache(30);
    }

    public final SegmentList parse(CharSequence charSequence, int end, boolean skipSpans) {
        SegmentList segmentList = null;

        int[] spanRanges;
        boolean hasSpans = false;
        if (org.chromium.support_lib_boundary.util.a_2.y0(charSequence)) {
            return null;
        }
        // Empty text and a non-positive end are rejected before any parsing.
        if (charSequence.length() <= 0) {
            throw new IllegalArgumentException("start must >= 0 and < text.length");
        } else if (end <= 0) {
            throw new IllegalArgumentException("end must > start");
        } else {
            // The end is clamped to the text: length 10 with end 25 scans 10 characters, with end
            // 4 scans 4.
            int length = charSequence.length();
            if (end <= length) {
                length = end;
            }
            SegmentSpan[] spans = null;
            int[] ranges = null;
            if (!skipSpans && (charSequence instanceof Spannable)) {
                Spannable spannable = (Spannable) charSequence;
                spans = spannable.getSpans(0, charSequence.length() - 1, SegmentSpan.class);
                // Sorting by start lets the loop consume spans strictly left to right.
                Arrays.sort(spans, new SpanStartComparator(spannable));
                if (spans.length > 0) {
                    hasSpans = true;
                }
                if (hasSpans) {
                    // Start/end pairs are flattened: spans at [2,5) and [8,10) give {2, 5, 8, 10}.
                    ranges = new int[(spans.length * 2)];
                    for (int i = 0; i < spans.length; i++) {
                        ranges[i * 2] = spannable.getSpanStart(spans[i]);
                        ranges[(i * 2) + 1] = spannable.getSpanEnd(spans[i]);
                    }
                }
                spanRanges = ranges;
            } else {
                spanRanges = null;
            }
            segmentList = (SegmentList) this.cache.get(charSequence);
            // A cached list is reused only when no spans were found and its limit equals the
            // clamped length.
            if (!hasSpans && segmentList != null && segmentList.start == 0 && length == segmentList.limit) {
                return segmentList;
            }

            int textLength = charSequence.length();
            int spanIndex;
            int spanStart;
            int spanEnd;
            if (spans != null && spans.length > 0) {
                spanStart = spanRanges[0];
                spanEnd = spanRanges[1];
                spanIndex = 0;
            } else {
                spanIndex = -1;
                // With no spans the MAX_VALUE sentinel can never equal index, since index stays
                // below length.
                spanStart = Integer.MAX_VALUE;
                spanEnd = Integer.MAX_VALUE;
            }
            SegmentList result = new SegmentList(length);
            int index = 0;
            int segmentStart = 0;
            boolean inTheMiddleBracket = false;
            while (index < length) {
                // At a span start, pending text is flushed, the span becomes a face segment and
                // scanning jumps to the span's end.
                if (index == spanStart) {
                    if (index - segmentStart > 0) {
                        if (inTheMiddleBracket) {
                            segmentStart--;
                            inTheMiddleBracket = false;
                        }
                        result.addSegment(Segment.ofText(charSequence.subSequence(segmentStart, index)));
                    }
                    CharSequence spanText = charSequence.subSequence(spanStart, spanEnd);
                    result.addSegment(Segment.ofFace(spanText, this));
                    spanIndex++;
                    // After the last span the sentinels return, so the loop goes back to plain
                    // character scanning.
                    if (spanIndex >= spans.length) {
                        segmentStart = spanEnd;
                        index = spanEnd;
                        spanStart = Integer.MAX_VALUE;
                        spanEnd = Integer.MAX_VALUE;
                    } else {
                        index = spanEnd;
                        segmentStart = spanEnd;
                        spanStart = spanRanges[spanIndex * 2];
                        spanEnd = spanRanges[(spanIndex * 2) + 1];
                    }
                    continue;
                }
                char charAt = charSequence.charAt(index);
                // A '[' flushes the text before it and opens a bracket run starting at this index.
                if (charAt == '[') {
                    if (index - segmentStart > 0) {
                        result.addSegment(Segment.ofText(charSequence.subSequence(segmentStart, index)));
                    }
                    segmentStart = index;
                    inTheMiddleBracket = true;
                    index++;
                } else if (charAt == ']' && inTheMiddleBracket) {
                    index++;
                    if (index - segmentStart > 0) {
                        charSequence.subSequence(segmentStart, index).toString();
                        this.faceManager.h();
                        this.faceManager.u();
                    }
                    inTheMiddleBracket = false;
                } else if (charAt == '\n') {
                    inTheMiddleBracket = false;
                    if (index - segmentStart > 0) {
                        result.addSegment(Segment.ofText(charSequence.subSequence(segmentStart, index)));
                    }
                    Segment lineBreak = new Segment();
                    lineBreak.type = 5;
                    result.addSegment(lineBreak);
                    index++;
                    segmentStart = index;
                } else {
                    // Inside a bracket only the first characters are skipped without a lookup
                    if (!inTheMiddleBracket || index - segmentStart > 8) {
                        // The run is abandoned past 8 characters: with '[' at 0, index 9 gives 9 -
                        // 0 > 8.
                        inTheMiddleBracket = false;
                        this.faceManager.n();
                        int charCount = Character.charCount(Character.codePointAt(charSequence, index));
                        this.faceManager.j();
                        if (charCount < length) {
                            Character.codePointAt(charSequence, charCount);
                            this.faceManager.e();
                        }
                    }
                    index++;
                }
            }
            // Any text after the last flushed point becomes a final text segment.
            if (segmentStart < length) {
                result.addSegment(Segment.ofText(charSequence.subSequence(segmentStart, textLength)));
            }
            // Only parses that looked for spans and found none are cached, so nested face parses
            // are never cached.
            if (!hasSpans && !skipSpans) {
                this.cache.put(charSequence, result);
            }
            return result;
        }
    }
}
