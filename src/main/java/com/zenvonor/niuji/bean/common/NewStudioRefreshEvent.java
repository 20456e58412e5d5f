/*
 * Event carrying studio settings and detail responses, with an optional independent settings
 * response.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.IndependentStudioSettingsResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;

public class NewStudioRefreshEvent {

    public NewStudioSettingsResp settingsResp;

    public IndependentStudioSettingsResp independentSettingsResp;

    public StudioDetailResp detailResp;

    /**
     * Leaves independentSettingsResp null, so receivers must check it before use.
     */
    public NewStudioRefreshEvent(NewStudioSettingsResp settingsResp, StudioDetailResp detailResp) {
        this.detailResp = detailResp;
        this.settingsResp = settingsResp;
    }

    /**
     * Sets all three responses; the fields stay public, so receivers can also replace them.
     */
    public NewStudioRefreshEvent(NewStudioSettingsResp settingsResp,
                                 IndependentStudioSettingsResp independentSettingsResp, StudioDetailResp detailResp) {
        this.detailResp = detailResp;
        this.settingsResp = settingsResp;
        this.independentSettingsResp = independentSettingsResp;
    }
}
