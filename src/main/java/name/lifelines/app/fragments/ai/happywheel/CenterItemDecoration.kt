package name.lifelines.app.fragments.ai.happywheel

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * itemSpacing is applied as pixels; only estimatedItemHeight is scaled by density.
 */
internal class CenterItemDecoration(
    private val itemSpacing: Int = 16,
    private val estimatedItemHeight: Int = 150
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        if (itemCount == 0) return

        // Конвертируем dp в пиксели
        val density = parent.context.resources.displayMetrics.density
        val estimatedHeightPx = (estimatedItemHeight * density).toInt()

        // Расстояние между элементами (половина для каждого)
        outRect.top = itemSpacing / 2
        outRect.bottom = itemSpacing / 2

        // Для первого элемента добавляем отступ сверху для центрирования
        if (position == 0) {
            // Lets the first item rest centred: parent 1000 px, 150 dp at density 2 is 300 px,
            // giving 500 - 150 = 350 px, never below half the spacing.
            val centerOffset = parent.height / 2 - estimatedHeightPx / 2
            outRect.top = maxOf(centerOffset, itemSpacing / 2)
        }

        // Для последнего элемента добавляем отступ снизу для центрирования
        if (position == itemCount - 1) {
            val centerOffset = parent.height / 2 - estimatedHeightPx / 2
            outRect.bottom = maxOf(centerOffset, itemSpacing / 2)
        }
    }
}
