package com.intellij.platform.compose.swing.components

import com.intellij.ui.dsl.builder.components.DslLabel

import javax.swing.JComponent

internal class FormChildMarks {
    var row: FormRowMark? = null
    var mark: FormMark? = null

    /**
     * Remembers the last description this class set, to tell it apart from one set elsewhere.
     */
    private var lastAutoCalculatedAccessibleDescription: String? = null

    /**
     * Adds accessible description to a component only if it's not specified yet, or if the current description
     * equals to the last automatically specified value, thus only updating it
     */
    fun updateAccessibleContextDescription(component: JComponent, comment: DslLabel?) {
        val accessibleContext = component.accessibleContext ?: return
        val currentDescription = accessibleContext.accessibleDescription
        // A description set elsewhere differs from the remembered value, so it is kept.
        if (currentDescription == null || currentDescription == lastAutoCalculatedAccessibleDescription) {
            // A null comment clears a description this class set earlier.
            lastAutoCalculatedAccessibleDescription = comment?.getPlainText()
            accessibleContext.accessibleDescription = lastAutoCalculatedAccessibleDescription
        }
    }
}
