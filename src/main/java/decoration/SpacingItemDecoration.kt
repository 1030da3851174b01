package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.orientation.DividerOrientation
import org.chromium.support_lib_boundary.util.a_2

/**
 * Spaces a RecyclerView's items: in VERTICAL orientation a line of the set size (px) and colour
 * under each row; in GRID orientation a gap of the grid spacing (dp) between cells.
 */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.VERTICAL
    private val paint = Paint()
    private var size = 0
    private var gridSpacing = 0

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun setGridLayoutSpacing(spacing: Int) {
        gridSpacing = a_2.I(spacing)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == DividerOrientation.GRID) {
            // Half the spacing on every side, so neighbouring cells are a whole spacing apart.
            outRect.set(gridSpacing / 2, gridSpacing / 2, gridSpacing / 2, gridSpacing / 2)
        } else {
            outRect.set(0, 0, 0, size)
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
