/*
 * Declares the calls a form's content makes: labeled rows with an optional comment, gaps and
 * resizing, groups and indents whose content runs in this same scope, separators, and comments on
 * their own line.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import org.jetbrains.annotations.ApiStatus

/**
 * What the content of [FormPanel] and of a [FormGroup] runs in: each call adds rows to the form.
 */
@ApiStatus.Experimental
@Suppress("FunctionName")
interface FormScope {
  /**
   * The defaults give a row no label, no comment, a fixed height and null gaps.
   */
  @Composable
  fun FormRow(
    label: String? = null,
    comment: String? = null,
    resizable: Boolean = false,
    topGap: FormGap? = null,
    bottomGap: FormGap? = null,
    content: @Composable FormRowScope.() -> Unit,
  )

  /**
   * Title and indent both default to off; FormTest shows an indented group stepping its rows to
   * the right.
   */
  @Composable
  fun FormGroup(title: String? = null, indent: Boolean = false, content: @Composable FormScope.() -> Unit)

  @Composable
  fun FormIndent(content: @Composable FormScope.() -> Unit)

  @Composable
  fun FormSeparator()

  @Composable
  fun FormComment(text: String)
}
