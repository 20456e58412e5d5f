/*
 * Carries a list of selected products to submit, each identified by a type number and an id.
 * ProductBean defines equality on both type and id, so two beans with the same pair match in
 * equals and in hash-based collections. That lets a list be searched or deduplicated by value.
 * ProductSubmitBean holds the same pair in final fields but keeps identity equality.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AddProductPostBean implements Serializable {
    private static final long serialVersionUID = -3230763398403773741L;

    public static class ProductSubmitBean {

        private final int type;
        private final String id;

        public ProductSubmitBean(int type, String id) {
            this.type = type;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }

    public static class ProductBean implements Serializable {
        private static final long serialVersionUID = -3235943790021732978L;

        private int type;
        private String id;

        public ProductBean(int type, String id) {
            this.type = type;
            this.id = id;
        }

        /**
         * Equal only when the other object is exactly a ProductBean, not a subclass, and both type
         * and id match; a null id equals only another null id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ProductBean that = (ProductBean) o;
            return type == that.type &&
                    Objects.equals(id, that.id);
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * Hashes the same two fields that equals compares, which keeps the equals and hashCode
         * contract.
         */
        @Override
        public int hashCode() {
            return Objects.hash(type, id);
        }
    }

    /**
     * Elements use ProductBean's value equality, so contains and remove find a bean by its type
     * and id.
     */
    public List<ProductBean> selectedList;

}
