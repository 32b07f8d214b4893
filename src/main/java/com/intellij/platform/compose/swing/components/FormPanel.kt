/*
 * Builds a Compose-driven Swing form: FormPanel creates a JPanel laid out by a FormGridLayout and
 * runs the content lambda in a FormScope, while the other helpers create the row labels and
 * separators placed inside it. FormRowDefault and formMark attach row and mark elements to child
 * modifiers, and FormParentProtocol recognizes a parent only by its FormGridLayout.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.intellij.BundleBase
import com.intellij.ui.SeparatorComponent
import com.intellij.ui.TitledSeparator
import com.intellij.ui.dsl.builder.DslComponentProperty
import com.intellij.ui.dsl.gridLayout.GridLayout
import com.intellij.util.ui.JBUI
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.compose.swing.defaults.ComponentDefaultKey
import org.jetbrains.compose.swing.defaults.ProvideComponentDefaults
import org.jetbrains.compose.swing.defaults.componentDefaultKeyOf
import org.jetbrains.compose.swing.defaults.provides
import org.jetbrains.compose.swing.layout.ParentProtocol
import org.jetbrains.compose.swing.layout.parentProtocolOf
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.node.SwingNode

@ApiStatus.Experimental
@Composable
fun FormPanel(
  modifier: SwingModifier = SwingModifier,
  content: @Composable FormScope.() -> Unit,
) {
  // remember keeps a single scope instance for this call site, so recomposition reuses it rather
  // than creating a new one.
  val scope = remember { FormScopeInstance(null, 0) }
  SwingNode(
    factory = { JPanel(newFormLayout()) },
    modifier = modifier,
  ) {
    // Rows inside the panel start without an inherited row mark
    ProvideComponentDefaults(FormRowDefault.provides(null)) { scope.content() }
  }
}

private fun newFormLayout(): GridLayout =
  FormGridLayout().apply {
    respectMinimumSize = true
  }

/**
 * Whenever the key supplies a mark, the lambda appends a FormRowElement wrapping that mark to the
 * modifier.
 */
internal val FormRowDefault: ComponentDefaultKey<FormRowMark> = componentDefaultKeyOf<FormRowMark>("FormRow") {
  then(FormRowElement(it))
}

/**
 * Any panel whose layout is a FormGridLayout qualifies, such as the panels FormPanel creates.
 */
internal val FormParentProtocol: ParentProtocol = parentProtocolOf("FormPanel row") { it.layout is FormGridLayout }

internal fun SwingModifier.formMark(mark: FormMark): SwingModifier = then(FormMarkElement(mark))

/**
 * The ROW_LABEL client property tags the label as a row label, and update passes the text through
 * BundleBase.replaceMnemonicAmpersand before setting it.
 */
@Composable
internal fun FormRowStart(text: String, modifier: SwingModifier) =
  SwingNode(
    factory = { JLabel().apply { putClientProperty(DslComponentProperty.ROW_LABEL, true) } },
    modifier = modifier,
    update = {
      set(text) { setText(BundleBase.replaceMnemonicAmpersand(it)) }
    },
  )

@Composable
internal fun FormSeparatorComponent(modifier: SwingModifier) =
  SwingNode(
    factory = { SeparatorComponent(0, 0, JBUI.CurrentTheme.CustomFrameDecorations.separatorForeground(), null) },
    modifier = modifier,
  )

/**
 * The border is cleared once at creation, and update pushes the title into the separator through
 * setText.
 */
@Composable
internal fun FormTitledSeparator(title: String, modifier: SwingModifier) =
  SwingNode(
    factory = { TitledSeparator().apply { setBorder(null) } },
    modifier = modifier,
    update = {
      set(title, TitledSeparator::setText)
    },
  )
