/*
 * Relays a row mark as an inheritable layout element; collect reads it from parentLayoutElements
 * to find the row of a child that has no row or comment mark of its own.
 */
package com.intellij.platform.compose.swing.components

import org.jetbrains.compose.swing.layout.ParentLayoutElement
import org.jetbrains.compose.swing.layout.ParentProtocol

/**
 * Implementation detail of [FormRowScope.row].
 */
internal data class FormRowElement(val row: FormRowMark) : ParentLayoutElement {
  override val parentProtocol: ParentProtocol
    get() = FormParentProtocol

  override val inheritable: Boolean
    get() = true

  override val declaredValues: Map<String, Any?>
    get() = mapOf("row" to row)
  override val name: String
    get() = "formRow"
}
