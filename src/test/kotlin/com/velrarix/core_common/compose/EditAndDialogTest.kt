/*
 * Tests shared Compose widgets on their own, hosted directly by a compose rule: two edit fields
 * with input limits, a visual transformation that trims displayed text, and two dialogs whose
 * buttons call back. Each field test keeps its value in a mutableStateOf that the change callback
 * updates, so the assertions see what the widget let through.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit fields cut input at their limit; the dialogs' buttons call back. */
@RunWith(RobolectricTestRunner::class)
class EditAndDialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun editAreaKeepsAtMostMaxInputNumber() {
        var text by mutableStateOf("")
        // Eight characters typed against a limit of five leave abcde, and the counter reads 5/5.
        rule.setContent { HelmetEditArea(value = text, onValueChange = { text = it }, maxInputNumber = 5) }
        rule.onNode(hasSetTextAction()).performTextInput("abcdefgh")
        assertEquals("abcde", text)
        rule.onNodeWithText("5/5").assertExists()
    }

    @Test
    fun editComposeCutsAtMaxLength() {
        var text by mutableStateOf("")
        // A maxLength of 3 lets only 123 of the five typed characters through.
        rule.setContent { HelmetEditCompose(value = text, onValueChange = { text = it }, maxLength = 3) }
        rule.onNode(hasSetTextAction()).performTextInput("12345")
        assertEquals("123", text)
    }

    @Test
    fun filterLengthHidesTheTailAndKeepsTheCursorInside() {
        // Only the display is cut. Any original offset past the limit maps to 5, so 7 becomes 5,
        // while offsets within the limit, such as 3, stay the same.
        val shown = com.velrarix.core_common.compose.text_field.FilterLengthVisualTransformation(5)
            .filter(androidx.compose.ui.text.AnnotatedString("abcdefgh"))
        assertEquals("abcde", shown.text.text)
        assertEquals(5, shown.offsetMapping.originalToTransformed(7))
        assertEquals(3, shown.offsetMapping.originalToTransformed(3))
    }

    @Test
    fun singleButtonDialogCallsBackAndCloses() {
        var show by mutableStateOf(true)
        var clicks = 0
        rule.setContent {
            // The callback hides the dialog by setting show to false, so the content text
            // disappearing confirms the dialog follows isShow.
            customerSingleBtnDialog(isShow = show, content = "固件已是最新", btnName = "知道了") { clicks++; show = false }
        }
        rule.onNodeWithText("知道了").performClick()
        assertEquals(1, clicks)
        rule.onNodeWithText("固件已是最新").assertDoesNotExist()
    }

    @Test
    fun cancelImgDialogTellsCloseFromSubmit() {
        var submitted = 0
        var cancelled = 0
        rule.setContent {
            customerSingleBtnCancelImgDialog(
                iShowDialog = true,
                submitAction = { submitted++ },
                cancelAction = { cancelled++ },
                title = "拼团说明",
                btnText = "联系客服",
            )
        }
        rule.onNodeWithText("联系客服").performClick()
        // The two counts are compared as a pair. The button only submits, and afterwards the 关闭
        // icon only cancels.
        assertEquals(1 to 0, submitted to cancelled)
        rule.onNode(androidx.compose.ui.test.hasContentDescription("关闭")).performClick()
        assertEquals(1 to 1, submitted to cancelled)
    }
}
