/*
 * A parsed piece of text: type 1 holds plain text, type 4 holds a nested SegmentList made by
 * re-parsing its text with spans skipped, and the parser builds type 5 for line breaks.
 */
package text.qqface;

import java.util.HashMap;

public final class Segment {
    public CharSequence text;
    public SegmentList content;
    public int type;

    public static Segment ofText(CharSequence charSequence) {
        Segment segment = new Segment();
        segment.type = 1;
        segment.text = charSequence;
        return segment;
    }

    public static Segment ofFace(CharSequence charSequence, QQFaceTextParser parser) {
        Segment segment = new Segment();
        segment.type = 4;
        HashMap sharedMap = QQFaceTextParser.sharedMap;
        // The face text is parsed over its whole length.
        segment.content = parser.parse(charSequence, charSequence.length(), true);
        return segment;
    }
}
