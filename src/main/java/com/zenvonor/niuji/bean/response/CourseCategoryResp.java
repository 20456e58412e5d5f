/*
 * Gson model for course categories arranged as a tree. Each CategoryBean nests child categories of
 * the same type, and as IPickerViewData it shows its name as the picker text.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryResp extends BaseResult {
    private static final long serialVersionUID = -1480601784612335616L;

    public List<CategoryBean> data;

    public static class CategoryBean implements Serializable, IPickerViewData {
        private static final long serialVersionUID = 5415521373978604081L;
        public int id;
        public int pid;
        public String name;
        public int sort;
        /**
         * children can be null when the key is absent, so check it before descending into a node.
         */
        public List<CategoryBean> children;

        @Override
        public String getPickerViewText() {
            return name;
        }

    }
}
