package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.orientation.DividerOrientation
import com.gardania.browser.ext.AppHelper

/**
 * Spaces a RecyclerView's items: in VERTICAL orientation a line of the set size (px) and colour
 * under each row (also above the first when includeEdge is set); in GRID orientation a gap of the
 * grid spacing (dp) between cells.
 */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.VERTICAL
    // Transparent until setColor: a spacing with no colour set paints nothing.
    private val paint = Paint().apply { color = Color.TRANSPARENT }
    private var size = 0
    private var gridSpacing = 0
    var includeEdge = false

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setSize(size: Int) {
        this.size = size
    }

    /** 1 (RecyclerView.VERTICAL) is the line under each row. */
    fun setOrientation(orientation: Int) {
        if (orientation == RecyclerView.VERTICAL) this.orientation = DividerOrientation.VERTICAL
    }

    fun setGridLayoutSpacing(spacing: Int) {
        gridSpacing = AppHelper.dp2px(spacing)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == DividerOrientation.GRID) {
            // Half the spacing on every side, so neighbouring cells are a whole spacing apart.
            outRect.set(gridSpacing / 2, gridSpacing / 2, gridSpacing / 2, gridSpacing / 2)
        } else {
            outRect.set(0, if (includeEdge && parent.getChildAdapterPosition(view) == 0) size else 0, 0, size)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == DividerOrientation.GRID) {
            return
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}
