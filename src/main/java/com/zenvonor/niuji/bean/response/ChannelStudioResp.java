/*
 * Result whose data is a list of studio entries of type DiscoverResp.StudioInfoBean, so that type
 * defines every field read.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class ChannelStudioResp extends BaseResult{

  private static final long serialVersionUID = -8430529064953665262L;

  public List<DiscoverResp.StudioInfoBean> data;
}
