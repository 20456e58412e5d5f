/*
 * Pairs a field configuration, fixed at construction, with a customer record that can be attached
 * later. resBean stays null until setResBean is called.
 */
package com.zenvonor.niuji.bean.response;

public class CustomDetailDataBean {

	/**
	 * Final, so only the resBean slot can change after construction.
	 */
	private final CustomFiledConfigResp.ConfigBean configBean;
	private NewCustomerListResp.ResBean resBean;

	public CustomDetailDataBean(CustomFiledConfigResp.ConfigBean configBean){
		this.configBean = configBean;
	}

	public CustomFiledConfigResp.ConfigBean getConfigBean() {
		return configBean;
	}

	public NewCustomerListResp.ResBean getResBean() {
		return resBean;
	}

	public void setResBean(NewCustomerListResp.ResBean resBean) {
		this.resBean = resBean;
	}
}
