/*
 * Maps an insurance product search reply into a list of SearchInsureBean entries, each with codes
 * and Chinese names.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchInsureResp extends BaseResult {


    private static final long serialVersionUID = 1684418861583517886L;
    public List<SearchInsureBean> data;

    public static class SearchInsureBean implements Serializable {


        private static final long serialVersionUID = 603267250352648103L;

        /**
         * These fields are unannotated, so each name must equal its JSON key, case included.
         */
        public int CompanyCode;
        public String FinProCode;
        public String AbbrChiName;
        public String SecuAbbr;
        public String ChiName;
    }
}
