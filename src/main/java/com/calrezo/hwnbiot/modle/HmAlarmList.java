/*
 * Gson model of a paged alarm reply: a help object with count, limit and offset, a desc flag, and
 * a list of alarm entries, each with a nested type descriptor. Every field carries @Expose, so it
 * is still read if the Gson instance excludes unannotated fields. Nothing here checks or converts
 * values, and a key absent from the JSON leaves its field null.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * All fields use boxed types, so a missing key gives null rather than 0 or false, and callers must
 * null-check before unboxing.
 */
public class HmAlarmList {

    /**
     * list : [{"alarmContent":"SOS报警","alarmType":255,"alarmTypeEnum":{"index":255,"name":"SOS"},"createTime":"2018-07-05 15:14:49","deviceId":64,"isRead":0,"mac":"0000000000000001","productId":0,"rulesName":""}]
     * help : {"count":3,"limit":1,"offset":0}
     * desc : false
     */
    @Expose
    private HelpBean help;
    /**
     * Stored as sent, false in the sample; nothing in this class applies it to the order of list.
     */
    @Expose
    private Boolean desc;
    /**
     * Entries keep the server's order, and list is null, not empty, when the key is missing.
     */
    @Expose
    private List<ListBean> list;

    public HelpBean getHelp() {
        return help;
    }

    public void setHelp(HelpBean help) {
        this.help = help;
    }

    public Boolean getDesc() {
        return desc;
    }

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * In the sample, count 3 with limit 1 and offset 0 comes with a single list entry, so count is
     * the total rather than the size of list.
     */
    public static class HelpBean {
        /**
         * count : 3
         * limit : 1
         * offset : 0
         */
        @Expose
        private Integer count;
        @Expose
        private Integer limit;
        @Expose
        private Integer offset;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public Integer getOffset() {
            return offset;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }
    }

    /**
     * One alarm record. In the sample alarmType and alarmTypeEnum.index carry the same number,
     * 255, and mac is a string, so leading zeros such as those in 0000000000000001 are kept.
     */
    public static class ListBean {
        /**
         * alarmContent : SOS报警
         * alarmType : 255
         * alarmTypeEnum : {"index":255,"name":"SOS"}
         * createTime : 2018-07-05 15:14:49
         * deviceId : 64
         * isRead : 0
         * mac : 0000000000000001
         * productId : 0
         * rulesName :
         */
        @Expose
        private String alarmContent;
        @Expose
        private Integer alarmType;
        @Expose
        private AlarmTypeEnumBean alarmTypeEnum;
        /**
         * Kept as an unparsed string; any date handling is left to the caller.
         */
        @Expose
        private String createTime;
        @Expose
        private Integer deviceId;
        /**
         * An Integer, matching the 0 in the sample, so a JSON true or false here would fail to
         * parse.
         */
        @Expose
        private Integer isRead;
        @Expose
        private String mac;
        @Expose
        private Integer productId;
        /**
         * Can arrive as an empty string, as in the sample, which is distinct from the null left by
         * a missing key.
         */
        @Expose
        private String rulesName;

        public String getAlarmContent() {
            return alarmContent;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public Integer getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(Integer alarmType) {
            this.alarmType = alarmType;
        }

        public AlarmTypeEnumBean getAlarmTypeEnum() {
            return alarmTypeEnum;
        }

        public void setAlarmTypeEnum(AlarmTypeEnumBean alarmTypeEnum) {
            this.alarmTypeEnum = alarmTypeEnum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getRulesName() {
            return rulesName;
        }

        public void setRulesName(String rulesName) {
            this.rulesName = rulesName;
        }

        /**
         * Nested descriptor pairing a numeric index with a name, for example index 255 with name
         * SOS.
         */
        public static class AlarmTypeEnumBean {
            /**
             * index : 255
             * name : SOS
             */
            @Expose
            private Integer index;
            @Expose
            private String name;

            public Integer getIndex() {
                return index;
            }

            public void setIndex(Integer index) {
                this.index = index;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
