/*
 * Runs a small demo window: main builds a JFrame and composes Example into its content pane.
 * Example keeps two pieces of remembered state, a click count and a selected color. It shows each
 * component in one form: links, comments, a group with an indent, a separator, an HTML comment and
 * a resizable titled separator. Clicks and the drop-down choice write that state, and the texts
 * that read it recompose.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.SwingUtilities
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.node.SwingComposition

/**
 * invokeLater builds the frame on the event thread, as Swing requires.
 */
fun main() = SwingUtilities.invokeLater {
  val frame = JFrame("Compose Swing")
  frame.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
  SwingComposition(frame.contentPane as JComponent) { Example() }
  frame.setSize(560, 460)
  frame.isVisible = true
}

@Composable
fun Example() {
  var clicks by remember { mutableIntStateOf(0) }
  val items = remember { listOf("Red", "Green", "Blue") }
  var selected by remember { mutableStateOf(items[0]) }
  FormPanel {
    // The & marks the mnemonic and is dropped from the shown label.
    FormRow(label = "&Actions:") {
      ActionLink("Clicked $clicks times", { clicks++ }, SwingModifier.cell(smallGapAfter = true))
      // The callback stores the choice in selected, which the texts at the comment and the titled
      // separator read.
      DropDownLink(items, selected, { selected = it })
    }
    FormRow(label = "Name:", comment = "A row comment") {
      Comment("Selected: $selected", SwingModifier.cell(fillWidth = true))
    }
    FormRow(label = "Link:") { BrowserLink("https://example.com") }
    FormRow(label = "Link:", topGap = FormGap.SMALL) { BrowserLink("Example site", "https://example.com") }
    FormGroup(title = "Group", indent = true) {
      FormRow(label = "Row:") { Comment("In a group") }
      FormIndent {
        FormRow { Comment("Indented") }
      }
    }
    FormSeparator()
    FormComment("A <b>comment</b>, <a href='https://example.com'>a link</a>")
    FormRow(resizable = true) { TitledSeparator("Chose $selected", SwingModifier.cell(fillWidth = true)) }
  }
}
