/*
 * Decides whether a point falls inside a range running from startLine/startOffset to
 * endLine/endOffset. Lines are numbered from 1 and each line step in y is view.n + view.m pixels
 * below the top padding. All four bounds start at -1, so they must be set before hitTest.
 */
package text.qqface;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public final class QQFaceHitTester {
    public int endLine;
    public int endOffset;
    public int startLine;
    public int startOffset;
    public final QMUIQQFaceView view;

    public QQFaceHitTester(QMUIQQFaceView view) {
        this.view = view;
        this.startOffset = -1;
        this.endOffset = -1;
        this.startLine = -1;
        this.endLine = -1;
    }

    public final boolean hitTest(int offset, int y) {
        boolean hit = true;
        QMUIQQFaceView faceView = this.view;
        int paddingTop = faceView.getPaddingTop();
        if (this.startLine > 1) {
            // With startLine 3, n 20 and m 4, the range's top is paddingTop + 48.
            paddingTop += (faceView.n + faceView.m) * (this.startLine - 1);
        }
        int bottom = faceView.getPaddingTop() + ((this.endLine - 1) * (faceView.n + faceView.m)) + faceView.n;
        if (y < paddingTop || y > bottom) {
            return false;
        }
        if (this.startLine == this.endLine) {
            if (offset < this.startOffset || offset > this.endOffset) {
                hit = false;
            }
            return hit;
        } else if (y <= paddingTop + faceView.n || y >= bottom - faceView.n) {
            if (y <= paddingTop + faceView.n) {
                return offset >= this.startOffset;
            } else if (offset > this.endOffset) {
                hit = false;
            }
            return hit;
        } else if (this.endLine - this.startLine == 1) {
            if (offset < this.startOffset || offset > this.endOffset) {
                hit = false;
            }
            return hit;
        } else {
            // On a range of three or more lines, a y between the first and last lines hits at any
            // offset.
            return true;
        }
    }
}
