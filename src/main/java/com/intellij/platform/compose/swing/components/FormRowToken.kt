package com.intellij.platform.compose.swing.components

/**
 * Provides a way to identify a [FormRow].
 */
class FormRowToken
