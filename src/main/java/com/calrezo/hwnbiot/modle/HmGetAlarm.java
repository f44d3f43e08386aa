/*
 * Groups the inputs of an alarm query into a mutable bean: a CustomBean of alarm, device and
 * product strings, a desc flag, and a HelpBean holding limit and offset. Callers build the nested
 * beans, attach them with the setters and pass the whole object on. Nothing here checks or
 * converts the values.
 */
package com.calrezo.hwnbiot.modle;

    //获取报警信息所需对象
public class HmGetAlarm {
        private CustomBean custom;
    
        /**
         * This is a primitive boolean, so it is false unless setDesc(true) is called, while custom
         * and help stay null until they are set.
         */
        private boolean desc;
    
        private HelpBean help;
    
        public CustomBean getCustom() {
            return custom;
        }
    
        public boolean isDesc() {
            return desc;
        }
    
        public HelpBean getHelp() {
            return help;
        }
    
        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }
    
        public void setDesc(boolean desc) {
            this.desc = desc;
        }
    
        public void setHelp(HelpBean help) {
            this.help = help;
        }
    
        /**
         * All five fields are strings, including deviceId and productId, so callers convert
         * numeric IDs themselves; unset fields remain null.
         */
        public static class CustomBean {
            private String alarmContent;
            private String alarmType;
            private String deviceId;
            private String mac;
            private String productId;
            
    
            public String getAlarmContent() {
                return alarmContent;
            }
    
            public String getAlarmType() {
                return alarmType;
            }
    
            public String getDeviceId() {
                return deviceId;
            }
    
            public String getMac() {
                return mac;
            }
    
            public String getProductId() {
                return productId;
            }
    
            public void setAlarmContent(String alarmContent) {
                this.alarmContent = alarmContent;
            }
    
            public void setAlarmType(String alarmType) {
                this.alarmType = alarmType;
            }
    
            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }
    
            public void setMac(String mac) {
                this.mac = mac;
            }
    
            public void setProductId(String productId) {
                this.productId = productId;
            }
        }
    
        /**
         * limit and offset are kept as strings rather than numbers, so no range or sign check
         * happens here; for example, "abc" is stored as given.
         */
        public static class HelpBean {
            private String limit;
            private String offset;
    
            public String getLimit() {
                return limit;
            }
    
            public String getOffset() {
                return offset;
            }
    
            public void setLimit(String limit) {
                this.limit = limit;
            }
    
            public void setOffset(String offset) {
                this.offset = offset;
            }
        }
}
