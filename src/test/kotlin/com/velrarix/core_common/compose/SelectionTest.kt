/*
 * Drives three selection composables under a Compose test rule and checks the value each hands
 * back after a tap. The radio group and the date column write into a MutableState that the test
 * holds. The drawer picker reports only through its confirm callback, so its test taps a row first
 * and then the confirm button.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The radio group reports the tapped item; the pickers take the row that comes to the centre. */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun radioGroupReportsTheTappedIndex() {
        // The state is read inside setContent, so when the callback writes it the group recomposes
        // with the new selection.
        val selected = mutableStateOf(0)
        rule.setContent {
            HelmetRadioGroupText(listOf("甲", "乙", "丙"), selectedIndex = selected.value) { selected.value = it }
        }
        // This is the third label, so the expected index is 2, counted from zero.
        rule.onNodeWithText("丙").performClick()
        rule.waitForIdle()
        assertEquals(2, selected.value)
    }

    @Test
    fun drawerPickerConfirmsTheTappedRow() {
        // It starts at -1 so that a callback that never fires cannot pass as a real index.
        var confirmed = -1
        rule.setContent {
            DrawerPickerCompose(listOf("1月", "2月", "3月", "4月", "5月"), 0, 3, onClickCancel = {}) { confirmed = it }
        }
        rule.onNodeWithText("2月").performClick()
        rule.waitForIdle()
        // Tapping the row alone confirms nothing; only this button fires the callback, with the
        // tapped row's index 1.
        rule.onNodeWithText("确定").performClick()
        assertEquals(1, confirmed)
    }

    @Test
    fun dateColumnTakesTheCentredValue() {
        val month = mutableStateOf(1)
        rule.setContent {
            // Each value is paired with its label, so tapping "3月" should store the paired value
            // 3, not the list index 2.
            DatePickerColumn((1..12).map { it to "${it}月" }, 40.dp, 50.dp, month)
        }
        rule.onNodeWithText("3月").performClick()
        rule.waitForIdle()
        assertEquals(3, month.value)
    }
}
