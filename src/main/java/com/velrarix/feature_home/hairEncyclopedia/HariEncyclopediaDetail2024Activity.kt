/*
 * Shows the detail page for one hair encyclopedia entry in Compose. It reads an entry id from the
 * launching intent and asks the view model to load that entry. Once loaded, it renders the entry
 * content in a web view under an action bar that has a share icon. The `drawerState` and `scope`
 * fields are assigned during composition. The share icon and share panel callbacks then use them
 * to open and close the bottom drawer that holds the share panel. Completed shares are reported
 * back through the view model using the same id.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.compose.WebViewCompose
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareListener
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

@AndroidEntryPoint
class HariEncyclopediaDetail2024Activity : Hilt_HariEncyclopediaDetail2024Activity() {

    /**
     * Stays 0 when neither intent source supplies an id.
     */
    var hairSchoolId: Int = 0

    val viewModel by viewModels<HairEncyclopediaDetailViewModel>()

    @OptIn(ExperimentalMaterialApi::class)
    lateinit var drawerState: BottomDrawerState

    lateinit var scope: CoroutineScope


    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing "param_index" extra yields the default 0.
        hairSchoolId = intent.getIntExtra("param_index", 0)
        val shareType = intent.getStringExtra(ShareManager.keyShareType)
        val shareProductId = intent.getStringExtra(ShareManager.keyShareProductId)
        // A shared product id replaces the indexed id only when the share type is
        // "hairEncyclopedia". For example, type "hairEncyclopedia" with product id "42" sets the
        // id to 42 whatever "param_index" held. A non-numeric product id makes `toInt` throw
        // `NumberFormatException`.
        if (!shareProductId.isNullOrEmpty()){
            if ("hairEncyclopedia" == shareType){
                hairSchoolId = shareProductId.toInt()
            }

        }

        // The load is started before the screen is composed, and the id is sent as text, so 42
        // becomes "42".
        viewModel.queryOneStopHairDtl(hairSchoolId.toString())
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun InitScreen() {
        // Collecting the state flow recomposes the screen each time the view model emits a new UI
        // state.
        val queryHairDetail by viewModel.uiState.collectAsState()
        val hairBean = queryHairDetail.hairBean

        // `remember` keeps the same drawer state across recompositions, so reassigning the field
        // here does not reset an open drawer.
        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        // 绑定协程的作用域
        scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = HelmetTheme.colors.textWhite)
                .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HelmetActionBar(
                this@HariEncyclopediaDetail2024Activity,
                title = "详情",
                rightContent = {
                    Image(
                        painter = painterResource(com.velrarix.feature_home.R.drawable.product_ic_share),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp)
                            .clickable {
                                // `open` is a suspend function, so it must run inside the
                                // composition-bound coroutine scope rather than directly in the
                                // click handler.
                                scope.launch {
                                    drawerState.open()
                                }
                            },
                    )
                }
            )

            // Until the entry is loaded, only the action bar is composed; the drawer, share panel
            // and web view appear once `hairBean` is non-null.
            if (hairBean != null) {
                HelmetDrawerBottom(
                    drawerContent = {
                        with(hairBean){
                            // Null title and summary become empty strings, and a missing share
                            // link falls back to a fixed site address.
                            ShareDrawer(
                                ShareDto(
                                    title ?: "",
                                    summary ?: "",
                                    headerImage ,
                                    shareLink = shareLink ?: "https://www.hairclinic.example"
                                ),
                                object : ShareListener{
                                    override fun onComplete() {
                                        // Completion is reported with the entry id as text and the
                                        // literal "relay".
                                        viewModel.shareCompleted("$hairSchoolId","relay")
                                    }
                                },
                                onclickItem = {
                                    scope.launch { drawerState.close() }
                                }
                            ){
                                // The trailing lambda closes the drawer as well, matching the item
                                // click handler.
                                scope.launch { drawerState.close() }
                            }
                        }

                    },
                    Modifier,
                    drawerState = drawerState,
                    gesturesEnabled = false,
                    0.25f
                ){
                    // The entry content is handed to the web view unchanged.
                    WebViewCompose(
                        webContent = hairBean.content,
                    )
                }
            }
        }
    }

}
