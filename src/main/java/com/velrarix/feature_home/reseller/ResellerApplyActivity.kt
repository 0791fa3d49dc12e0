/*
 * Shows the reseller application screen in Compose and picks one of three views from values the
 * launching intent carried. A "failed" status shows the failure view. A passed instruction shows
 * the normal view right away. Otherwise the view model fetches reseller info, and its LiveData is
 * observed as Compose state to choose between the failure and normal views. A network-error
 * placeholder shows while that data is still null.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetReSellerButton
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.reseller.viewModel.ResellerApplyViewModel
import unnamed.HelmetTheme

class ResellerApplyActivity: BaseComponentActivity() {
    /**
     * Each of these is null when the launcher left out its key; a non-null instruction skips the
     * server fetch entirely.
     */
    private var instruction: String? = null
    private var status: String? = null
    private var errorMsg: String? = null
    override fun onCreateBefore() {
        super.onCreateBefore()
        // getStringExtra returns null for an absent key, so a missing extra leaves the field null.
        instruction = intent.getStringExtra("param_reseller_instruction")
        status = intent.getStringExtra("param_reseller_status")
        errorMsg = intent.getStringExtra("param_reseller_error_msg")
    }
    override fun initTitle(): String {
        return "成为分销商"
    }

    @Composable
    override fun InitScreen() {
        // The viewModels delegate scopes this view model to the activity, so it outlives
        // recomposition and configuration changes.
        val viewModel:ResellerApplyViewModel by viewModels()
        // observeAsState gives null until the LiveData first emits, which is what sends the screen
        // into the placeholder branch below.
        val myResellerInfo = viewModel.mMyResellerInfo.observeAsState()
        // remember keeps one state object across recompositions, seeded once from the intent
        // status; writing statusState.value recomposes the screen and re-runs this branch choice.
        val statusState = remember {
            mutableStateOf(status)
        }

        Column(
            modifier = Modifier.padding(14.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Status is checked first, so "failed" wins even when an instruction was also passed,
            // e.g. status "failed" with instruction "x" shows ApplyFailed.
            if(statusState.value == "failed"){
                // Falls back to "error" when the intent carried no message.
                ApplyFailed(errorMsg?:"error", {
                    applyFromFailed(statusState,viewModel)
                }){
                    noContactAction()
                }
            }else if(instruction != null){
                NormalShow(statusState, instruction!!){
                    applyInstruction(viewModel)
                }

            }else{
                // No instruction was passed in, so the reseller info is loaded from the server
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the fetch runs once when this branch enters composition
                    // rather than on every recomposition.
                    viewModel.fetchUserDistributionInfoData()
                }
                myResellerInfo.value?.also { data->
                    if (data.status == "failed"){
                        ApplyFailed(errorMsg?:"error", {
                            retryFromFailure(viewModel)
                        }){
                            val consultSource = ConsultSource(ResellerApplyActivity::class.java.name,"成为分销商","成为分销商")
                            // Opens the Unicorn customer-service screen, tagging the consultation
                            // with this activity's class name as its source.
                            Unicorn.openServiceActivity(this@ResellerApplyActivity,"示例客服",consultSource)
                        }
                    }else{
                    NormalShow(statusState,data.introduction) {
                        applyIntroduction(viewModel)
                    }
                }
                }?:run {
                    EmptyCompose(
                        painter = ResourceUtils.getPainter(R.drawable.ic_network_error),
                    text = "暂无网络",
                        )
                }


            }
        }

    }
    @Composable
    private fun NormalShow(status: MutableState<String?>,introduce:String,apply: () -> Unit) {
        // Fills the available space so normalShowContent can constrain its children inside these
        // bounds.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        ){
            normalShowContent(introduce,status,apply)
        }
    }
    @Composable
    private fun ApplyFailed(errorMsg:String,reAction: () -> Unit,noContact:() -> Unit) {
        Image(
            painter = painterResource(R.drawable.ic_apply_failed),
            contentDescription = "",
            modifier = Modifier
                .clip(HelmetTheme.shapes.bgCard)
                .padding(top = 70.dp)
                .fillMaxWidth()
        )
        HelmetTextContent(
            text = "申请失败",
            modifier = Modifier
                .padding(top = 14.dp),
            fontSize = 18.sp,
        )

        HelmetText(
            text = errorMsg,
            modifier = Modifier
                .padding(top = 14.dp)
                .padding(horizontal = 16.dp),
            color = HelmetTheme.colors.bgTextError,
            fontSize = 14.sp
        )
        HelmetReSellerButton(
            canText ="重新申请",
            noText = "分销商申请中",
            modifier = Modifier
                .padding(top = 39.dp)
                .padding(horizontal = 16.dp)
                .height(44.dp)
                .fillMaxWidth(),
        ){
            // The retry action passed in by InitScreen runs from the button's click lambda.
            reAction()
        }
        HelmetText(
            text = "联系客服",
            modifier = Modifier
                .padding(top = 14.dp)
                .padding(horizontal = 16.dp)
                .clickable { noContact() },
            color = HelmetTheme.colors.bgTextHint,
            fontSize = 14.sp,
        )
    }
}
