/*
 * Group node built by collect: its indent plus rows and nested groups in first-seen order.
 */
package com.intellij.platform.compose.swing.components

internal class FormGroupContent(
  val indent: Int,
) : FormItem {
  val items = mutableListOf<FormItem>()
}
