package com.velrarix.ihairhelmet4.ui.view;

/**
 * 固件更新
 */
public interface FirmwareUpdateView {
}
