/*
 * Callback interface with one method per appliance command, grouped by device kind: air
 * conditioner, air cleaner, fan, light, speaker, TV, dehumidifier, heater, humidifier, projector,
 * set-top box, CD, DVD, video recorder and home theater. Every command method takes the mac string
 * of the target device, so a single implementer can serve commands for several devices. Only the
 * temperature method carries a second value, and only onNoMatch takes no arguments.
 */
package com.calrezo.remotecontroller.listener;

public interface RCDevicesActionListener {
    // 空调
    void onPowerOnAirConditioner(String deviceMac);

    /**
     * Power commands come in on/off pairs per device kind, each pair taking the same mac argument,
     * so an implementer can share one lookup of the device for both.
     */
    void onPowerOffAirConditioner(String deviceMac);

    void onSetRefrigerationModeAirConditioner(String deviceMac);

    void onSetDehumidificationModeAirConditioner(String deviceMac);

    void onSetHeatingModeAirConditioner(String deviceMac);

    void onSetUpAndDownScavengingModeAirConditioner(String deviceMac);

    void onSetStrongWindAirConditioner(String deviceMac);

    /**
     * The int step is the only extra argument in the interface; its sign and size are passed
     * through as given, and this interface sets no range for it.
     */
    void onSetTempAirConditioner(String deviceMac, int step);

    // 空气净化器
    void onPowerOnAirCleaner(String deviceMac);

    void onPowerOffAirCleaner(String deviceMac);

    // 电风扇
    void onPowerOnElectricFan(String deviceMac);

    void onPowerOffElectricFan(String deviceMac);

    // 灯
    void onPowerOnLight(String deviceMac);

    void onPowerOffLight(String deviceMac);

    // 音箱
    void onPowerOnSoundBox(String deviceMac);

    void onPowerOffSoundBox(String deviceMac);

    // 电视
    void onPowerOnTV(String deviceMac);

    void onPowerOffTV(String deviceMac);

    /**
     * Volume up and down are separate calls, so each call stands for a single step and carries no
     * amount.
     */
    void onSetTVVoiceVolumeUp(String deviceMac);

    void onSetTVVoiceVolumeLow(String deviceMac);

    void onSetTVMute(String deviceMac);

    void onSetNextTVStation(String deviceMac);

    void onSetLastTVStation(String deviceMac);

    // 除湿机
    void onPowerOnDehumidifier(String deviceMac);

    void onPowerOffDehumidifier(String deviceMac);

    // 加热器
    void onPowerOnAirHeater(String deviceMac);

    void onPowerOffAirHeater(String deviceMac);

    // 加湿器
    void onPowerOnHumidifier(String deviceMac);

    void onPowerOffHumidifier(String deviceMac);

    // 投影仪
    void onPowerOnProjector(String deviceMac);

    void onPowerOffProjector(String deviceMac);

    // 机顶盒
    void onPowerOnSetTopBox(String deviceMac);

    void onPowerOffSetTopBox(String deviceMac);

    void onSetTopBoxSetVoiceVolumeUp(String deviceMac);

    void onSetTopBoxSetVoiceVolumeLow(String deviceMac);

    void onSetTopBoxSetMute(String deviceMac);

    void onSetTopBoxSetNextStation(String deviceMac);

    void onSetTopBoxSetLastStation(String deviceMac);

    // CD
    void onPowerOnCD(String deviceMac);

    void onPowerOffCD(String deviceMac);

    void onStartPlayCD(String deviceMac);

    void onStopPlayCD(String deviceMac);

    void onCDPlayNextMusic(String deviceMac);

    void onCDPlayLastMusic(String deviceMac);

    void onCDSetVoiceVolumeUp(String deviceMac);

    void onCDSetVoiceVolumeLow(String deviceMac);

    void onPausePlayCD(String deviceMac);

    // DVD
    void onPowerOnDVD(String deviceMac);

    void onPowerOffDVD(String deviceMac);

    void onStartPlayDVD(String deviceMac);

    void onStopPlayDVD(String deviceMac);

    void onPausePlayDVD(String deviceMac);

    // 录像机
    void onPowerOnVideoRecorder(String deviceMac);

    void onPowerOffVideoRecorder(String deviceMac);

    void onStartPlayVideoRecorder(String deviceMac);

    void onStopPlayVideoRecorder(String deviceMac);

    void onPausePlayVideoRecorder(String deviceMac);

    // 家庭影院
    void onPowerOnHomeTheater(String deviceMac);

    void onPowerOffHomeTheater(String deviceMac);

    void onHomeTheaterStartPlay(String deviceMac);

    void onHomeTheaterStopPlay(String deviceMac);

    void onHomeTheaterPausePlay(String deviceMac);


    // 没有匹配结果
    void onNoMatch();
}
