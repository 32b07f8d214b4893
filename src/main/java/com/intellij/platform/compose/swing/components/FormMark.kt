package com.intellij.platform.compose.swing.components

/**
 * Implementation detail of row & cell marks / tokens.
 */
internal sealed interface FormMark
