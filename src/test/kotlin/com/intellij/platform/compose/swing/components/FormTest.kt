/*
 * Tests FormPanel layout by composing forms, giving the panel a 400 by 300 size and reading back
 * child bounds, texts and accessible descriptions. Every test goes through form, which wraps the
 * ui helper from LinksTest, so the composition is settled before the check and closed after it.
 * Tests that change state call settle and then doLayout again before asserting, because bounds are
 * only updated by a fresh layout.
 */
package com.intellij.platform.compose.swing.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.intellij.ui.dsl.builder.components.DslLabel
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.compose.swing.modifier.SwingModifier
import org.jetbrains.compose.swing.node.SwingComposition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FormTest {
  /**
   * ui hands over the root's first child, the form's panel; the fixed size gives the assertions
   * known edges at x 400 and y 300.
   */
  private fun form(content: @Composable FormScope.() -> Unit, check: SwingComposition.(JPanel) -> Unit) =
    ui<JPanel>({ FormPanel(content = content) }) { panel ->
      panel.setSize(400, 300)
      // setSize alone does not place the children, so doLayout runs the layout at once.
      panel.doLayout()
      check(panel)
    }

  @Test
  fun `rows lay label, cells, fill width and free height out`() = form({
    FormRow(label = "&Name:") {
      ActionLink("a", {}, SwingModifier.cell(smallGapAfter = true))
      ActionLink("b", {}, SwingModifier.cell(fillWidth = true))
    }
    FormRow(resizable = true) { ActionLink("c", {}) }
  }) { panel ->
    val (label, a, b, c) = panel.components
    // The mnemonic ampersand is gone from the shown text.
    assertEquals("Name:", (label as JLabel).text)
    // The label, a and b run left to right, with space between each pair.
    assertTrue(label.x + label.width < a.x && a.x + a.width < b.x)
    // b fills the width, so its right edge meets the panel's 400.
    assertEquals(400, b.x + b.width)
    // The unlabeled resizable row starts at x 0 and stretches down to the 300 bottom.
    assertEquals(0 to 300, c.x to c.y + c.height)
  }

  @Test
  fun `a row's comment sits under its cells and describes them`() {
    // Being state, a change here recomposes the row once settle has run.
    var comment by mutableStateOf("Hint")
    form({ FormRow(label = "L", comment = comment) { ActionLink("a", {}); ActionLink("b", {}) } }) { panel ->
      val (_, a, b, hint) = panel.components
      // The comment comes after the label and both cells; it lines up with the first cell and sits
      // below it.
      assertEquals(a.x, hint.x)
      assertTrue(hint.y >= a.y + a.height)
      // The comment text becomes the first cell's accessible description.
      assertEquals("Hint", a.accessibleContext.accessibleDescription)
      // A description set directly on b stays "Own" after the comment changes, while a follows it
      // to "New".
      b.accessibleContext.accessibleDescription = "Own"
      comment = "New"
      settle()
      panel.doLayout()
      assertEquals("New" to "Own", a.accessibleContext.accessibleDescription to b.accessibleContext.accessibleDescription)
      // A blank comment clears a's description to null rather than setting spaces.
      comment = "  "
      settle()
      panel.doLayout()
      assertNull(a.accessibleContext.accessibleDescription)
    }
  }

  @Test
  fun `groups and indents step their rows in`() = form({
    FormRow { ActionLink("top", {}) }
    FormGroup(title = "Group", indent = true) {
      FormRow { ActionLink("in group", {}) }
      FormGroup { FormIndent { FormRow { ActionLink("nested", {}) } } }
    }
  }) { panel ->
    val (top, title, inGroup, nested) = panel.components
    // The title comes between the top row and the group's rows.
    assertEquals("Group", (title as JLabel).text)
    // The title keeps the outer rows' x; indent steps inGroup in, and FormIndent steps nested in
    // further.
    assertEquals(top.x, title.x)
    assertTrue(top.x < inGroup.x && inGroup.x < nested.x)
    assertTrue(top.y < title.y && title.y < inGroup.y && inGroup.y < nested.y)
  }

  @Test
  fun `FormSeparator lines the panel across and FormComment shows its text`() = form({
    FormSeparator()
    FormComment("Note")
  }) { panel ->
    val (line, note) = panel.components
    // The separator spans the whole 400 width from x 0.
    assertEquals(0 to 400, line.x to line.width)
    // FormComment renders into a DslLabel whose plain text is the given text.
    assertEquals("Note", (note as DslLabel).getPlainText())
  }
}
