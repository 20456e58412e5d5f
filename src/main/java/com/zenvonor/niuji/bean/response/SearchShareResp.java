/*
 * Maps a stock search reply whose entries take their identity from SecuCode alone.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SearchShareResp extends BaseResult {


    private static final long serialVersionUID = 5866953086233335856L;
    public List<SearchShareBean> data;

    public static class SearchShareBean implements Serializable {


        private static final long serialVersionUID = -3687087634414268309L;

        public int InnerCode;
        public String SecuCode;
        public String SecuAbbr;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // The getClass comparison means a subclass instance never equals a SearchShareBean,
            // even with the same code.
            if (obj == null || getClass() != obj.getClass()) return false;
            SearchShareBean that = (SearchShareBean) obj;
            // Two beans are equal when their SecuCode strings match, whatever their InnerCode or
            // SecuAbbr. Two null codes also count as equal.
            return Objects.equals(SecuCode, that.SecuCode);
        }

        @Override
        public int hashCode() {
            // Hashes the same single field that equals uses. So equal beans land in the same
            // HashSet or HashMap bucket, and duplicates by code collapse to one entry.
            return Objects.hash(SecuCode);
        }
    }
}
