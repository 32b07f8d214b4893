/*
 * A value-compared form mark holding a cell's fill-width and small-gap-after flags.
 */
package com.intellij.platform.compose.swing.components

internal data class FormCellMark(
    val fillWidth: Boolean,
    val smallGapAfter: Boolean
) : FormMark
