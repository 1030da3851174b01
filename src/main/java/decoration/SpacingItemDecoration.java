package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider for a list: spacing pixels after every row but the last (below it, or right of it
 * for a horizontal list), filled with color; includeEdge also puts it before the first row and
 * after the last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int spacing;
    private int orientation = RecyclerView.VERTICAL;
    public boolean includeEdge;

    public SpacingItemDecoration(Context context) {
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public static void setSpacing(SpacingItemDecoration decoration, int spacing) {
        decoration.setSpacing(spacing);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDividerColor(int color) {
        setColor(color);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = includeEdge && position == 0 ? spacing : 0;
        int after = includeEdge || position < state.getItemCount() - 1 ? spacing : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                if (orientation == RecyclerView.VERTICAL) {
                    canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + spacing, paint);
                } else {
                    canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom(), paint);
                }
            }
        }
    }
}
