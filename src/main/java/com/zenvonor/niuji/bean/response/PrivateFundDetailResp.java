/*
 * Maps one fund's detail record, with fields named exactly like their JSON keys. It links to a
 * studio through the StudioBean type defined in PrivateCompanyResp.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class PrivateFundDetailResp extends BaseResult {
    private static final long serialVersionUID = -2263549546986555664L;

    public static class PrivateFundDetail implements Serializable {
        private static final long serialVersionUID = -3351852447373721635L;

        /**
         * InnerCode is an int here but a String in PrivateFundListResp.PrivateFundBean, so a value
         * taken from one must be converted before it is used with the other.
         */
        public int InnerCode;
        public String CompanyCode;
        public String ProductName;
        public String ProductNameAbbr;
        public String RegNum;
        public String UnitNV;
        public String AccumulatedUnitNV;
        public String StartDate;
        public String EndDate;
        public String MaturityDate;
        public String LockupPeriod;
        public String SubStrategy;
        public String OpenPerDesc;
        public String StopLossLine;
        public String PrecautiousLine;
        public String FundMember;
        public String FundAdviser;
        public String RiskReturnCharacter;
        public String InvestTarget;
        public String RRSinceStart;
        public String RRInSingleYear;
        public String RRSinceThisYear;
        public String AnnualizedRRSinceStart;
        public String CustodianBank;
        /**
         * SFChargeRateInfoA through SFChargeRateInfoE are five independent keys; nothing here
         * combines or orders them.
         */
        public String SFChargeRateInfoA;
        public String SFChargeRateInfoB;
        public String SFChargeRateInfoC;
        public String SFChargeRateInfoD;
        public String SFChargeRateInfoE;
        public String InvestStrategy;

        /**
         * Any change to PrivateCompanyResp.StudioBean changes how this field is parsed as well.
         */
        public PrivateCompanyResp.StudioBean studio;
    }

    public PrivateFundDetail data;
}
