package com.intellij.platform.compose.swing.components

import org.jetbrains.compose.swing.layout.ParentDataModifier
import org.jetbrains.compose.swing.layout.ParentProtocol

/**
 * Implementation detail of row & cell modifiers.
 * Used to relay corresponding mark to [FormGridLayout] via [MeasurePolicyArgs.childParentData].
 */
internal data class FormMarkElement(private val mark: FormMark) : ParentDataModifier {
  override val parentProtocol: ParentProtocol
    get() = FormParentProtocol

  override val declaredValues: Map<String, Any?>
    get() = mapOf("mark" to mark)
  override val name: String
    get() = "formMark"

  /**
   * The incoming parent data is ignored and replaced by this mark, whatever it held before.
   */
  override fun modifyParentData(parentData: Any?): Any = mark
}
