/*
 * Orders span objects by their start offset in the given Spannable, ascending. Equal starts
 * compare as 0, and since Arrays.sort on objects is stable, such spans keep their getSpans order.
 */
package text.qqface;

import android.text.Spannable;

import java.util.Comparator;

public final class SpanStartComparator implements Comparator {
    public final Spannable text;

    public SpanStartComparator(Spannable text) {
        this.text = text;
    }

    @Override
    public int compare(Object first, Object second) {
        android.support.v4.media.c_2.s(first);
        android.support.v4.media.c_2.s(second);
        int spanStart = this.text.getSpanStart(first);
        int otherSpanStart = this.text.getSpanStart(second);
        if (spanStart > otherSpanStart) {
            return 1;
        }
        return spanStart == otherSpanStart ? 0 : -1;
    }
}
