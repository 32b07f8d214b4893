/*
 * Common sealed type letting a group's items hold both rows and nested groups.
 */
package com.intellij.platform.compose.swing.components

internal sealed interface FormItem
