package com.intellij.platform.compose.swing.components

/**
 * Implementation detail of [FormRowScope.row].
 * Used to relay information about [FormRow] to [FormGridLayout] via [MeasurePolicyArgs.container].
 */
internal data class FormRowMark(
  val token: FormRowToken,
  val group: FormGroupToken?,
  val indent: Int,
  val resizable: Boolean,
  val topGap: FormGap?,
  val bottomGap: FormGap?,
  val comment: String?,
) : FormMark
