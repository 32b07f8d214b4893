package com.intellij.platform.compose.swing.components

/**
 * Marks the comment of [row].
 */
internal data class FormCommentMark(val row: FormRowMark) : FormMark
