/*
 * Defines string keys for order status tags, order sources, intent extras and invoice flags,
 * integer codes for refund kinds, and two file paths. Final String literals are inlined where they
 * are used, so reading them never runs the class initializer. Reading a non-final field such as
 * EXTRA_DOWNLOAD does run it, and that evaluates both paths.
 */
package com.velrarix.ihairhelmet4.app;

import android.os.Environment;

import com.example.library_common.FileUtils;

import java.io.File;

public class Constants {
    //订单tag
    public static final String PENDINGPAYMENT_TAG ="pendingPayment";//待付款
    public static final String PENDING_SHIPMENT_TAG ="pendingShipment";//待发货
    public static final String SHIPPED_TAG ="shipped";//已发货
    public static final String RECEIVED_TAG ="received";//已收货
    public static final String COMPLETED_TAG ="completed";//已完成
    public static final String EXPIRED_TAG ="expired";//已过期
    public static final String FAILED_TAG ="failed";//支付失败的
    public static final String CANCELED_TAG ="canceled";//已取消
    public static final String CLOSE_TAG ="close";//已关闭

    //订单来源tag
    public static final String HOME_TAG ="home";//首页
    public static final String MINE_TAG ="mine";//我的
    public static final String WORK_TAG ="work";//作品订单

    //退货
    public static final int ONLY_REFUND = 1;//只退款
    public static final int REFUND = 2;//退货退款
    public static final int EXCHANGE_PRODUCT = 3;//换货

    //跳转
    public static final String TO_CLASSIFICATION_POSITION = "position";
    public static final String TO_PRODUCTDETAIL_ID = "productId";

    public static final String MYORDER_REFRESH ="refresh";//刷新订单
    public static final String ORDERID ="orderId";//订单id
    public static final String REFUNDS_TYPE="refundsType";//退货类型
    public static final String AFTER_SALE_TYPE="afterSaleType";//售后类型

    //发票
    public static final String INVOICES_INFO="invoicesInfo";//发票信息
    public static final String REFUNDS_SN="RefundsSn";//退款单号
    public static final String ORDINARY_INVOICES="ordinary";//普通发票标识
    public static final String SPECIAL_INVOICES="special";//专用发票标识



    // 是否兑换发票
    public static final String IS_EXCHANGE_INVOICES = "isExchangeInvoices";
    // 是否支付成功
    public static final String IS_PAY_SUCCESS = "isPaySuccess";
    // 商品订单bean类
    public static final String PRODUCT_ORDER_BEAN = "productOrderBean";

    //下载
    public static String EXTRA_DOWNLOAD = "extra_download";
    public static String DOWNLOAD_SPLASH = "download_splash";

    /**
     * Evaluated once at class initialization, so App.getmContext() must already return a context
     * by then. Otherwise the initializer throws and Constants stays unusable.
     */
    public static String SPLASH_PATH = App.getmContext().getFilesDir().getAbsolutePath() + "/alpha/splash";

    //软件固件升级文件
    public static String HELMET_FIRMWARE_FILE_NAME = FileUtils.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "helmet_firmware_package";
}
