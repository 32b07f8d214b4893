/*
 * Holds one shared row body, which puts a separator component into a single cell that fills the
 * row's width.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.swing.modifier.SwingModifier

object FormPanelSingletons {
  /**
   * Kept in an object, so every separator row reuses this one lambda.
   */
  internal val separatorRowContent: @Composable FormRowScope.() -> Unit = {
    FormSeparatorComponent(SwingModifier.cell(true))
  }
}
