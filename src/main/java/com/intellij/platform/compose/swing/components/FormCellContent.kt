/*
 * Holds a cell's Swing component with its fill and small-gap-after layout flags.
 */
package com.intellij.platform.compose.swing.components

import javax.swing.JComponent

internal class FormCellContent(
    val component: JComponent,
    val fill: Boolean,
    val smallGapAfter: Boolean
)
