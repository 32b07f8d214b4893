/*
 * Turns cell(fillWidth, smallGapAfter) into a FormCellMark, which collect reads as the cell's fill
 * and gap flags.
 */
package com.intellij.platform.compose.swing.components

import org.jetbrains.compose.swing.modifier.SwingModifier

internal object FormRowScopeInstance : FormRowScope {
  override fun SwingModifier.cell(fillWidth: Boolean, smallGapAfter: Boolean): SwingModifier {
    return formMark(FormCellMark(fillWidth, smallGapAfter))
  }
}
