/*
 * Row gathered by collect: indent, resizability and gaps are fixed at creation, while the label,
 * comment and cells are filled in from each child carrying the row.
 */
package com.intellij.platform.compose.swing.components

import com.intellij.ui.dsl.builder.components.DslLabel

import javax.swing.JLabel

internal class FormRowContent(
  val indent: Int,
  val resizable: Boolean,
  val topGap: FormGap?,
  val bottomGap: FormGap?,
) : FormItem {
  var label: JLabel? = null
  var comment: DslLabel? = null
  val cells = mutableListOf<FormCellContent>()
}
