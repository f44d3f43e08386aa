package com.calrezo.baselibrary.back;

/**
 * @ClassName ViewCommunitor
 * @Description 界面沟通器接口,方便管理通知更新界面的消息
 */

public interface ViewCommunitor {
    /**
     * 消息通知
     * @param what 消息id
     */
    void onViewMessage(int what);
}
