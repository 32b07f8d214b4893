/*
 * Arranges a container's children into stacked form rows. Each child finds its row through its own
 * parent-data mark or an inherited row element, and the rows are gathered into a tree of nested
 * groups. That tree is then flattened into an ordered list with summed indents. One pass routine
 * both measures and places, and layoutContainer runs it twice: once to measure, once to give
 * leftover height to resizable rows. Per-child marks are kept in a weak map between layouts.
 */
package com.intellij.platform.compose.swing.components

import com.intellij.ui.dsl.builder.components.DslLabel
import com.intellij.ui.dsl.gridLayout.GridLayout
import java.awt.Component
import java.awt.Container
import java.awt.Dimension
import java.util.WeakHashMap
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.text.BadLocationException
import org.jetbrains.compose.swing.layout.parentData
import org.jetbrains.compose.swing.layout.parentLayoutElements

/**
 * Returns the trimmed document text of the label, or null if it is absent, empty or unreadable.
 */
internal fun DslLabel.getPlainText(): String? {
  val document = getDocument() ?: return null
  return try {
    // Reads the whole document, from offset 0 to its length; text of only whitespace trims to
    // empty and becomes null.
    document.getText(0, document.getLength())?.trim()?.let {
      if (it.length > 0) it else null
    }
  }
  catch (_: BadLocationException) {
    null
  }
}

/**
 * Lays FormPanel's rows out top to bottom from the marks of its children.
 */
internal class FormGridLayout : GridLayout() {
  /**
   * Weakly keyed by child, so an entry goes away once its child is otherwise unreachable; placing
   * uses these entries to update accessible descriptions.
   */
  private val marks = WeakHashMap<Component, FormChildMarks>()

  /**
   * Preferred and minimum size are the same measurement, and no child is moved.
   */
  override fun preferredLayoutSize(parent: Container): Dimension = pass(parent, null)
  override fun minimumLayoutSize(parent: Container): Dimension = pass(parent, null)
  override fun layoutContainer(parent: Container) {
    val rows = rows(parent)
    // Measures first, then hands the unused height to resizable rows; height 300 with rows needing
    // 240 and two resizable rows gives each row 30 extra pixels.
    pass(parent, parent.height - pass(parent, null, rows).height, rows)
  }

  private fun rows(parent: Container) = mutableListOf<Pair<FormRowContent, Int>>().also { flatten(collect(parent), 0, it) }

  private fun collect(parent: Container): FormGroupContent {
    val groups = HashMap<FormGroupToken?, FormGroupContent>()
    // Creates a group on first request and appends it to its parent's items, recursing upward, so
    // groups and rows follow the order their first child appears in.
    fun group(token: FormGroupToken?): FormGroupContent = groups[token] ?: FormGroupContent(token?.indent ?: 0).also {
      groups[token] = it
      if (token != null) group(token.parent).items += it
    }
    val root = group(null)
    val rows = HashMap<FormRowToken, FormRowContent>()
    for (child in parent.components) {
      val childMarks = marks.getOrPut(child) { FormChildMarks() }
      val mark = child.parentData as? FormMark
      childMarks.mark = mark
      childMarks.row = when (mark) {
        is FormRowMark -> mark
        is FormCommentMark -> mark.row
        else -> child.parentLayoutElements.firstNotNullOfOrNull { (it as? FormRowElement)?.row }
      }
      // Children with no row are skipped, though their marks were still recorded above.
      val rowMark = childMarks.row ?: continue
      val row = rows.getOrPut(rowMark.token) {
        // Indent, resizability and gaps come from the first child seen for this token; later
        // children with the same token only add content.
        FormRowContent(rowMark.indent, rowMark.resizable, rowMark.topGap, rowMark.bottomGap).also { group(rowMark.group).items += it }
      }
      // Each cast requires the child's type to match its mark and throws otherwise.
      when (mark) {
        is FormRowMark -> row.label = child as JLabel
        is FormCommentMark -> row.comment = child as DslLabel
        is FormCellMark -> row.cells += FormCellContent(child as JComponent, mark.fillWidth, mark.smallGapAfter)
        null -> row.cells += FormCellContent(child as JComponent, false, false)
      }
    }
    return root
  }

  private fun flatten(group: FormGroupContent, indent: Int, rows: MutableList<Pair<FormRowContent, Int>>) {
    for (item in group.items) {
      when (item) {
        is FormGroupContent -> flatten(item, indent + item.indent, rows)
        is FormRowContent -> rows += item to indent + item.indent
      }
    }
  }

  /** Places the children when [freeHeight] is given, and returns the size that the rows take. */
  private fun pass(parent: Container, freeHeight: Int?, rows: List<Pair<FormRowContent, Int>> = rows(parent)): Dimension {
    val place = freeHeight != null
    val insets = parent.insets
    // Shared label column: labels 80 and 100 wide give 112, so every labelled row's cells start at
    // the same x.
    val labelWidth = rows.maxOfOrNull { (row, _) -> row.label?.let { it.preferredSize.width + GAP } ?: 0 } ?: 0
    val resizableRows = rows.count { it.first.resizable }
    // Integer share with the remainder dropped, so 61 pixels over two rows gives 30 each, and
    // negative space gives nothing.
    val extra = if (freeHeight != null && resizableRows > 0) maxOf(0, freeHeight) / resizableRows else 0
    var width = 0
    var y = insets.top
    rows.forEach { (row, indent) ->
      y += row.topGap?.size ?: 0
      val cellsHeight = row.cells.maxOfOrNull { it.component.preferredSize.height } ?: 0
      val rowHeight = maxOf(row.label?.preferredSize?.height ?: 0, cellsHeight) + if (row.resizable) extra else 0
      val rowX = insets.left + indent * INDENT
      row.label?.let { label ->
        val size = label.preferredSize
        if (place) label.setBounds(rowX, y + (rowHeight - size.height) / 2, size.width, size.height)
      }
      val cellsX = if (row.label != null) rowX + labelWidth else rowX
      var x = cellsX
      for (cell in row.cells) {
        val size = cell.component.preferredSize
        val minimum = if (respectMinimumSize) cell.component.minimumSize.width else 0
        // Fill cells stretch to the right inner edge only while placing, never below their
        // preferred or minimum width; measuring uses preferred width.
        val cellWidth = if (cell.fill && place) maxOf(size.width, minimum, parent.width - insets.right - x) else size.width
        val cellHeight = if (row.resizable) rowHeight else size.height
        if (place) cell.component.setBounds(x, y + (rowHeight - cellHeight) / 2, cellWidth, cellHeight)
        x += cellWidth
        // Width ends at the cell's right edge, before its trailing gap.
        width = maxOf(width, x)
        x += if (cell.smallGapAfter) SMALL_GAP else GAP
        if (place) marks[cell.component]?.updateAccessibleContextDescription(cell.component, row.comment)
      }
      y += rowHeight
      // A comment sits below its row, aligned with the cells, and adds its own height.
      row.comment?.let { comment ->
        val size = comment.preferredSize
        if (place) comment.setBounds(cellsX, y, size.width, size.height)
        y += size.height
        width = maxOf(width, cellsX + size.width)
      }
      y += row.bottomGap?.size ?: 0
    }
    return Dimension(width + insets.right, y + insets.bottom)
  }

  private companion object {
    const val GAP = 12
    const val SMALL_GAP = 4
    const val INDENT = 20
  }
}
