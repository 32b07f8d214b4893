package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import com.intellij.ui.dsl.builder.HyperlinkEventAction
import com.intellij.ui.dsl.builder.components.DslLabel
import com.intellij.ui.dsl.builder.components.DslLabelType
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.compose.swing.layout.ChildPlacement
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.node.SwingNode

/**
 * A component that is used to display a note or a comment.
 *
 * @param text The text to display.
 * @param maxLineLength The maximum length of a line; `-1` also limits the preferred size of the label.
 */
@ApiStatus.Experimental
@Composable
fun Comment(
  text: String,
  modifier: SwingModifier = SwingModifier,
  maxLineLength: Int = -1,
) {
  // The label and its hyperlink action are made once; each set block reruns only when its value
  // changes, updating that same label.
  SwingNode(
    factory = { DslLabel(DslLabelType.COMMENT).apply { action = HyperlinkEventAction.HTML_HYPERLINK_INSTANCE } },
    update = {
      set(maxLineLength) {
        component.apply {
          this.maxLineLength = it
          // Only the -1 default caps the preferred size; any other value leaves the width to
          // maxLineLength.
          this.limitPreferredSize = it == -1
        }
      }
      set(text) {
        component.text = it
      }
    },
    modifier = modifier,
    childPlacement = ChildPlacement.Indexed,
  )
}
