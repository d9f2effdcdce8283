/*
 * Paints small white corner wedges at the right edge of tag rows after the rows are drawn, based
 * on which neighbouring rows ClassifyTagsAdapter reports as selected. If the adapter is of any
 * other type, nothing is drawn.
 */
package app.decoration3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.home_component.ui.fragment.classify_tags.adapter.ClassifyTagsAdapter

// 圆角修饰
class TagCornerDecoration : RecyclerView.ItemDecoration() {
    /**
     * 10 dp in pixels, used as both the width and the height of each wedge.
     */
    val cornerRadius = 10.intDpToPx.toFloat()
    val paint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter as? ClassifyTagsAdapter ?: return

        for (child in parent.children) {
            val position = parent.getChildAdapterPosition(child)

            // Rows with no bound adapter position, such as rows being removed, get no wedge.
            if (position == RecyclerView.NO_POSITION) continue

            val top = child.top.toFloat()
            // Right and bottom come from the child's width and height, so the bottom edge is taken
            // as top + height.
            val right = child.width.toFloat()
            val bottom = child.height.toFloat()

            val path = Path()
            // 检查是否需要上方圆角
            if (adapter.isItemSelected(position + 1)) {
                // With radius 30 and a row spanning y 100 to 200, the path starts at (right, 170),
                // curves to (right - 30, 200) and closes along the corner.
                path.moveTo(right, bottom + top - cornerRadius)
                path.quadTo(right, bottom + top, right - cornerRadius, bottom + top)
                path.lineTo(right, bottom + top)
                path.close()
                canvas.drawPath(path, paint)
            }

            // 检查是否需要下方圆角
            else if (adapter.isItemSelected(position - 1)) {
                path.moveTo(right - cornerRadius, top)
                path.quadTo(right, top, right, top + cornerRadius)
                path.lineTo(right, top)
                path.close()
                canvas.drawPath(path, paint)
            }
                // 最后一项被选中时，在其下方绘制圆角
            else {
                if (adapter.isItemSelected(position)) {
                    if (position == adapter.itemCount - 1) {
                        val bottomY = top + bottom
                        path.moveTo(right - cornerRadius, bottomY)
                        path.quadTo(right, bottomY, right, bottomY + cornerRadius)
                        path.lineTo(right, bottomY)
                        path.close()
                        canvas.drawPath(path, paint)
                    }
                }
            }
        }
    }
}
