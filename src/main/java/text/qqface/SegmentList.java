/*
 * Ordered segments from one parse; start is always 0 and limit is the clamped end the parser
 * compares on cache hits.
 */
package text.qqface;

import java.util.ArrayList;

public final class SegmentList {
    public final int limit;
    public final ArrayList segments;
    public final int start;

    public SegmentList(int limit) {
        this.start = 0;
        this.limit = limit;
        this.segments = new ArrayList();
    }

    public final void addSegment(Segment segment) {
        int type = segment.type;
        this.segments.add(segment);
    }
}
