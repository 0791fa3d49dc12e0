package com.velrarix.feature_work.devices.base.effect;

import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.core_common.utils.TimeUtils;
import com.velrarix.feature_work.R;

import java.util.ArrayList;

/**
 * Holds one follow-up record: four view image URLs and a creation timestamp. `toAdapterBean` turns
 * it into a dated group of labelled images for display.
 */
public class FollowUpV0sResult {

    private String afterViewUrl;
    private long createDtm;
    private String hairlineUrl;
    private String partialViewUrl;
    private String topViewUrl;

    public String getAfterViewUrl() {
        return afterViewUrl;
    }

    public void setAfterViewUrl(String afterViewUrl) {
        this.afterViewUrl = afterViewUrl;
    }

    public long getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(long createDtm) {
        this.createDtm = createDtm;
    }

    public String getHairlineUrl() {
        return hairlineUrl;
    }

    public void setHairlineUrl(String hairlineUrl) {
        this.hairlineUrl = hairlineUrl;
    }

    public String getPartialViewUrl() {
        return partialViewUrl;
    }

    public void setPartialViewUrl(String partialViewUrl) {
        this.partialViewUrl = partialViewUrl;
    }

    public String getTopViewUrl() {
        return topViewUrl;
    }

    public void setTopViewUrl(String topViewUrl) {
        this.topViewUrl = topViewUrl;
    }

    /**
     * Images are added in a fixed order: top, hairline, after and partial view. Only the top label
     * comes from resources. The timestamp is formatted by `TimeUtils.getDateToString`.
     */
    public EffectAdapterBean toAdapterBean() {
        ArrayList<EffectImgAdapterBean> beans = new ArrayList<>();
        beans.add(new EffectImgAdapterBean(ResourcesUtils.getString(R.string.effect_top), topViewUrl));
        beans.add(new EffectImgAdapterBean("发", hairlineUrl));
        beans.add(new EffectImgAdapterBean("后", afterViewUrl));
        beans.add(new EffectImgAdapterBean("局", partialViewUrl));

        String time = TimeUtils.getDateToString(createDtm);
        return new EffectAdapterBean(time, beans);
    }
}
