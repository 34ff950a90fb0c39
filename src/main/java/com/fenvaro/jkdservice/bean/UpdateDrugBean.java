/*
 * Holds the drug sync reply that CommonUtil.updateDrug requests; the change lists are applied only
 * when success is true and object is non-null. xiTypkList goes to DrugDao.updateWestDrug and
 * medicineList to DrugDao.updateZyDrug.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 药品库同步：西药（XI_TYPK）与中药（XI_HERBAL_MEDICINE）的增删记录
 */
public class UpdateDrugBean {

    private boolean success;
    private ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * Null when the reply lacks the list; CommonUtil passes it to DrugDao as is.
         */
        private List<XiTypkListBean> xiTypkList;
        private List<MedicineListBean> medicineList;

        public List<XiTypkListBean> getXiTypkList() {
            return xiTypkList;
        }

        public List<MedicineListBean> getMedicineList() {
            return medicineList;
        }

        /**
         * 西药；delFlag "0" 新增，"1" 删除
         */
        public static class XiTypkListBean {
            /**
             * Spelled delFlag here but delFlg in MedicineListBean, so each must be read through
             * its own getter.
             */
            private String delFlag;
            private String ypmc;
            private String sccj;
            private String ypgg;
            private String ypxh;
            private String ypdw;
            /**
             * Each record's own update time, separate from the updatedate request parameter that
             * CommonUtil sends.
             */
            private String updatedate;

            public String getDelFlag() {
                return delFlag;
            }

            public String getYpmc() {
                return ypmc;
            }

            public String getSccj() {
                return sccj;
            }

            public String getYpgg() {
                return ypgg;
            }

            public String getYpxh() {
                return ypxh;
            }

            public String getYpdw() {
                return ypdw;
            }

            public String getUpdatedate() {
                return updatedate;
            }
        }

        /**
         * 中药；delFlg "0" 新增，"1" 删除
         */
        public static class MedicineListBean {
            private String delFlg;
            /**
             * Herbal records carry an id, while the western record class has no id field.
             */
            private String id;
            private String drugName;
            private String manufacturer;
            private String unit;
            private String specification;
            private String updatedate;

            public String getDelFlg() {
                return delFlg;
            }

            public String getId() {
                return id;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getUnit() {
                return unit;
            }

            public String getSpecification() {
                return specification;
            }

            public String getUpdatedate() {
                return updatedate;
            }
        }
    }
}
