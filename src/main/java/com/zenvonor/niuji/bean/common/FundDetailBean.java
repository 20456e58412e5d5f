/*
 * List items for a fund detail screen, each wrapping response data for one section and reporting
 * its own view type between 50 and 56 to a multi-type adapter. Besides data, several items carry
 * UI selection state such as tab, type and time choices, so a rebound row can restore what was
 * chosen.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.bean.response.FundArchivesResp;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.FundInfoResp;
import com.zenvonor.niuji.bean.response.HeavilyHeldResp;
import com.zenvonor.niuji.bean.response.HisAchievementResp;
import com.zenvonor.niuji.bean.response.HisAnnualizeResp;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.bean.response.HoldSharesResp;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FundDetailBean {

    public static class FundInfo implements MultiItemEntity, Serializable{

        @Override
        public int getItemType() {
            return 50;
        }

        /**
         * Fixed id, so serialized FundInfo data is not rejected just because the class changes.
         */
        private static final long serialVersionUID = -1618513946382675527L;
        public FundInfoResp fundInfoResp;

        public FundDetailResp fundDetailResp;

        public int tabSelection;

        public int typeSelection;

        /**
         * Starts at 12 rather than 0; code reading it before any choice is made gets 12.
         */
        public int timeSelection = 12;
    }

    public static class FundHistory implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 52;
        }

        public List<ToolsBean> fundTools;

        public HisNetValueResp hisNetValueResp;

        public HisAchievementResp hisAchievementResp;

        public HisAnnualizeResp hisAnnualizeResp;

        public boolean isCash;

        /**
         * Has no initializer, so it starts false until a caller sets it.
         */
        public boolean needInit;

        public int currentIndex = 0;
    }

    public static class Announcement implements MultiItemEntity {
        public List<AnnouncementResp.AnnouncementBean> announcementList;

        @Override
        public int getItemType() {
            return 54;
        }
    }

    public static class Archives implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 55;
        }

        public FundArchivesResp archivesResp;
    }

    public static class Hold implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 56;
        }

        public List<HoldSharesResp.IndustryBean> industry;

        public HoldSharesResp.AssetsBean assets;

        public List<HeavilyHeldResp.HeavilyHeldBean> held;

        /**
         * Index 0 is the starting selection.
         */
        public int tabSelection = 0;
    }
}
