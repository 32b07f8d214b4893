/*
 * Tests each link and label component by composing it alone into a panel, then changing its state
 * or acting as its user, waiting for recomposition and reading the Swing component back. The
 * shared ui helper, also used by FormTest, owns the composition for the length of one check and
 * closes it afterwards. Within a check every state write must be followed by settle before
 * assertions can see the new values.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.intellij.ui.components.BrowserLink as BrowserLinkComponent
import com.intellij.ui.components.DropDownLink as DropDownLinkComponent
import com.intellij.ui.dsl.builder.HyperlinkEventAction
import com.intellij.ui.dsl.builder.components.DslLabel
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.compose.swing.node.SwingComposition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Runs [check] on the first child of [content], composed. */
internal fun <C : JComponent> ui(content: @Composable () -> Unit, check: SwingComposition.(C) -> Unit) {
  val root = JPanel()
  // use closes the composition after the check, even when an assertion throws.
  SwingComposition(root, content).use {
    // Waits for the first composition, so the child exists before getComponent(0).
    it.settle()
    // C is erased, so a wrong type argument fails only where check uses the child.
    @Suppress("UNCHECKED_CAST")
    it.check(root.getComponent(0) as C)
  }
}

class LinksTest {
  @Test
  fun `ActionLink reports clicks and shows new text`() {
    var clicks by mutableStateOf(0)
    // doClick(0) presses and releases at once; the listener increments clicks, and settle lets the
    // text recompose to "Clicked 1".
    ui<JButton>({ ActionLink("Clicked $clicks", { clicks++ }) }) { link ->
      link.doClick(0)
      settle()
      assertEquals("Clicked 1", link.text)
    }
  }

  @Test
  fun `BrowserLink follows its url, and text and url apart`() {
    var url by mutableStateOf("https://a.test")
    ui<BrowserLinkComponent>({ BrowserLink(url) }) { link ->
      url = "https://b.test"
      settle()
      // With the one-argument BrowserLink the url doubles as the text, so both follow the new url.
      assertEquals("https://b.test" to "https://b.test", link.text to link.url)
    }
    var text by mutableStateOf("A")
    ui<BrowserLinkComponent>({ BrowserLink(text, url) }) { link ->
      text = "B"
      settle()
      // With text and url given apart, each change touches only its own property.
      assertEquals("B" to "https://b.test", link.text to link.url)
      url = "https://c.test"
      settle()
      assertEquals("B" to "https://c.test", link.text to link.url)
    }
  }

  @Test
  fun `Comment shows html with acting links, and only -1 limits its size`() {
    var length by mutableStateOf(-1)
    ui<DslLabel>({ Comment("<a href='https://a.test'>a</a> b", maxLineLength = length) }) { label ->
      assertEquals("a b", label.getPlainText())
      // Markup is rendered, so the plain text is "a b", and activated links go to the shared
      // action that opens them.
      assertSame(HyperlinkEventAction.HTML_HYPERLINK_INSTANCE, label.action)
      // At -1 the preferred size is limited; at 70 the length is passed through and the limit is
      // dropped.
      assertTrue(label.limitPreferredSize)
      length = 70
      settle()
      assertEquals(70 to false, label.maxLineLength to label.limitPreferredSize)
    }
  }

  @Test
  fun `DropDownLink reports a choice and keeps the caller's selection`() {
    var selected by mutableStateOf("a")
    val reported = mutableListOf<String>()
    ui<DropDownLinkComponent<String>>({ DropDownLink(listOf("a", "b"), selected, { selected = it }) }) { link ->
      link.selectedItem = "b"
      settle()
      // Setting selectedItem acts as the user's choice; onChange writes it to selected, and the
      // link then shows "b".
      assertEquals("b" to "b", link.text to selected)
    }
    ui<DropDownLinkComponent<String>>({ DropDownLink(listOf("a", "b"), "a", { reported += it }, updateText = false) }) { link ->
      link.selectedItem = "b"
      settle()
      // With updateText false and a fixed declared "a", the choice is reported once, yet after
      // settle the link is back at "a" in both selection and text.
      assertEquals(listOf("b"), reported)
      assertEquals("a" to "a", link.selectedItem to link.text)
    }
  }

  @Test
  fun `TitledSeparator follows its text`() {
    var text by mutableStateOf("A")
    ui<JLabel>({ TitledSeparator(text) }) { separator ->
      text = "B"
      settle()
      // A change to text reaches the separator's label after settle.
      assertEquals("B", separator.text)
    }
  }
}
