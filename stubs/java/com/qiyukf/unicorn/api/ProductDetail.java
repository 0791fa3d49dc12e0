// Stand-in for the Qiyu customer-service SDK's product card (com.qiyukf.unicorn:unicorn); only the builder calls the app makes.
package com.qiyukf.unicorn.api;

/**
 * The Builder fills one card's public fields; create returns that same instance, so later setter
 * calls still change it.
 */
public class ProductDetail {
    public String goodsId;
    public String title;
    public String picture;
    public String desc;
    public String note;
    public String url;
    public boolean alwaysSend;
    public int show;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setGoodsId(String goodsId) { detail.goodsId = goodsId; return this; }
        public Builder setTitle(String title) { detail.title = title; return this; }
        public Builder setPicture(String picture) { detail.picture = picture; return this; }
        public Builder setDesc(String desc) { detail.desc = desc; return this; }
        public Builder setNote(String note) { detail.note = note; return this; }
        public Builder setUrl(String url) { detail.url = url; return this; }
        public Builder setAlwaysSend(boolean alwaysSend) { detail.alwaysSend = alwaysSend; return this; }
        public Builder setShow(int show) { detail.show = show; return this; }

        public ProductDetail create() {
            return detail;
        }
    }
}
