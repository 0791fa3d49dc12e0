/*
 * Shows a list of reminder entries, lets the user select them, and closes with RESULT_OK once the
 * view model's saveRemindResult emits. On creation the activity asks the view model to load the
 * list. The Compose screen observes selectNum to fill in the title count, switch the select-all
 * menu text and show or hide the bottom delete bar. Row taps and menu actions go to the view
 * model, which owns selectListData and the count. Rows are read from selectListData directly,
 * while only selectNum is observed.
 */
package com.velrarix.feature_work.devices.applicator.remind

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetTopAppBar
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import unnamed.HelmetTheme

class RemindApplicatorEditActivity : BaseComponentActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    val viewModel by viewModels<RemindApplicatorViewModel>()

    override fun initStatusBar() {
        // Content is drawn under a translucent status bar, which is why the top bar below adds
        // statusBarsPadding.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Loading starts before the save observer is attached. The observer only reacts to
        // saveRemindResult, so loading the list does not close the screen.
        viewModel.queryRemindApplicatorEdit()
        // Any emission, whatever its value, reports RESULT_OK to the caller and closes the screen.
        // Using this activity as the lifecycle owner detaches the observer when the activity is
        // destroyed.
        viewModel.saveRemindResult.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @Composable
    override fun InitScreen() {
        // Each change to selectNum recomposes the screen. The non-null assertions below need this
        // LiveData to already hold a value at the first composition.
        val selectNum by viewModel.selectNum.observeAsState()
        Box(
            modifier = Modifier
                .paint(
                    painter = ResourceUtils.getPainter(id = R.drawable.bg_activity_starry),
                    contentScale = ContentScale.FillBounds
                )
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title formats selectNum into the string resource, for example 3 for three
                // selected rows.
                HelmetTopAppBar(
                    activity = this@RemindApplicatorEditActivity,
                    modifier = Modifier.statusBarsPadding(),
                    backgroundColor = Color.Transparent,
                    title = String.format(
                        stringResource(id = R.string.text_applicator_remind_edit_title),
                        selectNum
                    ),
                    titleColor = HelmetTheme.colors.textWhite,
                    navigationIconColor = HelmetTheme.colors.textWhite,
                    rightMenu = if (selectNum!! < viewModel.selectListData.size) {
                        // This text shows while fewer rows are selected than exist, for example
                        // selectNum 2 with 5 rows. Once selectNum reaches the list size of 5, the
                        // cancel text below is shown instead.
                        stringResource(id = R.string.text_applicator_remind_edit_select_all)
                    } else {
                        stringResource(id = R.string.text_applicator_remind_edit_cancel_select_all)
                    },
                    onRightAction = {
                    // Toggles between selecting all items and clearing the selection
                    if (selectNum!! < viewModel.selectListData.size) {
                        // The same comparison as the label is used here, so the action always
                        // matches the text the user sees.
                        viewModel.selectChange(true)
                    } else {
                        viewModel.selectChange(false)
                    }
                })
                LazyColumn {
                    // No item key is given, so each row is identified to the view model only by
                    // its position in selectListData.
                    itemsIndexed(viewModel.selectListData) { index, bean ->
                        ConstraintLayout(
                            modifier = Modifier
                                .clickable {
                                    // Passes the inverse of the row's current flag, so each tap
                                    // flips that row's selection.
                                    viewModel.updateRemindApplicatorEdit(
                                        index = index,
                                        isChecked = !bean.isSelected
                                    )
                                }
                                .padding(start = 14.dp, top = 10.dp, end = 14.dp)
                                .fillMaxWidth()
                                .background(Color(0x0DFFFFFF), shape = RoundedCornerShape(10.dp))
                                .padding(horizontal = 14.dp, vertical = 18.dp)
                        ) {
                            // The time is pinned to the start and the icon to the end, and both
                            // are centred vertically in the row.
                            val (time, icon) = createRefs()
                            // The next-time string is turned into milliseconds and then shown as
                            // hours and minutes only, so any date part is dropped from the
                            // display.
                            val timeMil = TimeUtils.getDataStrToLongWithFormat(bean.getNextTime(), "")
                            val text = TimeUtils.format(
                                timeMil,
                                "HH:mm"
                            )
                            Text(
                                text = text,
                                modifier = Modifier.constrainAs(time) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                },
                                color = Color(0xFFFFFFFF),
                                fontSize = 24.sp
                            )
                            // The checkbox image follows bean.isSelected and changes when the view
                            // model updates that row.
                            Image(
                                painter = ResourceUtils.getPainter(
                                    if (bean.isSelected) {
                                        R.drawable.applicator_selected
                                    } else {
                                        R.drawable.applicator_unselect
                                    }
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .constrainAs(icon) {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                        end.linkTo(parent.end)
                                    }
                                    .size(24.dp)
                            )
                        }
                    }
                }
            }
            // The bar only appears when at least one row is selected. Because it is a Box child
            // aligned to the bottom, it overlays the end of the list.
            if (selectNum!! > 0) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Color(0xFF1E1E1E))
                        .padding(top = 24.dp, bottom = 10.dp)
                        .clickable {
                            // The screen closes only if the view model then emits
                            // saveRemindResult.
                            viewModel.deleteRRemindApplicatorEdit()
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.applicator_edit_cancel),
                        contentDescription = "delete",
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                    )
                    Text(
                        text = stringResource(id = R.string.text_applicator_remind_edit_delete),
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        color = HelmetTheme.colors.textWhite,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
