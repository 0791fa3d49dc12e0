package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

object ButtonComposeKt {
    /**
     * With the defaults, the unselected and selected configs hold the same values, so callers must
     * pass a config to tell the two states apart.
     */
    @Composable
    fun HelmetSelectButton(
        text: String,
        modifier: Modifier = Modifier,
        unselectedConfig: HelmetSelectButtonConfig = HelmetSelectButtonConfig(
            HelmetTheme.colors.textWhite,
            14.sp,
            HelmetTheme.colors.bgBtPrimary,
            HelmetTheme.shapes.bgBtCapsule
        ),
        selectedConfig: HelmetSelectButtonConfig = getDefaultSelectedButtonConfig(),
        unableConfig: HelmetSelectButtonConfig = getDefaultUnableButtonConfig(),
        selected: Boolean = false,
        selectable: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp
        ),
        onClick: () -> Unit,
    ) {
        // Order matters: selectable is checked first, so a button that is both selected and not
        // selectable shows unableConfig.
        val buttonConfig: HelmetSelectButtonConfig = when {
            !selectable -> unableConfig
            selected -> selectedConfig
            else -> unselectedConfig
        }
        // enabled follows selectable, so the unable look always comes with clicks being disabled.
        HelmetNormalButton(
            text,
            modifier,
            textColor = buttonConfig.textColor,
            fontSize = buttonConfig.fontSize,
            contentPadding = contentPadding,
            bgColor = buttonConfig.bgColor,
            shape = buttonConfig.shape,
            enabled = selectable,
            border = buttonConfig.border,
            fontWeight = buttonConfig.fontWeight,
            onClick = onClick
        )
    }

    @Composable
    fun getDefaultSelectedButtonConfig(): HelmetSelectButtonConfig {
        return HelmetSelectButtonConfig(
            bgColor = HelmetTheme.colors.bgBtPrimary,
            textColor = HelmetTheme.colors.textWhite,
            fontSize = 14.sp,
            shape = HelmetTheme.shapes.bgBtCapsule
        )
    }

    @Composable
    fun getDefaultUnableButtonConfig(): HelmetSelectButtonConfig {
        return HelmetSelectButtonConfig(
            bgColor = HelmetTheme.colors.bgBtUnable,
            textColor = HelmetTheme.colors.textWhite,
            fontSize = 14.sp,
            shape = HelmetTheme.shapes.bgBtCapsule
        )
    }

    @Composable
    fun HelmetRadioGroupText(
        list: List<String>,
        selectedIndex: Int,
        modifier: Modifier = Modifier,
        unselectedConfig: HelmetSelectButtonConfig = getDefaultSelectButtonConfig(),
        selectedConfig: HelmetSelectButtonConfig = getDefaultSelectButtonConfig(),
        onSelectChanged: (Int) -> Unit,
    ) {
        // Both configs default to the same value, so items look alike unless one is overridden. A
        // selectedIndex matching no item leaves every item unselected.
        HelmetRadioGroup(
            list, selectedIndex = selectedIndex, onSelectChanged = onSelectChanged, modifier = modifier,
        ) { _, item, idx ->
            val buttonConfig =
                if (selectedIndex == idx) selectedConfig else unselectedConfig
            // Only text colour, size and weight are applied here. The bgColor, shape and border of
            // the configs are not used.
            Text(
                item,
                modifier = Modifier.padding(8.dp),
                color = buttonConfig.textColor,
                fontSize = buttonConfig.fontSize,
                fontWeight = buttonConfig.fontWeight,
            )
        }
    }

    @Composable
    fun getDefaultSelectButtonConfig(): HelmetSelectButtonConfig {
        return HelmetSelectButtonConfig(
            bgColor = HelmetTheme.colors.bgBtPrimary,
            textColor = HelmetTheme.colors.textAffiliated,
            fontSize = 14.sp,
            shape = HelmetTheme.shapes.bgBtCapsule
        )
    }

}
