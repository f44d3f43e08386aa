/*
 * Status codes for the recognition engine. STATUS_NONE is 2 and each following state adds one, so
 * READY is 3 and FINISHED is 6, while STOPPED, WAITING_READY and the message code use fixed
 * values.
 */
package com.calrezo.baselibrary.voice.recognization;

public interface IStatus {

    int STATUS_NONE = 2;

    int STATUS_READY = STATUS_NONE + 1; // 引擎就绪，可以开始说话。一般用户看到这个提示后就可以直接说出想要蹦的内容

    int STATUS_SPEAKING = STATUS_READY + 1; // 用户说话

    int STATUS_RECOGNITION = STATUS_SPEAKING + 1; // 识别中，请等待

    int STATUS_FINISHED = STATUS_RECOGNITION + 1; // 完成一次识别

    int STATUS_STOPPED = 10; // 引擎停止

    int WHAT_MESSAGE_STATUS = 9001;

    int STATUS_WAITING_READY = 8001; // 初始化识别引擎

}
