/*
 * Identity key of a group; parent links nest groups, whose indents add up.
 */
package com.intellij.platform.compose.swing.components

internal class FormGroupToken(
  val parent: FormGroupToken?,
  val indent: Int,
)
