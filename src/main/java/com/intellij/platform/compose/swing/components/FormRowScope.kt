/*
 * Declares the receiver of a row's content; its cell modifier sets, per component, whether it
 * fills the width and the gap after it.
 */
package com.intellij.platform.compose.swing.components

import org.jetbrains.annotations.ApiStatus
import org.jetbrains.compose.swing.modifier.SwingModifier

/**
 * What a row's content runs in: [cell] sets how a component sits among the row's cells.
 */
@ApiStatus.Experimental
interface FormRowScope {
  fun SwingModifier.cell(fillWidth: Boolean = false, smallGapAfter: Boolean = false): SwingModifier
}
