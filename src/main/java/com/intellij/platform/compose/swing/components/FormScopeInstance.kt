/*
 * Lays out forms by tagging each emitted component with a mark holding its row, group and indent
 * level. Each scope carries the enclosing group token and indent level. A row emits its label,
 * then its content, then its comment, in that order. Groups and indents nest by creating child
 * scopes.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.jetbrains.compose.swing.defaults.ProvideComponentDefaults
import org.jetbrains.compose.swing.defaults.provides
import org.jetbrains.compose.swing.modifier.SwingModifier

@Suppress("FunctionName")
internal class FormScopeInstance(
  private val group: FormGroupToken?,
  private val indentLevel: Int,
) : FormScope {
  @Composable
  override fun FormRow(
    label: String?,
    comment: String?,
    resizable: Boolean,
    topGap: FormGap?,
    bottomGap: FormGap?,
    content: @Composable FormRowScope.() -> Unit,
  ) {
    // remember keeps one token across recompositions, while the mark's other fields are rebuilt on
    // each pass.
    val rowToken = remember { FormRowToken() }
    val rowMark = FormRowMark(
      token = rowToken,
      group = group,
      indent = indentLevel,
      resizable = resizable,
      topGap = topGap,
      bottomGap = bottomGap,
      comment = comment,
    )
    if (label != null) {
      FormRowStart(text = label, modifier = SwingModifier.formMark(rowMark))
    }
    // Content cells receive the row mark as a component default rather than through their own
    // modifiers.
    ProvideComponentDefaults(
      FormRowDefault.provides(rowMark),
    ) {
      FormRowScopeInstance.content()
    }
    if (comment != null) {
      // The comment gets its own mark instead of the row mark.
      Comment(text = comment, modifier = SwingModifier.formMark(FormCommentMark(rowMark)), 70)
    }
  }

  @Composable
  override fun FormGroup(
    title: String?,
    indent: Boolean,
    content: @Composable FormScope.() -> Unit,
  ) {
    // Keying on group and indentLevel gives a new token when the enclosing scope changes. Rows
    // inside the group restart at indent 0, so a group opened at indent 2 holds its rows at 0.
    val token = remember(group, indentLevel) { FormGroupToken(group, indentLevel) }
    val scope = remember(token) { FormScopeInstance(token, 0) }

    if (title != null) {
      scope.FormRow {
        FormTitledSeparator(
          title = title,
          modifier = SwingModifier.cell(fillWidth = false),
        )
      }
    }

    if (indent) {
      scope.FormIndent(content)
    } else {
      scope.content()
    }
  }

  @Composable
  override fun FormIndent(content: @Composable FormScope.() -> Unit) {
    // A nested call at level 1 yields rows at level 2.
    val scope = remember(group, indentLevel) { FormScopeInstance(group, indentLevel + 1) }
    scope.content()
  }

  @Composable
  override fun FormSeparator() {
    // A separator is a row whose one cell is a line filling the row.
    FormRow(content = FormPanelSingletons.separatorRowContent)
  }

  @Composable
  override fun FormComment(text: String) {
    FormRow {
      Comment(
        text = text,
        modifier = SwingModifier.cell(fillWidth = false),
        -1,
      )
    }
  }
}
