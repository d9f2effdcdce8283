/*
 * Lays out text labels left to right and starts a new row when the next label would pass the right
 * padding, with an 8 dp gap between labels and between rows. setLabels replaces every child and
 * records the items in labels in the same order. Styling from setLabelBackgroundDrawable and
 * setLabelTextColor applies to current children and is kept for labels made later. onMeasure and
 * onLayout walk the children with the same wrap rule, so the measured size matches where labels
 * are placed.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * A row-wrapping group of text labels (tags, search words). Each label is a TextView holding its
 * item; a click reports that item to the listener.
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Click on a label, with the label's item. */
    interface OnLabelDataClickListener {
        fun onLabelClick(t: Any?)
    }

    private var clickListener: ((Any?) -> Unit)? = null

    /**
     * 8 dp in pixels, for example 24 px at density 3.
     */
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()

    /** The items now shown, in order. */
    val labels = ArrayList<Any?>()

    /**
     * Each string is its own text, and every label is enabled.
     */
    fun setLabels(list: List<String>) = setLabels(list, { it }, { _, _ -> true })

    /**
     * Shows one label a item: its text from [labelName]; [labelEnable] (item, position) false
     * shows it disabled.
     */
    fun <T> setLabels(list: List<T>, labelName: (T) -> String, labelEnable: (T, Int) -> Boolean) {
        // Clearing first means a repeat call shows only the new list. Each click lambda captures
        // its item, not its index.
        removeAllViews()
        labels.clear()
        list.forEachIndexed { index, item ->
            labels.add(item)
            val label = TextView(context)
            label.text = labelName(item)
            label.isEnabled = labelEnable(item, index)
            // Each label gets its own mutated copy from the constant state, so a state change on
            // one label does not alter a drawable shared by all. A drawable without a constant
            // state leaves the label's default background.
            labelBackground?.let { label.background = it.constantState?.newDrawable()?.mutate() }
            labelTextColor?.let { label.setTextColor(it) }
            label.setOnClickListener { clickListener?.invoke(item) }
            addView(label)
        }
    }

    fun <T> setItems(list: List<T>, labelName: (T) -> String) = setLabels(list, labelName, { _, _ -> true })

    private var labelBackground: Drawable? = null
    private var labelTextColor: Int? = null

    /** The background of every label, those shown and those set later. */
    fun setLabelBackgroundDrawable(drawable: Drawable?) {
        labelBackground = drawable
        for (i in 0 until childCount) {
            // Each child gets the same kind of per-label copy, and null removes the backgrounds.
            getChildAt(i).background = drawable?.constantState?.newDrawable()?.mutate()
        }
    }

    /** The text colour of every label, those shown and those set later. */
    fun setLabelTextColor(color: Int) {
        labelTextColor = color
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(color)
        }
    }

    fun setOnLabelClickListener(listener: (Any?) -> Unit) {
        clickListener = listener
    }

    fun setOnLabelClickListener(listener: OnLabelDataClickListener) {
        // The bound method reference keeps a single function field for both listener forms.
        clickListener = listener::onLabelClick
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an UNSPECIFIED width the wrap test below never fires, so measuring treats all
        // labels as one row and the width as their total.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test puts a label wider than the row on a row of its own instead of
            // leaving an empty row before it.
            if (!unbounded && x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // The trailing gap is not counted. For example, two 100 px labels with 24 px spacing
            // give x 248 and widest 224.
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        val width = resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec)
        // y already sums each finished row and its gap, so adding the last row's height gives the
        // total content height.
        val height = resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // This is the same wrap test as onMeasure, with x counted from paddingLeft and the
            // limit being the view's width less its right padding.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
